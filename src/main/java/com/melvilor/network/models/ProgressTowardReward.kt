/*
 * Holds reward progress counts deserialized from JSON, each key matching its property name.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ProgressTowardReward(
    val progressPoints: Int,
    val requiredSpendPoints: Int,
    val freeItemsCount: Int
)
