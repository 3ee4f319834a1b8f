/*
 * Serializable row data for one menu category, built from a network category object by copying its
 * four fields unchanged.
 */
package com.melvilor.ui.order.models

import com.melvilor.network.models.MenuCategoryDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuCategoriesListItem(
    val id: String,
    val name: String,
    val displayOrder: Int,
    val imageUrl: String?,
) {
    companion object {
        /**
         * Maps fields one to one with no reordering or filtering; a missing image URL stays null
         * rather than defaulting.
         */
        fun fromMenuCategory(menuCategoryDto: MenuCategoryDto): MenuCategoriesListItem {
            return MenuCategoriesListItem(
                id = menuCategoryDto.id,
                name = menuCategoryDto.name,
                displayOrder = menuCategoryDto.displayOrder,
                imageUrl = menuCategoryDto.imageUrl
            )
        }
    }
}
