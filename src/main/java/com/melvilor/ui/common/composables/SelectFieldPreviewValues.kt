/*
 * Groups a select field's label, starting text, optional supporting text and error and enabled
 * flags.
 */
package com.melvilor.ui.common.composables

internal data class SelectFieldPreviewValues(
    val label: String,
    val initialValue: String,
    val supportingText: String?,
    val isError: Boolean,
    val enabled: Boolean,
)
