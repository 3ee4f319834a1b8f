/*
 * Groups the border and progress-bar segment colors passed to LevelTrackerCard.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.ui.graphics.Color

data class LevelTrackerCardColors(
    val border: Color,
    val progressBarFilledSegment: Color,
    val progressBarUnfilledSegment: Color
)
