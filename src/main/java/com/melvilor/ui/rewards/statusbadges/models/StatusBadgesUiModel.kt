/*
 * Builds the top-level badges UI model from the network DTO by converting each collection in
 * order, which then converts that collection's badges.
 */
package com.melvilor.ui.rewards.statusbadges.models

import com.melvilor.network.models.LoyaltyBadgesDto

data class StatusBadgesUiModel(
    val collections: List<StatusBadgeCollectionUiModel>
) {
    companion object {
        fun fromLoyaltyBadgesDto(loyaltyBadgesDto: LoyaltyBadgesDto): StatusBadgesUiModel {
            return StatusBadgesUiModel(
                collections = loyaltyBadgesDto.collections.map {
                    StatusBadgeCollectionUiModel.fromLoyaltyBadgeCollectionDto(it)
                }
            )
        }
    }
}
