/*
 * Pairs a loyalty status with its list of levels for serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyLevelsDto(
    val status: LoyaltyLevelStatusDto,
    val levels: List<LoyaltyLevelDto>
)
