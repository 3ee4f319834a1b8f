/*
 * Backs the personal info settings screen by holding an editable copy of the signed-in user's
 * profile and sending it to the server on save. At creation it loads the first user from
 * UserRepository into the UI model. Each change handler updates one field with its validation
 * result and then calls handleInputUpdate, which works out whether the save button is enabled.
 * Saving reads the model, sends it through UserRepository, stores the user the server returns and
 * reports it to analytics.
 */
package com.melvilor.ui.settings.personalinfo

import androidx.compose.material3.DatePickerDefaults
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.UserRepository
import com.melvilor.data.models.User
import com.melvilor.forms.InputError
import com.melvilor.forms.validatePhoneNumber
import com.melvilor.forms.validateRequiredField
import com.melvilor.network.models.Gender
import com.melvilor.network.models.UpdateUserInfoBody
import com.melvilor.ui.settings.personalinfo.models.ButtonState
import com.melvilor.ui.settings.personalinfo.models.PersonalInfoUiModel
import com.melvilor.ui.settings.personalinfo.models.PersonalInfoUiState
import com.melvilor.utils.format
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toFormattedPhoneNumber
import com.melvilor.utils.toUnformattedPhoneNumber
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PersonalInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * The form's single source of state: every handler copies the current value, so fields not
     * named in a copy keep what they had.
     */
    private val _personalInfoUiModel = MutableStateFlow(PersonalInfoUiModel())
    val personalInfoUiModel = _personalInfoUiModel.asStateFlow()

    /**
     * Collection starts as soon as the ViewModel exists, and the value stays null until the
     * repository's first user arrives, so null means not yet known.
     */
    val isUserSignedIn: StateFlow<Boolean?> = IsSignedInFlow(userRepository.getUser())
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _saveButtonState = MutableStateFlow<ButtonState>(ButtonState.Disabled)
    val saveButtonState = _saveButtonState.asStateFlow()

    private val _uiState = MutableStateFlow<PersonalInfoUiState>(PersonalInfoUiState.InitialState)
    val uiState = _uiState.asStateFlow()

    init {
        buildUiModels()
    }

    private fun buildUiModels() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Only the first emitted user is read, so later changes to the stored user do not
            // refresh the form, and a user that is not authenticated leaves the model at its
            // defaults.
            val user = userRepository.getUser().first()
            val authenticatedUser = user.asAuthenticatedUser ?: return@launchUiBusy

            // Keep the birthday year within the range the date picker can show
            val updatedBirthday = authenticatedUser.birthday?.let {
                val yearRange = DatePickerDefaults.YearRange
                // A year outside the picker's range is clamped to the nearer end, so a year below
                // the first year becomes the first year; withYear also moves 29 February to the
                // 28th when the new year is not a leap year.
                val currentYear = it.year.coerceIn(yearRange.first..yearRange.last)
                it.withYear(currentYear)
            }

            // The stripped phone number drives the blank and change checks, while the formatted
            // one is shown and sent on save; a missing phone or birthday becomes an empty string.
            _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
                initials = authenticatedUser.initials,
                email = authenticatedUser.email,
                firstName = authenticatedUser.firstName,
                lastName = authenticatedUser.lastName,
                phoneNumberStripped = authenticatedUser.phone?.toUnformattedPhoneNumber() ?: "",
                phoneNumberFormatted = authenticatedUser.phone?.toFormattedPhoneNumber()
                    ?: "",
                birthdayDisplayName = updatedBirthday?.format("MMMM d") ?: "",
                birthdayLocalDate = updatedBirthday,
                gender = authenticatedUser.gender,
            )

            // The loaded values match what is stored, so there is nothing to save yet.
            _saveButtonState.value = ButtonState.Disabled
        }
    }

    fun onFirstNameChange(input: String) {
        val currentFirstName = _personalInfoUiModel.value.firstName
        val newFirstName = input
        // Skipping unchanged input avoids revalidating the field, and after a save it avoids
        // resetting the Saved state.
        if (currentFirstName == newFirstName) return

        _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
            firstName = newFirstName,
            firstNameError = newFirstName.validateRequiredField()
        )
        handleInputUpdate()
    }

    fun onLastNameChange(input: String) {
        val currentLastName = _personalInfoUiModel.value.lastName
        val newLastName = input
        if (currentLastName == newLastName) return

        _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
            lastName = newLastName,
            lastNameError = newLastName.validateRequiredField()
        )
        handleInputUpdate()
    }

    fun onPhoneNumberChange(formattedInput: String) {
        val currentPhoneNumber = _personalInfoUiModel.value.phoneNumberStripped
        // Comparing the unformatted forms means that input differing from the stored number only
        // in what toUnformattedPhoneNumber removes is ignored.
        val newPhoneNumber = formattedInput.toUnformattedPhoneNumber()
        if (currentPhoneNumber == newPhoneNumber) return

        // The shown number is rebuilt from the stripped value instead of being taken as typed, and
        // validation checks that rebuilt text.
        val phoneNumberFormatted = newPhoneNumber.toFormattedPhoneNumber()
        _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
            phoneNumberStripped = newPhoneNumber,
            phoneNumberFormatted = phoneNumberFormatted,
            phoneNumberError = phoneNumberFormatted.validatePhoneNumber()
        )
        handleInputUpdate()
    }

    fun onBirthdayChange(input: LocalDate) {
        val currentBirthday = _personalInfoUiModel.value.birthdayLocalDate
        val newBirthday = input
        if (currentBirthday == newBirthday) return

        _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
            birthdayLocalDate = newBirthday,
            birthdayDisplayName = newBirthday.format("MMMM d")
        )
        handleInputUpdate()
    }

    fun onGenderChange(input: String) {
        val currentGender = _personalInfoUiModel.value.gender
        // The comparison uses the Gender that fromUiFormat returns, so a different label that maps
        // to the same Gender counts as no change.
        val newGender = Gender.fromUiFormat(input)
        if (currentGender == newGender) return

        _personalInfoUiModel.value = _personalInfoUiModel.value.copy(
            gender = newGender
        )
        handleInputUpdate()
    }

    private fun handleInputUpdate() {
        // Any edit after a successful save drops the Saved state, so Saved only ever describes a
        // form that has not been edited since.
        if (_uiState.value is PersonalInfoUiState.Saved) {
            _uiState.value = PersonalInfoUiState.InitialState
        }

        val personalInfoUiModel = _personalInfoUiModel.value

        // The FirstName, LastName and PhoneNumber form fields are required.
        // If any of these fields are blank, the Save Button is disabled.
        val requiredFields: List<String> = listOf(
            personalInfoUiModel.firstName,
            personalInfoUiModel.lastName,
            personalInfoUiModel.phoneNumberStripped
        )

        // Blank checks run before the error checks, so a first name of three spaces disables the
        // button whatever its error field holds; birthday and gender are not checked here.
        if (requiredFields.any(String::isBlank)) {
            _saveButtonState.value = ButtonState.fromBoolean(false)
            return
        }

        val validatedFields: List<InputError?> = listOf(
            personalInfoUiModel.firstNameError,
            personalInfoUiModel.lastNameError,
            personalInfoUiModel.phoneNumberError,
        )

        // The Save Button is enabled only if none of these fields has a validation error
        _saveButtonState.value = ButtonState.fromBoolean(validatedFields.filterNotNull().isEmpty())
    }

    fun onSaveChangesClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Loading is set first, and each path below replaces it with Saved or Error.
            _uiState.value = PersonalInfoUiState.Loading

            // The user is read again here rather than reusing the value buildUiModels loaded, and
            // without an authenticated user the save ends in Error.
            val authenticatedUser = userRepository.getUser().first().asAuthenticatedUser
            if (authenticatedUser == null) {
                _uiState.value = PersonalInfoUiState.Error
                return@launchUiBusy
            }

            val personalInfoUiModel = _personalInfoUiModel.value
            // The names are trimmed only for the request; the form keeps the untrimmed text.
            val firstName = personalInfoUiModel.firstName.trim()
            val lastName = personalInfoUiModel.lastName.trim()
            val phoneNumber = personalInfoUiModel.phoneNumberFormatted
            val birthdayLocalDate = personalInfoUiModel.birthdayLocalDate
            val gender = personalInfoUiModel.gender

            val updateUserInfoBody = UpdateUserInfoBody(
                firstName = firstName,
                lastName = lastName,
                phone = phoneNumber,
                dayOfBirth = birthdayLocalDate,
                gender = gender
            )

            when (val networkResponse =
                userRepository.updateUserInfo(authenticatedUser.scid, updateUserInfoBody)) {
                is NetworkResponse.Success -> {
                    // The response body becomes the stored user, so the repository holds what the
                    // server returned rather than the form values.
                    val updatedUser =
                        User.AuthenticatedUser.fromUserDataDto(networkResponse.body)
                    userRepository.setUser(updatedUser)
                    _uiState.value = PersonalInfoUiState.Saved
                    _saveButtonState.value = ButtonState.Saved
                    analyticsManager.trackIdentity(
                        AnalyticsAction.Identity.UpdatePersonalInfo(
                            updatedUser.firstName,
                            updatedUser.lastName,
                            updatedUser.gender,
                            updatedUser.birthday,
                            updatedUser.phone ?: personalInfoUiModel.phoneNumberFormatted
                        )
                    )
                }
                is NetworkResponse.Error -> {
                    // On failure the form and the button state stay as they were, so the same
                    // values can be saved again.
                    Timber.e(networkResponse.error, "UpdateUserInfo Error")
                    _uiState.value = PersonalInfoUiState.Error
                }
            }
        }
    }
}
