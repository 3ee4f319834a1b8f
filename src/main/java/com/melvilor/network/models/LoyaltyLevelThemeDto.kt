/*
 * Carries seven theme strings for a loyalty level, serialized by kotlinx.serialization under these
 * property names.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyLevelThemeDto(
    val primary: String,
    val secondary: String,
    val tertiary: String,
    val accent: String,
    val textPrimary: String,
    val textSecondary: String,
    val textTertiary: String,
)
