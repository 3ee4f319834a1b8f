/*
 * Holds the content card's color set, which is only the primary button background.
 */
package com.melvilor.ui.home.composables

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ContentCardColors(
    val primaryButtonBackground: Color,
)
