/*
 * Holds a serialized badge summary: earned and total counts, the badge collections and the
 * featured badges.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyBadgesDto(
    val earned: Int,
    val total: Int,
    val collections: List<LoyaltyBadgeCollectionDto>,
    val featuredBadges: List<LoyaltyBadgeDto>
)
