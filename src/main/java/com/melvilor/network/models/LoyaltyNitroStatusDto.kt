/*
 * Decodes a loyalty status payload: progress points and its tier list.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyNitroStatusDto(
    val progressPoints: Int,
    val tiers: List<LoyaltyNitroTierDto>
)
