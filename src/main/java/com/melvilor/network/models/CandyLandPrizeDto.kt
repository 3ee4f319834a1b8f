/*
 * Decoded result of a spin, holding the prize's name, image, type and the available spin count.
 */
package com.melvilor.network.models

import com.melvilor.serializers.CandyLandPrizeTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CandyLandPrizeDto(
    @SerialName("availableSpins")
    val spinsAvailable: Int,
    val prizeName: String,
    val imageUrl: String,
    @Serializable(with = CandyLandPrizeTypeSerializer::class)
    val prizeType: CandyLandPrizeType
)
