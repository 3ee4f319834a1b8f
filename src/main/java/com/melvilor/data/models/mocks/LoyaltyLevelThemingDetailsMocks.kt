/*
 * Provides sample theming for three loyalty levels. Each pairs its level with seven hex colour
 * strings: four fills and three text roles. textTertiary is white in every mock.
 */
package com.melvilor.data.models.mocks

import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails

/**
 * Red palette whose primary and tertiary text are both white.
 */
val loyaltyLevelThemingDetailsBuddyMock = LoyaltyLevelThemingDetails(
    currentLevel = LoyaltyLevel.BUDDY,
    primary = "#D92030",
    secondary = "#85030E",
    tertiary = "#FAE9EC",
    accent = "#EC3343",
    textPrimary = "#FFFFFF",
    textSecondary = "#750F1D",
    textTertiary = "#FFFFFF",
)

/**
 * Teal palette whose textSecondary is a darker teal, set against white primary and tertiary text.
 */
val loyaltyLevelThemingDetailsBestieMock = LoyaltyLevelThemingDetails(
    currentLevel = LoyaltyLevel.BESTIE,
    primary = "#00A1A0",
    secondary = "#007F80",
    tertiary = "#D9F5F5",
    accent = "#1FBEBC",
    textPrimary = "#FFFFFF",
    textSecondary = "#006A69",
    textTertiary = "#FFFFFF",
)

/**
 * Unlike the other levels, textPrimary here is dark rather than white.
 */
val loyaltyLevelThemingDetailsRideOrDieMock = LoyaltyLevelThemingDetails(
    currentLevel = LoyaltyLevel.RIDE_OR_DIE,
    primary = "#FFDB73",
    secondary = "#FFC100",
    tertiary = "#FFECE2",
    accent = "#FECE32",
    textPrimary = "#79480B",
    textSecondary = "#A86310",
    textTertiary = "#FFFFFF",
)
