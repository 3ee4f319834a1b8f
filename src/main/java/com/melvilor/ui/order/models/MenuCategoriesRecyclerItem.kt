/*
 * Serializable list item for a menu category, built from the network category object by the
 * factory below.
 */
package com.melvilor.ui.order.models

import com.melvilor.network.models.MenuCategoryDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuCategoriesRecyclerItem(
    val id: String,
    val name: String,
    val displayOrder: Int,
    val imageUrl: String?
) {
    companion object {
        /**
         * Copies the four fields by position, so imageUrl stays null whenever the source has none.
         */
        fun fromMenuCategory(menuCategoryDto: MenuCategoryDto): MenuCategoriesRecyclerItem =
            MenuCategoriesRecyclerItem(
                menuCategoryDto.id, menuCategoryDto.name, menuCategoryDto.displayOrder, menuCategoryDto.imageUrl
            )
    }
}
