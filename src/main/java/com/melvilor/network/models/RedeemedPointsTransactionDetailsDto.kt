/*
 * Describes a single redemption by reward title, points amount, timestamp and status, where the
 * timestamp and status are read and written by their custom serializers rather than the defaults.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import com.melvilor.serializers.RedeemedRewardStatusSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class RedeemedPointsTransactionDetailsDto(
    val rewardTitle: String,
    val pointsAmount: Int,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val redeemedAt: OffsetDateTime,
    @Serializable(with = RedeemedRewardStatusSerializer::class)
    val status: RedeemedRewardStatus,
)
