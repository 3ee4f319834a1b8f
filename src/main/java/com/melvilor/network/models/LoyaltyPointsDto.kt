/*
 * Serializable pair of point counts; as a plain class, equality is by identity.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
class LoyaltyPointsDto(
    val availablePoints: Int,
    val expiringPoints: Int,
)
