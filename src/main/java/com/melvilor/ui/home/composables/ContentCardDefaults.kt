/*
 * Builds ContentCardColors during composition and defaults the primary button background to the
 * theme's primary color.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

object ContentCardDefaults {

    /**
     * This must be called from a composable because the default argument reads ScootersTheme.
     */
    @Composable
    fun colors(
        primaryButtonBackground: Color = ScootersTheme.colorScheme.primary,
    ) = ContentCardColors(
        primaryButtonBackground = primaryButtonBackground,
    )
}
