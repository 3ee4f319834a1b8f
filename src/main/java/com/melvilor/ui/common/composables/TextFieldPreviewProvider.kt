/*
 * Lists six TextFieldPreviewValues for Compose preview tooling, which renders one preview per
 * entry.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * The first four entries are enabled and the last two disabled. The entries with an empty value
 * describe their case in the label instead. Only the two isError entries differ in supportingText:
 * one has a hint string and the other null. Each non-empty value string names its own case, so
 * every rendered preview describes itself.
 */
internal class TextFieldPreviewProvider :
    CollectionPreviewParameterProvider<TextFieldPreviewValues>(
        listOf(
            TextFieldPreviewValues(isError = false, supportingText = null, value = "", label = "Label, no initial value", enabled = true),
            TextFieldPreviewValues(
                isError = false,
                supportingText = null,
                value = "Initial value provided, text field enabled, no error",
                label = "Label",
                enabled = true,
            ),
            TextFieldPreviewValues(
                isError = true,
                supportingText = "Error message hint",
                value = "Initial value provided, text field enabled, with error and hint",
                label = "Label",
                enabled = true,
            ),
            TextFieldPreviewValues(
                isError = true,
                supportingText = null,
                value = "Initial value provided, enabled, with error and no hint",
                label = "Label",
                enabled = true,
            ),
            TextFieldPreviewValues(isError = false, supportingText = null, value = "", label = "Label, no initial value, disabled", enabled = false),
            TextFieldPreviewValues(
                isError = false,
                supportingText = null,
                value = "Initial value provided, text field disabled",
                label = "Label",
                enabled = false,
            ),
        ),
    )
