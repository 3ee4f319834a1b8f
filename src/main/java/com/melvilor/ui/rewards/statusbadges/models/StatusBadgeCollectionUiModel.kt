/*
 * Turns one loyalty badge collection DTO into a UI model, using the DTO name as the heading and
 * converting each badge with BadgeUiModel.
 */
package com.melvilor.ui.rewards.statusbadges.models

import com.melvilor.network.models.LoyaltyBadgeCollectionDto
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel

data class StatusBadgeCollectionUiModel(
    val heading: String,
    val badges: List<BadgeUiModel>
) {
    companion object {
        fun fromLoyaltyBadgeCollectionDto(
            loyaltyBadgeCollectionDto: LoyaltyBadgeCollectionDto
        ): StatusBadgeCollectionUiModel {
            return StatusBadgeCollectionUiModel(
                heading = loyaltyBadgeCollectionDto.name,
                badges = loyaltyBadgeCollectionDto.badges.map {
                    BadgeUiModel.fromLoyaltyBadgeDto(it)
                }
            )
        }
    }
}
