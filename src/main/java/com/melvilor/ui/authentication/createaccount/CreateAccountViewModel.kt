/*
 * Runs a create-account form: each field handler validates one edit and writes a full copy of the
 * form into SavedStateHandle, and the submit handler creates the account and then sends an auth
 * email. Two saved flows, the screen status and the form inputs, are combined into
 * createAccountUiState, which the screen observes. While the status is Editing, that combine also
 * recomputes whether the form is valid and writes the result back into the saved inputs. Because
 * every write goes through savedStateHandle, both flows can be restored, and init turns a restored
 * Loading back into Editing. App config and user flows are exposed on their own for the legal
 * links and sign-in status.
 */
package com.melvilor.ui.authentication.createaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.UserRepository
import com.melvilor.forms.validateConfirmEmail
import com.melvilor.forms.validateEmail
import com.melvilor.forms.validatePhoneNumber
import com.melvilor.forms.validateRequiredField
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CreateAccountBody
import com.melvilor.network.models.Gender
import com.melvilor.ui.authentication.createaccount.models.CreateAccountFormInputState
import com.melvilor.ui.authentication.createaccount.models.CreateAccountUiState
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.errorThrowableOrNull
import com.melvilor.utils.format
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toFormattedPhoneNumber
import com.melvilor.utils.toUnformattedPhoneNumber
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * savedStateHandle is the only store for form and status, so every handler reads
 * formInputState.value and writes back a copied value rather than mutating anything in place.
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    appStartUpRepository: AppStartUpRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Collection starts eagerly, as soon as the ViewModel exists, so the URL is ready when the
     * screen asks; it stays null until appConfig first emits.
     */
    val termsOfUseUrl: StateFlow<String?> = appStartUpRepository.appConfig
        .map { it.termsOfUseUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val privacyPolicyUrl: StateFlow<String?> = appStartUpRepository.appConfig
        .map { it.privacyPolicyUrl }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Status read from the saved key, starting as Editing with an empty form when nothing was
     * saved. For Loading and Editing, its own inputs snapshot is replaced by the live inputs in
     * the combine below.
     */
    private val _createAccountUiState: StateFlow<CreateAccountUiState> = savedStateHandle.getStateFlow(
        KEY_CREATE_ACCOUNT_UI_STATE,
        CreateAccountUiState.Editing(CreateAccountFormInputState())
    )

    /**
     * Source of truth for field values, errors and the submit and disable flags; all on*Change
     * handlers and fromFormData write it under KEY_FORM_INPUT_STATE.
     */
    private val formInputState: StateFlow<CreateAccountFormInputState> =
        savedStateHandle.getStateFlow(KEY_FORM_INPUT_STATE, CreateAccountFormInputState())

    init {
        // A restored Loading state has no running request behind it, so return to Editing.
        if (_createAccountUiState.value is CreateAccountUiState.Loading) {
            savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                CreateAccountUiState.Editing(formInputState.value)
        }
    }

    /**
     * Loading and Editing take the latest inputs, with Loading forcing submit off and all inputs
     * disabled. Error and Success pass through with the inputs they captured. Because sharing is
     * lazy, the write-back in fromFormData happens only once something collects.
     */
    val createAccountUiState: StateFlow<CreateAccountUiState> = combine(
        _createAccountUiState,
        formInputState
    ) { uiState, inputs ->
        when (uiState) {
            is CreateAccountUiState.Loading ->
                CreateAccountUiState.Loading(inputs.copy(isSubmitButtonEnabled = false, disableAllInputs = true))
            is CreateAccountUiState.Editing ->
                uiState.fromFormData(inputs)
            is CreateAccountUiState.Error,
            is CreateAccountUiState.Success ->
                uiState
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, CreateAccountUiState.Editing(CreateAccountFormInputState()))

    /**
     * Null until the user flow first emits, which lets callers tell "not yet known" apart from
     * signed out.
     */
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.user
        .map { it.isSignedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The equality check skips a write and a combine pass when the same text is sent again.
     */
    fun onFirstNameChange(input: String) {
        if (formInputState.value.firstName == input) return
        val firstNameError = input.validateRequiredField()
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            firstName = input,
            firstNameError = firstNameError
        )
    }

    fun onLastNameChange(input: String) {
        if (formInputState.value.lastName == input) return
        val lastNameError = input.validateRequiredField()
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            lastName = input,
            lastNameError = lastNameError
        )
    }

    /**
     * The email is validated trimmed but stored as typed. The confirm error is recomputed only
     * when the confirm field is non-blank, so typing the email first does not flag the empty
     * confirm field, while changing the email after confirming re-checks the match.
     */
    fun onEmailChange(input: String) {
        if (formInputState.value.email == input) return
        val emailToCheck = input.trim()
        val emailError = emailToCheck.validateEmail()
        val confirmEmailError = formInputState.value.confirmEmail
            .trim()
            .let { confirmEmail -> if (confirmEmail.isBlank()) null else confirmEmail.validateConfirmEmail(emailToCheck) }
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            email = input,
            emailError = emailError,
            confirmEmailError = confirmEmailError
        )
    }

    fun onConfirmEmailChange(input: String) {
        if (formInputState.value.confirmEmail == input) return
        val confirmEmailToCheck = input.trim()
        val emailToMatch = formInputState.value.email.trim()
        val confirmEmailError = confirmEmailToCheck.validateConfirmEmail(emailToMatch)
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            confirmEmail = input,
            confirmEmailError = confirmEmailError
        )
    }

    /**
     * The dedupe compares the stripped value, so the same number re-sent with different formatting
     * is ignored. The error is computed on the re-formatted string, and both forms are stored.
     */
    fun onPhoneNumberChange(formattedInput: String) {
        val strippedInput = formattedInput.toUnformattedPhoneNumber()
        if (formInputState.value.phoneNumberStripped == strippedInput) return
        val phoneNumberFormatted = strippedInput.toFormattedPhoneNumber()
        val phoneNumberError = phoneNumberFormatted.validatePhoneNumber()
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            phoneNumberStripped = strippedInput,
            phoneNumberFormatted = phoneNumberFormatted,
            phoneNumberError = phoneNumberError
        )
    }

    /**
     * The birthday is not one of the fields isFormValid checks, so leaving it unset never disables
     * submit.
     */
    fun onBirthdayChange(input: LocalDate) {
        if (formInputState.value.birthdayLocalDate == input) return
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            birthdayDisplayName = input.format("MMMM d, yyyy"),
            birthdayLocalDate = input // no error validation
        )
    }

    /**
     * Input is mapped through Gender.fromUiFormat first, and the dedupe compares the mapped value,
     * not the raw string.
     */
    fun onGenderChange(input: String) {
        val gender = Gender.fromUiFormat(input)
        if (formInputState.value.gender == gender) return
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            gender = gender
        )
    }

    /**
     * There is no dedupe here, so writing the same value still re-emits and reruns the combine.
     */
    fun onAllowEmailsChange(isChecked: Boolean) {
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            allowEmails = isChecked
        )
    }

    fun onAllowTextsChange(isChecked: Boolean) {
        savedStateHandle[KEY_FORM_INPUT_STATE] = formInputState.value.copy(
            allowTexts = isChecked
        )
    }

    /**
     * Loading is saved before the coroutine starts, so the combine disables inputs and submit
     * before any request runs. Each failure saves Error with the current inputs, and success saves
     * the email for the confirmation screen.
     */
    fun onCreateAccountClick() {
        savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] = CreateAccountUiState.Loading(formInputState.value)
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // The body is built from the inputs at launch time. A null result saves an
            // UnknownError without any network call.
            val createAccountBody = CreateAccountBody.fromFormInputState(formInputState.value)
            if (createAccountBody == null) {
                savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                    CreateAccountUiState.Error(formInputState.value, UiErrorType.UnknownError)
                return@launchUiBusy
            }

            val createAccountResponse = userRepository.createAccount(createAccountBody)
            // Only an Error response stops here; any other response moves on to sending the auth
            // email.
            if (createAccountResponse is NetworkResponse.Error) {
                Timber.e(createAccountResponse.errorThrowableOrNull(), "CreateAccount Error")
                savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                    CreateAccountUiState.Error(formInputState.value, createAccountResponse.asUiErrorType())
                return@launchUiBusy
            }

            // This runs only after account creation did not return an Error, and it uses the email
            // from the request body, not the raw form text.
            val sendAuthEmailResponse = userRepository.sendAuthEmail(createAccountBody.email, true)
            if (sendAuthEmailResponse is NetworkResponse.Success) {
                savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                    CreateAccountUiState.Success(createAccountBody.email)
                return@launchUiBusy
            }

            // A 429 from the server is still treated as a successful send
            if (sendAuthEmailResponse is NetworkResponse.ServerError && sendAuthEmailResponse.code == UserRepository.RATE_LIMIT_RESPONSE_CODE) {
                savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                    CreateAccountUiState.Success(createAccountBody.email)
                return@launchUiBusy
            }

            // Reaching this point means the response was neither a Success nor a rate-limited
            // ServerError; the cast relies on every remaining response being a
            // NetworkResponse.Error.
            Timber.e(sendAuthEmailResponse.errorThrowableOrNull(), "SendAuthEmail Error")
            savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
                CreateAccountUiState.Error(
                    formInputState.value,
                    (sendAuthEmailResponse as NetworkResponse.Error).asUiErrorType()
                )
        }
    }

    /**
     * Returns to Editing with the current inputs, so the combine recomputes validity and clears
     * disableAllInputs.
     */
    fun onErrorDialogDismiss() {
        savedStateHandle[KEY_CREATE_ACCOUNT_UI_STATE] =
            CreateAccountUiState.Editing(formInputState.value)
    }

    /**
     * Writing back to KEY_FORM_INPUT_STATE re-emits formInputState and reruns the combine above.
     * The second pass computes an equal state, which StateFlow drops, so the loop settles after
     * one extra pass. Only the error fields, isSubmitButtonEnabled and disableAllInputs come from formData; the
     * rest comes from the current saved inputs.
     */
    private fun CreateAccountUiState.Editing.fromFormData(
        formData: CreateAccountFormInputState
    ): CreateAccountUiState.Editing {
        // The form is valid only when all five text fields are non-blank and all five error fields
        // are null; gender, birthday and opt-ins play no part. For example, every field filled but
        // phoneNumberError set gives false, so submit stays disabled.
        val isFormValid = listOf(
            formData.firstName,
            formData.lastName,
            formData.email,
            formData.confirmEmail,
            formData.phoneNumberFormatted
        ).none { it.isBlank() } &&
                listOfNotNull(
                    formData.firstNameError,
                    formData.lastNameError,
                    formData.emailError,
                    formData.confirmEmailError,
                    formData.phoneNumberError
                ).isEmpty()
        // disableAllInputs is reset to false here, which is what re-enables the fields after
        // Loading or Error returns to Editing.
        val newFormInputState = this@CreateAccountViewModel.formInputState.value.copy(
            firstNameError = formData.firstNameError,
            lastNameError = formData.lastNameError,
            emailError = formData.emailError,
            confirmEmailError = formData.confirmEmailError,
            phoneNumberError = formData.phoneNumberError,
            isSubmitButtonEnabled = isFormValid,
            disableAllInputs = false
        )
        savedStateHandle[KEY_FORM_INPUT_STATE] = newFormInputState
        return this.copy(
            formInputState = newFormInputState
        )
    }

    /**
     * These are the keys in SavedStateHandle; renaming one means state saved under the old key is
     * no longer restored.
     */
    companion object {
        private const val KEY_CREATE_ACCOUNT_UI_STATE = "create_account_ui_state"
        private const val KEY_FORM_INPUT_STATE = "form_input_state"
    }
}
