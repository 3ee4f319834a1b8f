/*
 * Lays out sample payment-method tile content as two stacked lines: a hard-coded card label in the
 * on-surface color, then an expiry line in the secondary on-surface color and body style.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The ColumnScope receiver means the caller's Column stacks the texts and the spacer vertically.
 */
@Composable
private fun ColumnScope.PaymentMethodTileContent() {
    Text(
        text = "Visa 1234",
        color = ScootersTheme.colorScheme.onSurface,
        style = ScootersTheme.typography.headlineSmallRegular
    )
    // Adds a 4 dp vertical gap between the label and the expiry line.
    Spacer(Modifier.height(4.dp))
    Text(
        text = "Exp 01/27",
        color = ScootersTheme.colorScheme.onSurfaceSecondary,
        style = ScootersTheme.typography.bodyMediumRegular
    )
}
