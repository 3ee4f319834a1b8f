/*
 * A network reward record that kotlinx.serialization encodes and decodes, with custom serializers
 * for the expiry date and reward type.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.RewardTypeSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key, nullable ones included, must be present when decoding
 * unless the Json configuration relaxes missing fields.
 */
@Serializable
data class RewardDto(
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
    val rewardStorePointsAmount: Int?
)
