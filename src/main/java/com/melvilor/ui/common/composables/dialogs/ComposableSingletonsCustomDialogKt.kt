/*
 * Holds design-time previews of CustomDialog and ErrorDialog, each wrapped in ScootersTheme and
 * fed placeholder strings and empty lambdas so they render without app state.
 */
package com.melvilor.ui.common.composables.dialogs

import com.melvilor.ui.common.composables.ScootersPreviews
import androidx.compose.runtime.Composable
import com.melvilor.models.MessageDetails
import com.melvilor.ui.common.composables.theme.ScootersTheme

@ScootersPreviews
@Composable
private fun CustomDialogPreview() {
    ScootersTheme {
        // Both button labels are set to show the two-button layout, while onSecondaryButtonClick
        // is left at its default.
        CustomDialog(
            onDismissRequest = {},
            titleText = "Title",
            descriptionText = "This is a description",
            primaryButtonText = "Primary Action",
            onPrimaryButtonClick = {},
            secondaryButtonText = "Secondary Action"
        )
    }
}

@ScootersPreviews
@Composable
private fun ErrorDialogPreview() {
    ScootersTheme {
        val messageDetails = MessageDetails(
            "Error Message Detail Title",
            "Error Message Details"
        )
        ErrorDialog({}, messageDetails)
    }
}
