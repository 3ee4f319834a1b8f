/*
 * Sets up app-wide theming with three composition locals that carry the applied theme, the
 * selected theme and loyalty-level theming details. ScootersTheme fills these locals along with
 * the custom colors, typography and dimensions, then wraps the content in MaterialTheme. Both
 * color schemes come from the applied theme. The selected theme is only handed on to its local.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme

/**
 * The applied [AppTheme]
 */
val LocalAppliedAppTheme = staticCompositionLocalOf<AppTheme> {
    // Used by any reader with no ScootersTheme above it.
    AppTheme.DEFAULT
}

/**
 * The selected [AppTheme]
 */
val LocalSelectedAppTheme = staticCompositionLocalOf<AppTheme> {
    AppTheme.DEFAULT
}

/**
 * The [LoyaltyLevelThemingDetails] for the current [AppTheme]
 */
val LocalLoyaltyLevelThemingDetails = staticCompositionLocalOf<LoyaltyLevelThemingDetails> {
    LoyaltyLevelThemingDetails.default
}

/**
 * A composable wrapper that sets the theme colors, typography, dimensions and app theme locals for the app
 */
@Composable
fun ScootersTheme(
    appliedAppTheme: AppTheme = AppTheme.DEFAULT,
    selectedAppTheme: AppTheme = AppTheme.DEFAULT,
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails = LoyaltyLevelThemingDetails.default,
    content: @Composable () -> Unit,
) {
    // Only light schemes are built here, so no dark variant is chosen.
    val lightColorScheme = getLightScootersColorScheme(appliedAppTheme)

    val materialColorScheme = getLightMaterialColorScheme(appliedAppTheme)

    // The custom locals sit outside MaterialTheme, so content can read both sets.
    CompositionLocalProvider(
        LocalScootersColorScheme provides lightColorScheme,
        LocalScootersTypography provides ScootersTypography(),
        LocalDimensions provides Dimensions,
        LocalAppliedAppTheme provides appliedAppTheme,
        LocalSelectedAppTheme provides selectedAppTheme,
        LocalLoyaltyLevelThemingDetails provides loyaltyLevelThemingDetails,
    ) {
        MaterialTheme(
            colorScheme = materialColorScheme,
            typography = materialTypography,
            content = content,
        )
    }
}
