/*
 * Serializable pairing of reward progress and status; either may be null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyNitroDto(
    val loyalty: LoyaltyNitroProgressTowardRewardDto?,
    val status: LoyaltyNitroStatusDto?
)
