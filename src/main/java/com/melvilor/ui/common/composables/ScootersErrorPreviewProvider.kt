/*
 * Feeds four fixed sets of inputs to Compose previews, so every pairing of a present or missing
 * description with an enabled or disabled button can be rendered without running the app.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * In each entry, buttonEnabled is true exactly when onCancelClick is an empty lambda rather than
 * null, so the two flags always change together.
 */
internal class ScootersErrorPreviewProvider : CollectionPreviewParameterProvider<ScootersErrorPreviewValues>(
    listOf(
        ScootersErrorPreviewValues(
            title = "Uh oh!",
            description = "Something went wrong. Please try again.",
            buttonEnabled = true,
            onCancelClick = {},
        ),
        ScootersErrorPreviewValues(
            title = "Uh oh!",
            description = "Something went wrong. Please try again.",
            buttonEnabled = false,
            onCancelClick = null,
        ),
        ScootersErrorPreviewValues(
            title = "No description, button enabled",
            description = null,
            buttonEnabled = true,
            onCancelClick = {},
        ),
        ScootersErrorPreviewValues(
            title = "No description, button disabled",
            description = null,
            buttonEnabled = false,
            onCancelClick = null,
        ),
    ),
)
