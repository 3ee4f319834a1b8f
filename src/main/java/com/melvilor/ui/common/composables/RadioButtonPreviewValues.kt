package com.melvilor.ui.common.composables

import androidx.compose.ui.text.TextStyle

/**
 * Data class used to model properties passed to a radio button for previews.
 */
private data class RadioButtonPreviewValues(
    val text: String,
    val textStyle: TextStyle? = null,
    val selected: Boolean,
    val enabled: Boolean,
    val supportingText: String? = null,
)
