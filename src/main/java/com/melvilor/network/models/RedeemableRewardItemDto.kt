/*
 * Holds one redeemable reward's text, points cost, campaign id and optional image URL, for
 * serialization with kotlinx.serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemableRewardItemDto(
    val title: String,
    val description: String,
    val longDescription: String,
    val pointsAmount: Int,
    val storeItemCampaignId: String,
    val imageUrl: String?,
)
