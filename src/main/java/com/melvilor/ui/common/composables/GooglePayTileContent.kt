/*
 * Supplies a fixed Google Pay label as tile content, set in the theme's small headline style.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * It is declared on ColumnScope, so it can only be called inside a Column.
 */
@Composable
private fun ColumnScope.GooglePayTileContent() =
    Text(
        text = "Google Pay",
        style = ScootersTheme.typography.headlineSmallRegular
    )
