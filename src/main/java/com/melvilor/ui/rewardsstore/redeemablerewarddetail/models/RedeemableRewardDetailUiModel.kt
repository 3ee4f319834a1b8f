/*
 * Holds a redeemable reward's display data, with the user's smile count beside its point cost.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail.models

data class RedeemableRewardDetailUiModel(
    val userSmileCount: Int,
    val name: String,
    val description: String,
    val longDescription: String,
    val pointCost: Int,
    val imageUrl: String?,
    val isLocked: Boolean,
)
