/*
 * Serializable wrapper around one nullable FeaturedRewardItemDto, so the reward may be absent.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedRewardDto (
    val featuredItem: FeaturedRewardItemDto?
)
