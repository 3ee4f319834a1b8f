/*
 * Reduces a loyalty response to the current tier name and at most one count: smiles to the next
 * tier if a next tier is found, otherwise smiles to the next reward.
 */
package com.melvilor.ui.scan.models

import com.melvilor.network.models.LoyaltyResponse

data class LoyaltyUiModel(
    val currentTierName: String,
    val nextTierName: String? = null,
    val smilesToNextTier: Int? = null,
    val smilesToNextReward: Int? = null
) {
    companion object {
        fun fromLoyaltyResponse(loyaltyResponse: LoyaltyResponse): LoyaltyUiModel {
            // If no tier is flagged current, or status is null, the tier name ends up as an empty
            // string.
            val currentTier = loyaltyResponse.status?.tiers?.firstOrNull { it.isCurrentTier }
            // A next tier is only looked up while the current tier has no spend requirement
            val nextTier = loyaltyResponse.status?.tiers?.takeIf { currentTier == null || currentTier.requiredSpendPoints <= 0 }?.firstOrNull {
                // Picks the first non-current tier in list order, and a missing current tier also
                // allows this lookup.
                !it.isCurrentTier
            }

            return LoyaltyUiModel(
                currentTierName = currentTier?.name.orEmpty(),
                nextTierName = nextTier?.name,

                smilesToNextReward = loyaltyResponse.loyalty?.let { it.requiredSpendPoints - it.progressPoints }?.takeIf {
                    nextTier == null
                },
                smilesToNextTier = nextTier?.let {
                    it.requiredSpendPoints - (loyaltyResponse.status?.progressPoints ?: 0)
                }
            )
        }
    }
}
