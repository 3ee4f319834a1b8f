/*
 * Renders the create-account screen content for Compose previews, in light and dark mode, on a
 * phone and a tablet device. It feeds in an Editing state built from a default-constructed
 * CreateAccountFormInputState. Every callback parameter is bound to a remembered lambda that
 * ignores its argument, so interacting with the preview changes nothing.
 */
package com.melvilor.ui.authentication.createaccount

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.authentication.createaccount.models.CreateAccountFormInputState
import com.melvilor.ui.authentication.createaccount.models.CreateAccountUiState
import java.time.LocalDate

@Preview(name = "Phone", device = Devices.PIXEL_4, showBackground = true)
@Preview(name = "Phone", device = Devices.PIXEL_4, showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "Tablet", device = Devices.PIXEL_C, showBackground = true)
@Preview(name = "Tablet", device = Devices.PIXEL_C, showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
internal fun CreateAccountScreenPreview() {
    val state = CreateAccountUiState.Editing(CreateAccountFormInputState())
    // remember keeps each no-op lambda the same instance across recompositions, so the content
    // receives stable callback parameters.
    val onBackClick = remember { {} }
    // Passed below as onErrorDialogDismiss.
    val onCancelClick = remember { {} }
    val onSignInClick = remember { {} }
    val onFirstNameChange = remember { { _: String -> } }
    val onLastNameChange = remember { { _: String -> } }
    val onEmailChange = remember { { _: String -> } }
    // Passed below as onConfirmEmailChange.
    val onPasswordChange = remember { { _: String -> } }
    val onPhoneChange = remember { { _: String -> } }
    val onBirthdayChange = remember { { _: LocalDate -> } }
    // Passed below as onGenderChange.
    val onZipCodeChange = remember { { _: String -> } }
    // Passed below as onAllowTextsChange.
    val onTermsChange = remember { { _: Boolean -> } }
    // Passed below as onAllowEmailsChange.
    val onMarketingChange = remember { { _: Boolean -> } }
    val onCreateAccountClick = remember { {} }
    // onCancelClick and onZipCodeChange are not used under their own names: they fill the
    // error-dialog and gender slots.
    CreateAccountScreenContent(
        uiState = state,
        onBackClick = onBackClick,
        onSignInClick = onSignInClick,
        onFirstNameChange = onFirstNameChange,
        onLastNameChange = onLastNameChange,
        onEmailChange = onEmailChange,
        onConfirmEmailChange = onPasswordChange,
        onPhoneNumberChange = onPhoneChange,
        onBirthdayChange = onBirthdayChange,
        onAllowTextsChange = onTermsChange,
        onAllowEmailsChange = onMarketingChange,
        onCreateAccountClick = onCreateAccountClick,
        onErrorDialogDismiss = onCancelClick,
        onGenderChange = onZipCodeChange,
        termsOfUseUrl = "",
        privacyPolicyUrl = "",
    )
}
