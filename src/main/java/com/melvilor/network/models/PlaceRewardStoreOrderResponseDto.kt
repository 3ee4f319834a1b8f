/*
 * Serializable data for a placed order: order and reward ids, title, two point counts, an optional
 * image URL and an optional expiry date.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * expiresAtDate is converted by IsoLocalDateSerializer and, like imageUrl, may be null.
 */
@Serializable
data class PlaceRewardStoreOrderResponseDto(
    val orderId: String,
    val rewardId: String,
    val title: String,
    val pointsAmount: Int,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val imageUrl: String?,
    val availablePoints: Int,
)
