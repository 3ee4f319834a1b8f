/*
 * Holds a points total alongside its tiers, each decoded as a LoyaltyTierV3Dto.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyTiersV3Dto(
    val totalPoints: Int,
    val tiers: List<LoyaltyTierV3Dto>,
)
