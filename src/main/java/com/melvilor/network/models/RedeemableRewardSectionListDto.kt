package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * List of redeemable reward sections.
 */
@Serializable
data class RedeemableRewardSectionListDto(
    val sections: List<RedeemableRewardSectionDto>,
)
