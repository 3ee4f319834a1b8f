/*
 * Builds SegmentedProgressBarColors from theme defaults, so callers override only the colors they
 * pass.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.melvilor.ui.common.composables.theme.ScootersTheme

object SegmentedProgressBarDefaults {
    /**
     * Defaults are read from ScootersTheme during composition, and unfilled segments use primary
     * at 25% alpha, a faint tint of the filled color.
     */
    @Composable
    fun colors(
        filledSegmentColor: Color = ScootersTheme.colorScheme.primary,
        unfilledSegmentColor: Color =
            ScootersTheme.colorScheme.primary.copy(alpha = 0.25f),
    ): SegmentedProgressBarColors {
        return SegmentedProgressBarColors(
            filledSegmentColor = filledSegmentColor,
            unfilledSegmentColor = unfilledSegmentColor,
        )
    }
}
