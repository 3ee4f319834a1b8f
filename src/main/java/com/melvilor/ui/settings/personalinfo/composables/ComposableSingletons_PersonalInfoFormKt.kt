/*
 * Holds a composable lambda that renders PersonalInfoForm with a fixed model, an enabled save
 * button and callbacks that ignore every event.
 */
package com.melvilor.ui.settings.personalinfo.composables

import androidx.compose.runtime.Composable
import com.melvilor.ui.settings.personalinfo.models.ButtonState
import com.melvilor.ui.settings.personalinfo.models.PersonalInfoUiModel

internal object `ComposableSingletons$PersonalInfoFormKt` {
  // Sample form content with placeholder data and no-op callbacks
  internal val `lambda$833730531`: @Composable () -> Unit = @Composable {
      // Both error fields are null, so no validation messages show. Any constructor parameters not
      // listed here take the model's own defaults.
      val personalInfoUiModel = PersonalInfoUiModel(
          firstName = "John",
          firstNameError = null,
          lastName = "Doe",
          lastNameError = null,
          phoneNumberFormatted = "(000) 000-0000"
      )
      // Every callback body is empty, so input never changes personalInfoUiModel and the form
      // keeps showing the same values.
      PersonalInfoForm(
          uiModel = personalInfoUiModel,
          saveButtonState = ButtonState.Enabled,
          onFirstNameChange = {
          },
          onLastNameChange = {
          },
          onPhoneNumberChange = {
          },
          onBirthdayChange = {
          },
          onGenderChange = {
          },
          onSaveChangesClick = {
          },
      )
  }
}
