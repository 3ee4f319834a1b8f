/*
 * Renders a stateless form for editing personal details, with first name, last name, phone number,
 * an optional birthday and an optional gender stacked in a column above a save button. Every value
 * shown comes from the PersonalInfoUiModel passed in, and every edit is handed straight to a
 * callback, so the caller owns the state and any validation. Error objects on the model set each
 * text field's error flag and supporting text. The keyboard action on the two name fields moves
 * focus down the column, while the phone field's action hides the keyboard.
 */
package com.melvilor.ui.settings.personalinfo.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.forms.toErrorString
import com.melvilor.network.models.Gender
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.DatePickerTextField
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.SelectField
import com.melvilor.ui.common.composables.TextField
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.PhoneNumberVisualTransformation
import com.melvilor.ui.settings.personalinfo.models.ButtonState
import com.melvilor.ui.settings.personalinfo.models.PersonalInfoUiModel
import java.time.LocalDate
import kotlinx.collections.immutable.toPersistentList

/**
 * Nothing typed is stored here, so a field only shows its new text once the caller passes back a
 * uiModel that contains it.
 */
@Composable
fun PersonalInfoForm(
    uiModel: PersonalInfoUiModel,
    saveButtonState: ButtonState,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onBirthdayChange: (LocalDate) -> Unit,
    onGenderChange: (String) -> Unit,
    onSaveChangesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // toErrorString takes a Context to turn the model's error objects into display text.
    val context = LocalContext.current
    // The name fields use this to move focus down to the next field when the Next key is pressed.
    val focusManager = LocalFocusManager.current
    // The controller can be null, which is why the phone field calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When firstNameError is null the field is not flagged as an error and gets an empty
        // string, not null, as its supporting text.
        TextField(
            label = stringResource(R.string.first_name),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.PersonalInfo.Text.FIRST_NAME.identifier),
            value = uiModel.firstName,
            isError = uiModel.firstNameError != null,
            supportingText = uiModel.firstNameError?.toErrorString(context) ?: "",
            singleLine = true,
            imeAction = ImeAction.Next,
            onValueChange = onFirstNameChange,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        TextField(
            label = stringResource(R.string.last_name),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.PersonalInfo.Text.LAST_NAME.identifier),
            value = uiModel.lastName,
            isError = uiModel.lastNameError != null,
            supportingText = uiModel.lastNameError?.toErrorString(context) ?: "",
            singleLine = true,
            imeAction = ImeAction.Next,
            onValueChange = onLastNameChange,
            imeActionListener = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // The value is the stripped number. PhoneNumberVisualTransformation changes only how it is
        // displayed, so onPhoneNumberChange still receives the unformatted input. Its error text
        // adds the phone-number suffix resource, and no imeAction is passed, so the field uses the
        // TextField default.
        TextField(
            label = stringResource(R.string.phone_number),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.PersonalInfo.Text.PHONE_NUMBER.identifier),
            value = uiModel.phoneNumberStripped,
            isError = uiModel.phoneNumberError != null,
            supportingText = uiModel.phoneNumberError?.toErrorString(
                context,
                R.string.error_suffix_phone_number
            ) ?: "",
            keyboardType = KeyboardType.Number,
            singleLine = true,
            imeActionListener = { keyboardController?.hide() },
            visualTransformation = PhoneNumberVisualTransformation(),
            onValueChange = onPhoneNumberChange
        )
        // Keeps the same vertical gap between each pair of inputs.
        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // Gets both a ready-made display string and the LocalDate itself, and reports a picked
        // date as a LocalDate rather than as text.
        DatePickerTextField(
            placeholder = stringResource(R.string.birthday_optional),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.PersonalInfo.Text.BIRTHDAY.identifier),
            value = uiModel.birthdayDisplayName,
            dateValue = uiModel.birthdayLocalDate,
            onDateChange = onBirthdayChange
        )
        Spacer(modifier = Modifier.height(ScootersTheme.dimensions.defaultInputVerticalMargin))

        // Gender is shown by display name, or as an empty string when it is null. onGenderChange
        // receives the chosen option string, not a Gender, so the caller has to map it back. The
        // options are turned into a persistent list before they are passed in.
        SelectField(
            label = stringResource(R.string.gender_optional),
            options = uiModel.genderDisplayOptions.toPersistentList(),
            modifier = Modifier.fillMaxWidth(),
            supportingText = null,
            value = uiModel.gender?.displayName ?: "",
            onValueChange = onGenderChange,
            textFieldTestTag = ComposeTestTags.PersonalInfo.Text.GENDER.identifier
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Enabled and Disabled share the "save changes" label, and only Saved switches to the
        // "saved" text.
        val buttonText = when (saveButtonState) {
            ButtonState.Enabled -> stringResource(R.string.save_changes)
            ButtonState.Disabled -> stringResource(R.string.save_changes)
            ButtonState.Saved -> stringResource(R.string.saved)
        }

        // The button is enabled only in the Enabled state, so it can't be clicked while Disabled
        // or after Saved.
        PrimaryButton(
            text = buttonText,
            enabled = saveButtonState == ButtonState.Enabled,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ComposeTestTags.PersonalInfo.Button.SAVE_CHANGES.identifier),
            onClick = onSaveChangesClick
        )
    }
}

@Preview
@Composable
private fun PersonalInfoFormPreview() {
    ScootersTheme {
        // The preview uses a model with no errors, an empty last name and phone number, no
        // birthday, and a gender set, with the save button enabled and no-op callbacks.
        PersonalInfoForm(
            uiModel = PersonalInfoUiModel(
                birthdayLocalDate = null,
                firstName = "Alex",
                lastName = "",
                email = "alex@mail.example",
                phoneNumberStripped = "",
                gender = Gender.FEMALE
            ),
            saveButtonState = ButtonState.Enabled,
            onFirstNameChange = {},
            onLastNameChange = {},
            onPhoneNumberChange = {},
            onBirthdayChange = {},
            onGenderChange = {},
            onSaveChangesClick = {}
        )
    }
}
