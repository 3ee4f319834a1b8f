/*
 * Holds one featured reward decoded by kotlinx.serialization: a redeemable item plus its title,
 * image and color strings.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys headingTextColor and gradientColor fill titleColor and contentBackgroundColor.
 */
@Serializable
data class FeaturedRewardItemDto(

    val title: String,
    val item: RedeemableRewardItemDto,
    val imageUrl: String,
    @SerialName("headingTextColor")val titleColor: String,
    val buttonColor: String,
    @SerialName("gradientColor") val contentBackgroundColor: String,
)
