/*
 * Holds the menu item details shown with a promotion, built from a network menu item by
 * fromMenuItem.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.MenuItemDto

data class PromotionMenuItemUiModel(
    val name: String,
    val universalId: String,
    val categoryName: String,
    val categoryId: String,
    val promotionItemId: String,
    val priceAmount: Int
) {
    companion object {
        /**
         * priceAmount takes initialSizeUnitPrice, and the item's id becomes promotionItemId while
         * universalId is kept alongside it.
         */
        fun fromMenuItem(menuItemDto: MenuItemDto) = PromotionMenuItemUiModel(
            name = menuItemDto.name,
            priceAmount = menuItemDto.initialSizeUnitPrice,
            promotionItemId = menuItemDto.id,
            universalId = menuItemDto.universalId,
            categoryId = menuItemDto.categoryId,
            categoryName = menuItemDto.categoryName
        )
    }
}
