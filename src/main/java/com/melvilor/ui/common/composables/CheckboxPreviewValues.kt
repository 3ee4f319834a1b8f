/*
 * Holds one checkbox preview case; the text style and supporting text are optional and default to
 * null.
 */
package com.melvilor.ui.common.composables

import androidx.compose.ui.text.TextStyle

internal data class CheckboxPreviewValues(
    val text: String,
    val textStyle: TextStyle? = null,
    val isChecked: Boolean,
    val enabled: Boolean,
    val supportingText: String? = null
)
