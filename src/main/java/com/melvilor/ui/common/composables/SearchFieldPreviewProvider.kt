/*
 * Gives the preview four cases: empty and filled text, each shown enabled and disabled.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

/**
 * Each label goes into whichever text is visible: the placeholder when the value is empty,
 * otherwise the value.
 */
internal class SearchFieldPreviewProvider : CollectionPreviewParameterProvider<SearchFieldPreviewValues>(
    listOf(
        SearchFieldPreviewValues("", "Placeholder, enabled, no initial value", true),
        SearchFieldPreviewValues("", "Initial value not provided, placeholder, disabled", false),
        SearchFieldPreviewValues("Initial value provided, enabled", "Placeholder", true),
        SearchFieldPreviewValues("Initial value provided, disabled", "Placeholder", false)
    )
)
