/*
 * Supplies seven parameter sets to a checkbox preview, and each set becomes one preview render.
 * Together they cover checked and unchecked, enabled and disabled, a bold main text style, and
 * supporting text.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold

/**
 * Only enabled entries carry the bold style or supporting text, so no disabled case shows either
 * of them.
 */
internal class CheckboxPreviewProvider : CollectionPreviewParameterProvider<CheckboxPreviewValues>(
    listOf(
        CheckboxPreviewValues("Enabled checked checkbox", isChecked = true, enabled = true),
        CheckboxPreviewValues(
            text = "Enabled checked checkbox, with main text style modified",
            textStyle = figtreeBodyLargeBold,
            isChecked = true,
            enabled = true
        ),
        CheckboxPreviewValues("Enabled unchecked checkbox", isChecked = false, enabled = true),
        CheckboxPreviewValues("Disabled checked checkbox", isChecked = true, enabled = false),
        CheckboxPreviewValues("Disabled unchecked checkbox", isChecked = false, enabled = false),
        CheckboxPreviewValues(
            text = "Main Text Unchecked",
            isChecked = false,
            enabled = true,
            supportingText = "Supporting Text"
        ),
        CheckboxPreviewValues(
            text = "Main Text Checked",
            isChecked = true,
            enabled = true,
            supportingText = "Supporting Text"
        )
    )
)
