/*
 * Holds one serialized loyalty challenge; description, terms, campaign id and expiry date may be
 * null, and the date is converted through IsoLocalDateSerializer.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyChallengeDto(
    val id: String,
    val title: String,
    val description: String?,
    val terms: String?,
    val sourceCampaignId: Int?,
    @Serializable(with = IsoLocalDateSerializer::class) val expiresAtDate: LocalDate?
)
