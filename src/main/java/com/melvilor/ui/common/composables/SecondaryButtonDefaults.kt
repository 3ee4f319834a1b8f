/*
 * Builds a SecondaryButtonColors whose every slot defaults to a color from the ScootersTheme color
 * scheme, so callers override only the colors they name.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

object SecondaryButtonDefaults {

    /**
     * It must run inside composition because its defaults read ScootersTheme.colorScheme;
     * container and disabled container both default to buttonBackgroundSecondary, so by default
     * disabling changes only the content and border colors.
     */
    @Composable
    fun colors(
        containerColor: Color =
            ScootersTheme.colorScheme.buttonBackgroundSecondary,
        contentColor: Color = ScootersTheme.colorScheme.textTertiary,
        borderColor: Color = ScootersTheme.colorScheme.outlinePrimary,
        disabledContainerColor: Color = ScootersTheme.colorScheme.buttonBackgroundSecondary,
        disabledContentColor: Color = ScootersTheme.colorScheme.onSurfaceSecondary,
        disabledBorderColor: Color = ScootersTheme.colorScheme.outlineVariant,
    ): SecondaryButtonColors =
        SecondaryButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            disabledBorderColor = disabledBorderColor
        )
}
