/*
 * Groups one preview's title, optional description, button flag and optional cancel callback.
 */
package com.melvilor.ui.common.composables

internal data class ScootersErrorPreviewValues(
    val title: String,
    val description: String?,
    val buttonEnabled: Boolean,
    val onCancelClick: (() -> Unit)?,
)
