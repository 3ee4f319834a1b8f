/*
 * Holds one loyalty tier decoded with kotlinx.serialization, where the JSON key currentTier fills
 * isCurrentTier.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyTier(
    @SerialName("currentTier") val isCurrentTier: Boolean,
    val benefits: List<String>,
    val name: String,
    val requiredSpendPoints: Int
)
