/*
 * Serializable point balances; as a plain class rather than a data class, instances compare by
 * reference.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
class LoyaltyRewardStorePointsDto (
    val availablePoints: Int,
    val expiringPoints: Int,
    val totalPoints: Int,
)
