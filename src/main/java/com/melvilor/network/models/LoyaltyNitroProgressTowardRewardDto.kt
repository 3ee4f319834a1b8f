/*
 * Serializable reward-progress counts; all three integers lack defaults, so each must be present
 * when decoded.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyNitroProgressTowardRewardDto(
    val progressPoints: Int,
    val requiredSpendPoints: Int,
    val freeItemsCount: Int
)
