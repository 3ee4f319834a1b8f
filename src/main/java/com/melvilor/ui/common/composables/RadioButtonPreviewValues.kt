package com.melvilor.ui.common.composables

import androidx.compose.ui.text.TextStyle

/**
 * Data class used to model properties passed to a radio button for previews.
 */
internal data class RadioButtonPreviewValues(
    val text: String,
    val textStyle: TextStyle? = null,
    val selected: Boolean,
    val enabled: Boolean,
    val supportingText: String? = null,
) {
    companion object {
        /** The options of the radio group preview. */
        val TextOptions = listOf("Option 1", "Option 2", "Option 3")
    }
}
