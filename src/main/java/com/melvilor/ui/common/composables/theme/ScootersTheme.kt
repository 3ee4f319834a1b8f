/*
 * Gives composables one entry point to theme values: each getter is @Composable, so it can only be
 * read during composition and returns the nearest provided value.
 */
package com.melvilor.ui.common.composables.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import com.melvilor.data.models.LoyaltyLevelThemingDetails

object ScootersTheme {
    val colorScheme: ScootersColorScheme @Composable get() = LocalScootersColorScheme.current
    val typography: ScootersTypography @Composable get() = LocalScootersTypography.current
    /**
     * Shapes come from MaterialTheme, not a local of their own.
     */
    val shapes: Shapes @Composable get() = MaterialTheme.shapes
    val dimensions: Dimensions @Composable get() = LocalDimensions.current
    val loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails @Composable get() = LocalLoyaltyLevelThemingDetails.current
}
