/*
 * Supplies inputs for radio button previews as a fixed list of seven RadioButtonPreviewValues. The
 * list covers every combination of selected and enabled, one case with a bold text style, and two
 * cases with supporting text. Preview tooling renders one preview for each entry, in list order.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.ui.common.composables.theme.figtreeBodyLargeBold

/**
 * Entries that leave out textStyle or supportingText take whatever defaults
 * RadioButtonPreviewValues declares. Only the second entry overrides the style, using
 * figtreeBodyLargeBold.
 */
internal class RadioButtonPreviewProvider :
    CollectionPreviewParameterProvider<RadioButtonPreviewValues>(
        listOf(
            RadioButtonPreviewValues(
                text = "Enabled selected radio button",
                selected = true,
                enabled = true,
            ),
            RadioButtonPreviewValues(
                text = "Enabled selected radio button, with main text style modified",
                textStyle = figtreeBodyLargeBold,
                selected = true,
                enabled = true,
            ),
            RadioButtonPreviewValues(
                text = "Enabled unselected radio button",
                selected = false,
                enabled = true,
            ),
            RadioButtonPreviewValues(
                text = "Disabled selected radio button",
                selected = true,
                enabled = false,
            ),
            RadioButtonPreviewValues(
                text = "Disabled unselected radio button",
                selected = false,
                enabled = false,
            ),
            RadioButtonPreviewValues(
                text = "Main Text Unselected",
                selected = false,
                enabled = true,
                supportingText = "Supporting Text"
            ),
            RadioButtonPreviewValues(
                text = "Main Text Selected",
                selected = true,
                enabled = true,
                supportingText = "Supporting Text"
            )
        )
    )
