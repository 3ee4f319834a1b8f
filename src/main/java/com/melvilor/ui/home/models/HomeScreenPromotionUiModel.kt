/*
 * Flattens a promotion received from the network into a UI model: the heading, tagline and tag
 * each become a text plus colour fields, and an optional menu item is converted through
 * PromotionMenuItemUiModel. Colours stay as unparsed strings.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.PromotionDto

data class HomeScreenPromotionUiModel(
    val heading: String,
    val headingTextColor: String,
    val tagline: String,
    val taglineTextColor: String,
    val gradientColor: String?,
    val promotionTag: String,
    val isTagTop: Boolean,
    val promotionTagBackgroundColor: String,
    val promotionTagTextColor: String,
    val displayOrder: Int,
    val imageUrl: String?,
    val itemUiModel: PromotionMenuItemUiModel?,
    val promoId: String
) {
    companion object {
        /**
         * Fields are copied one to one, so a null item yields a null itemUiModel, positionTop
         * becomes isTagTop and entryId becomes promoId; displayOrder is carried over without any
         * sorting here.
         */
        fun fromPromotion(promotionDto: PromotionDto) = HomeScreenPromotionUiModel(
            heading = promotionDto.heading.text,
            headingTextColor = promotionDto.heading.textColor,
            tagline = promotionDto.tagline.text,
            taglineTextColor = promotionDto.tagline.textColor,
            imageUrl = promotionDto.imageUrl,
            gradientColor = promotionDto.gradientColor,
            promotionTag = promotionDto.promotionTag.text,
            isTagTop = promotionDto.promotionTag.positionTop,
            promotionTagBackgroundColor = promotionDto.promotionTag.backgroundColor,
            promotionTagTextColor = promotionDto.promotionTag.textColor,
            itemUiModel = promotionDto.item?.let { PromotionMenuItemUiModel.fromMenuItem(it) },
            displayOrder = promotionDto.displayOrder,
            promoId = promotionDto.entryId
        )
    }
}
