/*
 * Holds a single string field, storeItemCampaignId, made serializable with kotlinx.serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PlaceRewardStoreOrderRequestBody(
    val storeItemCampaignId: String,
)
