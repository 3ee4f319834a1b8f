/*
 * Serializable list row for one menu item, holding its display order, both ids, an optional image
 * URL and its name. The row is built from the network preview DTO through the companion factory.
 */
package com.melvilor.ui.order.menucategorydetail.models

import com.melvilor.network.models.MenuItemPreviewDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuDetailPreviewListItem(
    val displayOrder: Int,
    val id: String,
    val universalId: String,
    val imageUrl: String?,
    val name: String
) {
    companion object {
        /**
         * Copies the five matching DTO fields one to one, with no renaming, defaults or checks. A
         * null image URL stays null, so the row may have no image.
         */
        fun fromMenuItemPreviewDto(menuItemPreviewDto: MenuItemPreviewDto): MenuDetailPreviewListItem {
            return MenuDetailPreviewListItem(
                displayOrder = menuItemPreviewDto.displayOrder,
                id = menuItemPreviewDto.id,
                universalId = menuItemPreviewDto.universalId,
                imageUrl = menuItemPreviewDto.imageUrl,
                name = menuItemPreviewDto.name
            )
        }
    }
}
