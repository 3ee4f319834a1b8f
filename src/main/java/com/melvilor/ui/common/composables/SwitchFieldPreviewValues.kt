/*
 * Pairs the checked and enabled inputs for one SwitchField preview.
 */
package com.melvilor.ui.common.composables

internal data class SwitchFieldPreviewValues(
    val checked: Boolean,
    val enabled: Boolean,
)
