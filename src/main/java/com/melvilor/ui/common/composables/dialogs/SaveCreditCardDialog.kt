/*
 * Asks whether to remember a payment card by wrapping CustomDialog with resource texts and two
 * buttons. Each button click runs the caller's own callback first and then onDismissRequest, so
 * either choice closes the dialog through the same callback as a plain dismissal, which calls
 * onDismissRequest alone.
 */
package com.melvilor.ui.common.composables.dialogs

import com.melvilor.ui.common.composables.ScootersPreviews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SaveCreditCardDialog(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All four texts are read from resources on each composition, so they follow the current
    // locale and configuration.
    val title = stringResource(R.string.remember_card_dialog_title)
    val description = stringResource(R.string.remember_card_dialog_description)
    val primaryButtonText = stringResource(R.string.remember_card_dialog_primary_button_text)
    val secondaryButtonText = stringResource(R.string.remember_card_dialog_secondary_button_text)

    // The primary button click invokes two events: the caller's primary button
    // click, then the dialog dismissal.
    val onPrimaryClick = remember(onPrimaryButtonClick, onDismissRequest) {
        {
            // Keyed on both callbacks, this lambda is rebuilt only when one of them changes, so
            // CustomDialog gets the same instance across recompositions.
            onPrimaryButtonClick()
            onDismissRequest()
        }
    }

    // The secondary button click invokes two events: the caller's secondary button
    // click, then the dialog dismissal.
    val onSecondaryClick = remember(onSecondaryButtonClick, onDismissRequest) {
        {
            onSecondaryButtonClick()
            onDismissRequest()
        }
    }

    // Only onDismissRequest is passed unwrapped, so a dismissal reported by CustomDialog itself
    // fires neither button callback.
    CustomDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        titleText = title,
        descriptionText = description,
        primaryButtonText = primaryButtonText,
        onPrimaryButtonClick = onPrimaryClick,
        secondaryButtonText = secondaryButtonText,
        onSecondaryButtonClick = onSecondaryClick
    )
}

@ScootersPreviews
@Composable
private fun SaveCreditCardDialogPreview() {
    ScootersTheme {
        SaveCreditCardDialog(
            onPrimaryButtonClick = {},
            onSecondaryButtonClick = {},
            onDismissRequest = {}
        )
    }
}
