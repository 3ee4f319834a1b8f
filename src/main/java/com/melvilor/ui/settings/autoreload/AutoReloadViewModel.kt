/*
 * Keeps an editable auto-reload settings model and a separate screen status, and merges them into
 * one stream for the fragment. The fragment must call handleFragmentViewCreation first to seed the
 * model from its navigation args. The switch and dropdown handlers then copy their changes into
 * that model. Saving converts the model and sends it with the user's scid to the payment-details
 * use case, which moves the status to Loading and then to PreferencesUpdated or Error.
 * handleErrorDisplayed then returns the status to Success.
 */
package com.melvilor.ui.settings.autoreload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.UserRepository
import com.melvilor.domain.UpdatePaymentDetailsUseCase
import com.melvilor.domain.result.UpdatePaymentDetailsUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.ui.settings.autoreload.models.AutoReloadUiModel
import com.melvilor.ui.settings.autoreload.models.AutoReloadUiState
import com.melvilor.ui.settings.autoreload.models.MoneyDropdownOption
import com.melvilor.ui.settings.autoreload.models.toUpdatePaymentDetails
import com.melvilor.utils.launchUiBusy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AutoReloadViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val updatePaymentDetailsUseCase: UpdatePaymentDetailsUseCase,
    private val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

    /**
     * Stays null until the args seed it, and every edit handler uses ?.copy, so edits made before
     * seeding are dropped.
     */
    private val _autoReloadUiModel = MutableStateFlow<AutoReloadUiModel?>(null)
    /**
     * Holds only the screen status, because uiState replaces the model inside a Success with the
     * current model.
     */
    private val _uiState = MutableStateFlow<AutoReloadUiState>(AutoReloadUiState.Success(autoReloadUiModel = null))

    // A Success state always carries the latest UI model; other states pass through unchanged.
    val uiState: Flow<AutoReloadUiState> = combine(_uiState, _autoReloadUiModel) { uiState, uiModel ->
        when (uiState) {
            is AutoReloadUiState.Success -> { uiState.copy(autoReloadUiModel = uiModel) }
            else -> uiState
        }
    }

    fun handleFragmentViewCreation(args: AutoReloadFragmentArgs) {
        // A recreated view reuses this view model, so seeding again would overwrite the user's
        // unsaved edits with the original args.
        if (_autoReloadUiModel.value != null) return
        _autoReloadUiModel.value = AutoReloadUiModel.fromAutoReloadArgs(args.autoReloadArgs)
    }

    fun handleAutoReloadSwitchClicked(checked: Boolean) {
        _autoReloadUiModel.value = _autoReloadUiModel.value?.copy(isPreloadActive = checked)
    }

    fun handleReloadAmountSelected(selectedValueIndex: Int) {
        // The index is a position in autoReloadAmountOptions, and an index outside that list
        // throws.
        val selectedOption = MoneyDropdownOption.autoReloadAmountOptions[selectedValueIndex]
        _autoReloadUiModel.value = _autoReloadUiModel.value?.copy(
            preloadValueAmount = selectedOption.dollarUiAmount
        )
    }

    fun handleReloadThresholdSelected(selectedValueIndex: Int) {
        // Works like the amount handler, but reads from the threshold option list and writes the
        // threshold field.
        val selectedOption = MoneyDropdownOption.reloadThresholdOptions[selectedValueIndex]
        _autoReloadUiModel.value = _autoReloadUiModel.value?.copy(
            preloadReloadThresholdAmount = selectedOption.dollarUiAmount
        )
    }

    fun handleUpdatePreferencesClicked() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // first() takes only the current user, and a user that is not authenticated gives a
            // null scid and ends in an error state.
            val scid = userRepository.getUser().first().asAuthenticatedUser?.scid ?: run {
                Timber.e(
                    IllegalStateException("SCID is null, cannot associate payment information with user")
                )
                _uiState.value = AutoReloadUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            val uiModel = _autoReloadUiModel.value ?: run {
                Timber.e(
                    IllegalStateException("AutoReloadUiModel is null, cannot update preferences")
                )
                _uiState.value = AutoReloadUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // A null result means this model cannot be turned into an update request, so the whole
            // model is logged to show why.
            val updateUseCase = uiModel.toUpdatePaymentDetails()
            if (updateUseCase == null) {
                Timber.e(
                    IllegalStateException(
                        "Could not convert AutoReloadUiModel to UpdatePaymentDetails. " +
                            "uiModel: $uiModel"
                    )
                )
                _uiState.value = AutoReloadUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // Loading is set only after all three checks pass, so a failed check goes straight
            // from the current status to Error.
            _uiState.value = AutoReloadUiState.Loading
            when (val result = updatePaymentDetailsUseCase(scid, updateUseCase)) {
                is UpdatePaymentDetailsUseCaseResult.Success -> {
                    _uiState.value = AutoReloadUiState.PreferencesUpdated
                }
                is UpdatePaymentDetailsUseCaseResult.Error -> {
                    Timber.e(result.throwable, "Error updating payment details")
                    // The error type comes from the use case here, while local failures above
                    // always use UnknownError.
                    _uiState.value = AutoReloadUiState.Error(
                        errorType = result.errorType
                    )
                }
            }
        }
    }

    fun handleErrorDisplayed() {
        // Clears the error so it is not shown again, and the model passed here is replaced by the
        // current one in uiState anyway.
        _uiState.value = AutoReloadUiState.Success(autoReloadUiModel = _autoReloadUiModel.value)
    }
}
