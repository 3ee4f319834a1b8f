/*
 * Supplies six fixed SelectFieldPreviewValues to Compose previews through
 * CollectionPreviewParameterProvider, which passes each list entry in order as one preview
 * parameter. The cases cover an empty and a filled value, an error with and without supporting
 * text, and the disabled state with and without a value.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * The label or initialValue text of each entry describes the state it sets, so each preview labels
 * itself; supportingText is set only in the error case that carries a hint, and neither disabled
 * case sets an error.
 */
internal class SelectFieldPreviewProvider : CollectionPreviewParameterProvider<SelectFieldPreviewValues>(
    listOf(
        SelectFieldPreviewValues(
            label = "Label, no initial value",
            initialValue = "",
            supportingText = null,
            isError = false,
            enabled = true,
        ),
        SelectFieldPreviewValues(
            label = "Label",
            initialValue = "Initial value provided, text field enabled, no error",
            supportingText = null,
            isError = false,
            enabled = true,
        ),
        SelectFieldPreviewValues(
            label = "Label",
            initialValue = "Initial value provided, text field enabled, with error and hint",
            supportingText = "Error message hint",
            isError = true,
            enabled = true,
        ),
        SelectFieldPreviewValues(
            label = "Label",
            initialValue = "Initial value provided, enabled, with error and no hint",
            supportingText = null,
            isError = true,
            enabled = true,
        ),
        SelectFieldPreviewValues(
            label = "Label, no initial value, disabled",
            initialValue = "",
            supportingText = null,
            isError = false,
            enabled = false,
        ),
        SelectFieldPreviewValues(
            label = "Label",
            initialValue = "Initial value provided, text field disabled",
            supportingText = null,
            isError = false,
            enabled = false,
        ),
    )
)
