/*
 * Bundles a text value, a placeholder and an enabled flag together.
 */
package com.melvilor.ui.common.composables

internal data class SearchFieldPreviewValues(
    val value: String,
    val placeholder: String,
    val enabled: Boolean,
)
