/*
 * Serializable model that groups a list of loyalty badges under a collection id and name.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyBadgeCollectionDto(

    val id: String,

    val name: String,

    val badges: List<LoyaltyBadgeDto>
)
