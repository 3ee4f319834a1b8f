/*
 * Holds one reward record decoded through kotlinx.serialization, with custom serializers for the
 * expiry date and the reward type.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.RewardTypeSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present in the
 * input, even for nullable fields.
 */
@Serializable
data class RewardDtoV2(
    val id: String,
    val name: String,
    val description: String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val disabled: Boolean,
    val canBeDisabledByUser: Boolean,
    val sourceCampaignId: Int?,
    @Serializable(with = RewardTypeSerializer::class)
    val type: RewardType?,
    val imageUrl: String?,
    val fullTerms: String?,
)
