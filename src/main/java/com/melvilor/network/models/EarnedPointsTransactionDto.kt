/*
 * Holds one points-earning transaction for kotlinx.serialization; both timestamps use
 * IsoOffsetDateTimeSerializer, and earnReason and expiresAt may be null.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
data class EarnedPointsTransactionDto(
    val pointsAmount: Int,
    val earnReason: String?,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val earnedAt: OffsetDateTime,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val expiresAt: OffsetDateTime?,
)
