/*
 * Holds one loyalty tier's name, benefits, spend threshold and current flag.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key currentTier fills isCurrentTier.
 */
@Serializable
data class LoyaltyNitroTierDto(
    @SerialName("currentTier") val isCurrentTier: Boolean,
    val benefits: List<String>,
    val name: String,
    val requiredSpendPoints: Int
)
