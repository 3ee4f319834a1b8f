/*
 * Carries one user credit record for kotlinx.serialization, with its balance, original value,
 * flags and optional campaign and expiry data.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only expiresAtDate uses a custom serializer; every other field uses the default serializer for
 * its type.
 */
@Serializable
data class UserCreditDto(
    val id: String,
    val balance: Int,
    val canBeDisabledByUser: Boolean,
    val description: String?,
    val disabled: Boolean,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val name: String,
    val originalValue: Int,
    val sourceCampaignId: Int?
)
