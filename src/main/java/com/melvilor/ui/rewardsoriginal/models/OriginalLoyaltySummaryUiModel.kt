/*
 * Builds a parcelable rewards summary from a network loyalty response. The factory picks a current
 * tier and an optional next tier from the status tiers, then derives the tier counters from
 * whichever of the two applies. It computes the reward counters and a percentage from the loyalty
 * block, and copies each tier with its benefits as bulleted lines.
 */
package com.melvilor.ui.rewardsoriginal.models

import android.os.Parcelable
import com.melvilor.network.models.LoyaltyResponse
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class OriginalLoyaltySummaryUiModel(
    val currentTierName: String,
    val nextTierName: String?,
    val missingSmilesToNextTier: Int,
    val progressToNextTier: Int,
    val requiredSmilesToNextTier: Int,
    val smilesToNextReward: Int?,
    val currentSmilesForReward: Int,
    val smilesUntilRewardAsPercent: Int,
    val tiers: List<OriginalLoyaltyTierUiModel>
) : Parcelable {
    companion object {

        fun fromLoyaltyNitroResponse(loyaltyResponse: LoyaltyResponse): OriginalLoyaltySummaryUiModel? {
            val status = loyaltyResponse.status
            val loyalty = loyaltyResponse.loyalty
            // Returns null when either the status or the loyalty block is absent, so callers never
            // get a partial summary.
            if (status == null || loyalty == null) return null

            val currentTier = status.tiers.firstOrNull { it.isCurrentTier }
            // A next tier only exists while the current tier has no spend requirement of its own
            val nextTier = status.tiers.firstOrNull { !it.isCurrentTier }
                .takeIf { (currentTier?.requiredSpendPoints ?: 0) <= 0 }

            // With a next tier, the gap is its requirement minus progress, e.g. 500 - 320 = 180,
            // and it is not clamped; otherwise the current tier's requirement is reused, or 0 when
            // there is no current tier.
            val missingSmilesToNextTier = nextTier?.let { it.requiredSpendPoints - status.progressPoints }
                ?: currentTier?.requiredSpendPoints ?: 0
            val progressToNextTier = nextTier?.let { status.progressPoints } ?: currentTier?.requiredSpendPoints ?: 0
            val requiredSmilesToNextTier = nextTier?.requiredSpendPoints ?: currentTier?.requiredSpendPoints ?: 0

            // Clamped to 0 once progress passes the requirement, so this value is never null here.
            val smilesToNextReward: Int? = (loyalty.requiredSpendPoints - loyalty.progressPoints).coerceAtLeast(0)
            val currentSmilesForReward = loyalty.progressPoints
            // A ratio of 30 / 120 gives 25; when both values are 0, the NaN ratio falls back to 1,
            // giving 100.
            val smilesUntilRewardAsPercent =
                (((currentSmilesForReward.toFloat() / loyalty.requiredSpendPoints.toFloat()).takeUnless { it.isNaN() } ?: 1f) *
                        FLOAT_RATIO_TO_PERCENT_MULTIPLIER).roundToInt()

            // Every tier model receives the same next tier name, recomputed with the same rule as
            // nextTier.
            return OriginalLoyaltySummaryUiModel(
                currentTierName = currentTier?.name ?: EMPTY_STRING,
                nextTierName = nextTier?.name,
                missingSmilesToNextTier = missingSmilesToNextTier,
                progressToNextTier = progressToNextTier,
                requiredSmilesToNextTier = requiredSmilesToNextTier,
                smilesToNextReward = smilesToNextReward,
                currentSmilesForReward = currentSmilesForReward,
                smilesUntilRewardAsPercent = smilesUntilRewardAsPercent,
                tiers = status.tiers.map { tierDto ->
                    OriginalLoyaltyTierUiModel(
                        isCurrentTier = tierDto.isCurrentTier,
                        benefits = tierDto.benefits.joinToString("\n") { "$BULLET_POINT $it" },
                        name = tierDto.name,
                        requiredSpendPoints = tierDto.requiredSpendPoints,
                        nextTierName = status.tiers.firstOrNull { !it.isCurrentTier }?.name
                            .takeIf { (currentTier?.requiredSpendPoints ?: 0) <= 0 }
                    )
                }
            )
        }

        private const val BULLET_POINT = "•"
        private const val EMPTY_STRING = ""
        private const val FLOAT_RATIO_TO_PERCENT_MULTIPLIER = 100
    }
}
