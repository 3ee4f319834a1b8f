/*
 * Maps a featured reward DTO onto a flat UI model of display strings and a cost, copying each
 * field directly except the cost, which is read from the nested item.
 */
package com.melvilor.ui.rewardsstore.rewardstab.models

import com.melvilor.network.models.FeaturedRewardItemDto

data class FeaturedRewardUiModel(
    val imageUrl: String,
    val contentBackgroundColor: String,
    val titleColor: String,
    val title: String,
    val smileCost: Int,
    val buttonColor: String
) {
    companion object {
        /**
         * The cost comes from dto.item.pointsAmount rather than from a top-level field of the DTO.
         */
        fun fromFeaturedRewardItemDto(dto: FeaturedRewardItemDto): FeaturedRewardUiModel {
            return FeaturedRewardUiModel(
                imageUrl = dto.imageUrl,
                contentBackgroundColor = dto.contentBackgroundColor,
                titleColor = dto.titleColor,
                title = dto.title,
                smileCost = dto.item.pointsAmount,
                buttonColor = dto.buttonColor
            )
        }
    }
}
