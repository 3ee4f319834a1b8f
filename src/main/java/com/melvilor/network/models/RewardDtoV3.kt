/*
 * Models one reward record that kotlinx.serialization encodes and decodes, with two custom
 * serializers converting the expiry date and the reward type.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.RewardTypeSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only id, name, enabled and canBeDisabledByUser are non-null; every other field, including the
 * custom-serialized date and type, may be null.
 */
@Serializable
data class RewardDtoV3(
    val id: String,
    val name: String,
    val description: String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val enabled: Boolean,
    val canBeDisabledByUser: Boolean,
    val sourceCampaignId: Int?,
    @Serializable(with = RewardTypeSerializer::class)
    val type: RewardType?,
    val imageUrl: String?,
    val fullTerms: String?,
    val longDescription: String?,
    val rewardStoreOrderId: String?,
    val rewardStorePointsAmount: Int?,
)
