/*
 * Shows a themed dialog that tells the user no wheel spins are left, with one button to go to the
 * menu and one to close. It reads its four strings from resources and passes them to CustomDialog.
 * That dialog's three callbacks are wired to the two lambdas given by the caller.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.CustomDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun NoWheelSpinsDialog(
    appTheme: AppTheme,
    onGoToMenuClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.no_wheel_spins_dialog_title)
    val description = stringResource(id = R.string.no_wheel_spins_dialog_description)
    val confirm = stringResource(id = R.string.go_to_menu)
    val cancel = stringResource(id = R.string.close)

    // The primary button calls onDismiss and then onGoToMenuClick. The close button and any
    // dismiss request call only onDismiss.
    CustomDialog(
        appTheme = appTheme,
        titleText = title,
        descriptionText = description,
        primaryButtonText = confirm,
        secondaryButtonText = cancel,
        modifier = modifier,
        onPrimaryButtonClick = {
            onDismiss()
            onGoToMenuClick()
        },
        onSecondaryButtonClick = onDismiss,
        onDismissRequest = onDismiss
    )
}

@Composable
@Preview
private fun NoWheelSpinsDialogPreview() {
    ScootersTheme {
        NoWheelSpinsDialog(
            appTheme = AppTheme.CANDY_LAND_DEFAULT,
            onGoToMenuClick = { },
            onDismiss = { }
        )
    }
}
