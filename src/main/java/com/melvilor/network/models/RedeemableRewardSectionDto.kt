/*
 * Groups a list of reward items under one shared points amount, for serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemableRewardSectionDto(
    val pointsAmount: Int,
    val items: List<RedeemableRewardItemDto>,
)
