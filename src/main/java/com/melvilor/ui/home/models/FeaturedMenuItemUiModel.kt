/*
 * Builds a serializable UI model from a network featured item, flattening its nested item fields
 * and turning the default size id and cents price into display strings.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.FeaturedMenuItemDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedMenuItemUiModel(

    val entryId: String,

    val entryName: String,

    val displayOrder: Int,

    val categoryId: String,

    val categoryName: String,

    val itemId: String,

    val itemName: String,

    val imageUrl: String?,

    val size: String?,

    val price: String
) {

    companion object {

        /**
         * Size is the name of the option whose id equals defaultSizeOptionId; if none matches,
         * orEmpty gives an empty string, so this factory never leaves size null.
         */
        fun fromFeaturedMenuItemDto(dto: FeaturedMenuItemDto): FeaturedMenuItemUiModel {
            // Price goes through centsToDollars then dollarsUiFormat, so it holds display text,
            // not a number.
            return FeaturedMenuItemUiModel(
                entryId = dto.entryId,
                entryName = dto.name,
                displayOrder = dto.displayOrder,
                categoryId = dto.item.categoryId,
                categoryName = dto.item.categoryName,
                itemId = dto.item.id,
                itemName = dto.item.name,
                imageUrl = dto.item.imageUrl,
                size = dto.item.sizeOptions.options.find { it.id == dto.item.sizeOptions.defaultSizeOptionId }?.name.orEmpty(),
                price = dto.item.initialSizeUnitPrice.centsToDollars().dollarsUiFormat()
            )
        }
    }
}
