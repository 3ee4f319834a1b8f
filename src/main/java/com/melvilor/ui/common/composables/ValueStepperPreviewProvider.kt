/*
 * Feeds three stepper states to Compose previews over a 0 to 999 range: the value at the minimum,
 * in between, and at the maximum.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

internal class ValueStepperPreviewProvider :
    CollectionPreviewParameterProvider<ValueStepperPreviewValues>(
        listOf(
            ValueStepperPreviewValues(0, 0, 999),
            ValueStepperPreviewValues(10, 0, 999),
            ValueStepperPreviewValues(999, 0, 999)
        )
    )
