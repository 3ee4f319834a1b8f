/*
 * Shows a fixed error dialog asking the user to check the service or their Wi‑Fi, built on
 * CustomDialog with all texts taken from string resources; callers supply only the OK and dismiss
 * callbacks.
 */
package com.melvilor.ui.common.composables.dialogs

import com.melvilor.ui.common.composables.ScootersPreviews
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun CheckServiceOrWifiDialog(
    onOkClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onOkClick is passed through as is, with no dismissal call chained onto it.
    CustomDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        titleText = stringResource(R.string.something_went_wrong),
        descriptionText = stringResource(R.string.double_check_service_or_wifi),
        primaryButtonText = stringResource(R.string.okay),
        onPrimaryButtonClick = onOkClick
    )
}

@ScootersPreviews
@Composable
private fun CheckServiceOrWifiDialogPreview() {
    ScootersTheme {
        CheckServiceOrWifiDialog(
            onOkClick = {},
            onDismissRequest = {}
        )
    }
}
