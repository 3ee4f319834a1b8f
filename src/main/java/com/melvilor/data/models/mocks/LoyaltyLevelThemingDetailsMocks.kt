package com.melvilor.data.models.mocks

import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails

/**
 * Colors are "#RRGGBB" hex strings. Each level mock sets the same fields, so switching levels
 * changes only the palette.
 */
val loyaltyLevelThemingDetailsBuddyMock = LoyaltyLevelThemingDetails(
    level = LoyaltyLevel.BUDDY,
    statusColor = "#D92030",
    levelTextColor = "#85030E",
    cardTintColor = "#FAE9EC",
    primaryColor = "#EC3343",
    primaryTextColor = "#FFFFFF",
    secondaryButtonTextColor = "#750F1D",
    accentColor = "#FFFFFF",
)

val loyaltyLevelThemingDetailsBestieMock = LoyaltyLevelThemingDetails(
    level = LoyaltyLevel.BESTIE,
    statusColor = "#00A1A0",
    levelTextColor = "#007F80",
    cardTintColor = "#D9F5F5",
    primaryColor = "#1FBEBC",
    primaryTextColor = "#FFFFFF",
    secondaryButtonTextColor = "#006A69",
    accentColor = "#FFFFFF",
)

/**
 * Unlike the other levels, primaryTextColor here is dark rather than white.
 */
val loyaltyLevelThemingDetailsRideOrDieMock = LoyaltyLevelThemingDetails(
    level = LoyaltyLevel.RIDE_OR_DIE,
    statusColor = "#FFDB73",
    levelTextColor = "#FFC100",
    cardTintColor = "#FFECE2",
    primaryColor = "#FECE32",
    primaryTextColor = "#79480B",
    secondaryButtonTextColor = "#A86310",
    accentColor = "#FFFFFF",
)
