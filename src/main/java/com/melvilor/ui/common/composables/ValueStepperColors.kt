/*
 * Holds the four colors a value stepper is drawn with.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.graphics.Color

data class ValueStepperColors(
    val borderColor: Color,
    val enabledButtonColor: Color,
    val disabledButtonColor: Color,
    val valueColor: Color
)
