package com.melvilor.ui.common.composables

import androidx.compose.ui.graphics.Color

/**
 * Colours used for the label and the value of a receipt row.
 */
data class ReceiptRowColors(
    val labelColor: Color,
    val valueColor: Color,
)
