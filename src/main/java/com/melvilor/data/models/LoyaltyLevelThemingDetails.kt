/*
 * Holds the colors for a loyalty level as hex strings, with a companion default tied to BUDDY.
 */
package com.melvilor.data.models

data class LoyaltyLevelThemingDetails (
        val currentLevel: LoyaltyLevel,
        val primary: String,
        val secondary: String,
        val tertiary: String,
        val accent: String,
        val textPrimary: String,
        val textSecondary: String,
        val textTertiary: String
) {
        companion object {
                /**
                 * This is one shared instance, and because the class is a data class, callers can
                 * derive variants with copy without changing it.
                 */
                val default = LoyaltyLevelThemingDetails(
                        currentLevel = LoyaltyLevel.BUDDY,
                        primary = "#D92030",
                        secondary = "#85030E",
                        tertiary = "#FAE9EC",
                        accent = "#EC3343",
                        textPrimary = "#FFFFFF",
                        textSecondary = "#750F1D",
                        textTertiary = "#FFFFFF"
                )
        }
}
