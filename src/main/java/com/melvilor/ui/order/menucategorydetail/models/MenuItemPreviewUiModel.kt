/*
 * Holds one menu item preview for the UI. It is marked @Serializable for kotlinx.serialization and
 * is built from the network MenuItemPreviewDto by assigning each field directly.
 */
package com.melvilor.ui.order.menucategorydetail.models

import com.melvilor.network.models.MenuItemPreviewDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuItemPreviewUiModel(
    val displayOrder: Int,
    val id: String,
    val universalId: String,
    val imageUrl: String?,
    val name: String
) {

    companion object {

        /**
         * Each field is taken over unchanged, and imageUrl stays nullable, as in the DTO.
         */
        fun fromMenuItemPreviewDto(menuItemPreviewDto: MenuItemPreviewDto): MenuItemPreviewUiModel = MenuItemPreviewUiModel(
            displayOrder = menuItemPreviewDto.displayOrder,
            id = menuItemPreviewDto.id,
            universalId = menuItemPreviewDto.universalId,
            imageUrl = menuItemPreviewDto.imageUrl,
            name = menuItemPreviewDto.name
        )
    }

}
