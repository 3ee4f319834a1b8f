/*
 * Holds a flat copy of the menu item fields that a promotion shows, built from a network item by
 * fromMenuItem.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.MenuItemDto

data class PromotionItemUiModel(
    val name: String,
    val universalId: String,
    val categoryName: String,
    val categoryId: String,
    val promotionItemId: String,
    val priceAmount: Int,
) {
    companion object {
        /**
         * Copies each field one to one, except that priceAmount takes initialSizeUnitPrice and
         * promotionItemId takes the item's id.
         */
        fun fromMenuItem(menuItemDto: MenuItemDto) = PromotionItemUiModel(
            name = menuItemDto.name,
            priceAmount = menuItemDto.initialSizeUnitPrice,
            promotionItemId = menuItemDto.id,
            universalId = menuItemDto.universalId,
            categoryId = menuItemDto.categoryId,
            categoryName = menuItemDto.categoryName
        )
    }
}
