package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Contains default styles for [ReceiptRow]
 */
object ReceiptRowDefaults {

    /**
     * [ReceiptRowColors] with the label and value colours used within [ReceiptRow],
     * taken from the theme's colour scheme unless given.
     */
    @Composable
    fun colors(
        labelColor: Color =
            ScootersTheme.colorScheme.onBackground,
        valueColor: Color =
            ScootersTheme.colorScheme.onBackgroundSecondary,
    ) = ReceiptRowColors(
        labelColor = labelColor,
        valueColor = valueColor,
    )
}
