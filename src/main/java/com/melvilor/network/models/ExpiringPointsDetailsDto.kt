/*
 * Serializable model pairing an expiring points amount with its expiry date; the LocalDate field
 * is converted by IsoLocalDateSerializer.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class ExpiringPointsDetailsDto(
    val expiryAmount: Int,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiryDate: LocalDate,
)
