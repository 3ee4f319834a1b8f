/*
 * Holds one loyalty tier as decoded by kotlinx.serialization.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key currentTier fills isCurrentTier; every other property uses its own name as key.
 */
@Serializable
data class LoyaltyTierV3Dto(
    val name: String,
    @SerialName("currentTier") val isCurrentTier: Boolean,
    val requiredSpendPoints: Int,
    val benefits: List<String>,
)
