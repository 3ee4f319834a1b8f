/*
 * Holds the colors for filled and unfilled progress segments.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.ui.graphics.Color

data class SegmentedProgressBarColors(
    val filledSegmentColor: Color,
    val unfilledSegmentColor: Color,
)
