/*
 * Turns a network featured-reward record into the flat model the home screen reads. Display fields
 * are copied straight across, while cost and campaign id are lifted out of the nested item.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.FeaturedRewardItemDto

data class FeaturedRewardUiModel(
    val imageUrl: String,
    val contentBackgroundColor: String,
    val titleColor: String,
    val title: String,
    val smileCost: Int,
    val buttonColor: String,
    val storeItemCampaignId: String
) {
    companion object {
        /**
         * Colors stay as unparsed strings, and the nested item supplies smileCost: an item with
         * pointsAmount 300 yields a smileCost of 300.
         */
        fun fromFeaturedRewardItemDto(dto: FeaturedRewardItemDto): FeaturedRewardUiModel {
            return FeaturedRewardUiModel(
                imageUrl = dto.imageUrl,
                contentBackgroundColor = dto.contentBackgroundColor,
                titleColor = dto.titleColor,
                title = dto.title,
                smileCost = dto.item.pointsAmount,
                buttonColor = dto.buttonColor,
                storeItemCampaignId = dto.item.storeItemCampaignId
            )
        }
    }
}
