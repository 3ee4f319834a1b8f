/*
 * Bundles the inputs for one text field preview case, where supportingText may be null.
 */
package com.melvilor.ui.common.composables

internal data class TextFieldPreviewValues(
    val isError: Boolean,
    val supportingText: String?,
    val value: String,
    val label: String,
    val enabled: Boolean,
)
