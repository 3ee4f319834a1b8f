/*
 * Renders OrderConfirmationHeaderContent in the Compose preview pane with the default app theme
 * and a fixed order number.
 */
package com.melvilor.ui.orderconfirmation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.models.AppTheme

@Preview
@Composable
private fun OrderConfirmationHeaderContentPreview() {
    OrderConfirmationHeaderContent(
        appTheme = AppTheme.DEFAULT,
        orderNumber = "972862502912"
    )
}
