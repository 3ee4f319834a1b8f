/*
 * Groups one preview's current value with the bounds of its range.
 */
package com.melvilor.ui.common.composables

internal data class ValueStepperPreviewValues(
    val value: Int,
    val minValue: Int,
    val maxValue: Int
)
