/*
 * Display data for a redeemable reward: cost, user's smile count, texts, optional image, lock
 * flag.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail.models

data class RedeemableRewardDetailUiModel(
    val userSmileCount: Int,
    val name: String,
    val description: String,
    val longDescription: String,
    val pointCost: Int,
    val imageUrl: String?,
    val isLocked: Boolean,
)
