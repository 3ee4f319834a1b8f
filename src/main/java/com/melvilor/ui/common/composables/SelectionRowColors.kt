/*
 * Holds a heading text color plus chip background and chip text colors for the selected and
 * unselected states.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SelectionRowColors(
    val headingText: Color,
    val selectedChipBackground: Color,
    val unselectedChipBackground: Color,
    val selectedChipText: Color,
    val unselectedChipText: Color,
)
