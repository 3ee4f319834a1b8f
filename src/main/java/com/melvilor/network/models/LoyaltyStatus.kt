/*
 * Serializable status pairing a progress point count with a list of tiers.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyStatus(
    val progressPoints: Int,
    val tiers: List<LoyaltyTier>,
)
