/*
 * Drives a funds-and-credits settings screen from two separate data sources: the user's credit
 * list and their payment details. Each source has its own private state flow, and uiState merges
 * them into one screen state. Actions such as toggling a credit or auto reload set the affected
 * flow to Loading, call the repository or use case, and then write Success or Error, often
 * refetching the other source afterwards. Turning auto reload on first emits confirmation amounts
 * for a dialog, and whether the add funds sheet is shown is kept in the SavedStateHandle. Nothing
 * loads on construction; data is fetched only once handleErrorRetryClick or onUserLoginSuccess is
 * called.
 */
package com.melvilor.ui.settings.fundsandcreditdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.UserRepository
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.UpdatePaymentDetailsUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.UpdatePaymentDetailsUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.UpdatePaymentDetails
import com.melvilor.ui.checkout.models.FundsCreditItemUiModel
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FundsAndCreditDetailsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val updatePaymentDetailsUseCase: UpdatePaymentDetailsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Per-source state for the credit list. An Error here makes the combined uiState an Error
     * whatever the payment details state is.
     */
    private sealed class CreditsUiState {
        data object Loading : CreditsUiState()

        data class Success(
            val credits: List<FundsCreditItemUiModel>
        ) : CreditsUiState()

        data class Error(
            val error: UiErrorType
        ) : CreditsUiState()
    }

    /**
     * Per-source state for payment details. Its Success holds the raw cent amounts that the
     * toggles and getAutoReloadArgs read back.
     */
    private sealed class PaymentDetailsUiState {
        data object Loading : PaymentDetailsUiState()

        data class Success(
            val paymentDetailsUiModel: PaymentDetailsUiModel
        ) : PaymentDetailsUiState()

        data class Error(
            val error: UiErrorType
        ) : PaymentDetailsUiState()
    }

    /**
     * A non-null value asks the view to show the enable-auto-reload confirmation with these
     * formatted amounts. It is reset to null when the dialog is shown and when an update starts.
     */
    private val _autoReloadConfirmationAmounts =
        MutableStateFlow<AutoReloadConfirmationAmounts?>(null)

    val autoReloadConfirmationAmounts: StateFlow<AutoReloadConfirmationAmounts?> =
        _autoReloadConfirmationAmounts.asStateFlow()

    /**
     * Both flows start at Loading, so uiState stays Loading until both fetches have succeeded.
     */
    private val _creditsUiState = MutableStateFlow<CreditsUiState>(CreditsUiState.Loading)
    private val _paymentDetailsUiState =
        MutableStateFlow<PaymentDetailsUiState>(PaymentDetailsUiState.Loading)

    /**
     * Null until the user flow first emits. Eagerly starts collecting when the view model is
     * created, not when the UI first subscribes.
     */
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.getUser().map { user ->
        user.isSignedIn()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Errors win over loading; success only once both credits and payment details are loaded
    val uiState: StateFlow<FundsAndCreditDetailsUiState> = combine(
        _creditsUiState,
        _paymentDetailsUiState
    ) { creditsUiState, paymentDetailsUiState ->
        when {
            // The credits error is checked first, so if both sources fail, the credits error type
            // is the one shown.
            creditsUiState is CreditsUiState.Error -> FundsAndCreditDetailsUiState.Error(
                errorType = creditsUiState.error
            )

            paymentDetailsUiState is PaymentDetailsUiState.Error -> FundsAndCreditDetailsUiState.Error(
                errorType = paymentDetailsUiState.error
            )

            // Any other mix, such as one Success and one Loading, falls through to the Loading
            // branch.
            creditsUiState is CreditsUiState.Success && paymentDetailsUiState is PaymentDetailsUiState.Success -> {
                // totalAvailableBalance sums balanceCents over the listed credits, while
                // allCredits comes from the payment details' availableBalance, so the two figures
                // are computed independently. hasDefaultCard is true only when a selected payment
                // method exists.
                FundsAndCreditDetailsUiState.Success(
                    credits = creditsUiState.credits,
                    totalAvailableBalance = creditsUiState.credits.sumOf { it.balanceCents }.centsToDollars().dollarsUiFormat(),
                    autoReloadEnabled = paymentDetailsUiState.paymentDetailsUiModel.preload,
                    allCredits = paymentDetailsUiState.paymentDetailsUiModel.availableBalance.centsToDollars().dollarsUiFormat(),
                    reloadAmount = paymentDetailsUiState.paymentDetailsUiModel.preloadValueAmount.centsToDollars().dollarsUiFormat(),
                    reloadThreshold = paymentDetailsUiState.paymentDetailsUiModel.preloadReloadThresholdAmount.centsToDollars().dollarsUiFormat(),
                    hasDefaultCard = paymentDetailsUiState.paymentDetailsUiModel.selectedPaymentMethod != null
                )
            }

            else -> FundsAndCreditDetailsUiState.Loading
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, FundsAndCreditDetailsUiState.Loading)

    /**
     * Backed by the SavedStateHandle, so the value survives recreation. It is set true only by
     * onAddFundsClick and false by onAddFundsSheetDismiss.
     */
    val showAddFundsSheet: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(KEY_SHOW_ADD_FUNDS_SHEET, false)

    companion object {
        private const val KEY_SHOW_ADD_FUNDS_SHEET = "showAddFundsSheet"
    }

    /**
     * Both flows are reset to Loading before reloading so uiState leaves Error at once. Without
     * this, an existing Error would stay visible until a new result replaced it.
     */
    fun handleErrorRetryClick() {
        _creditsUiState.value = CreditsUiState.Loading
        _paymentDetailsUiState.value = PaymentDetailsUiState.Loading
        reloadAllData()
    }

    /**
     * Launches both fetches as separate coroutines, so they run concurrently and may complete in
     * either order.
     */
    private fun reloadAllData() {
        getUserCredits()
        getPaymentDetails()
    }

    /**
     * Same fetches as reloadAllData, but without resetting to Loading, so any earlier Success
     * stays visible until new results overwrite it.
     */
    fun onUserLoginSuccess() {
        getUserCredits()
        getPaymentDetails()
    }

    fun handleFundsCreditToggle(fundCreditId: String, isChecked: Boolean) {
        // The toggle is ignored unless the screen is in Success, the id matches a listed credit,
        // and the requested state differs from the current one.
        val currentUiState = uiState.value as? FundsAndCreditDetailsUiState.Success ?: return
        val creditModel = currentUiState.credits.find { it.id == fundCreditId } ?: return
        if (creditModel.isChecked == isChecked) return

        // Credits go to Loading, which turns uiState to Loading while the request runs. The list
        // is rebuilt later from the currentUiState snapshot captured above.
        _creditsUiState.value = CreditsUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val changeCreditStatusResponse =
                userRepository.changeCreditStatus(creditModel.id, isChecked)) {
                is NetworkResponse.Success -> {
                    val updatedCredits = currentUiState.credits.map { creditItem ->
                        if (creditItem.id == fundCreditId) {
                            // Only the toggled item is replaced, using the credit returned by the
                            // server; every other item is kept from the snapshot.
                            FundsCreditItemUiModel.fromUserCredit(changeCreditStatusResponse.body)
                        } else {
                            creditItem
                        }
                    }
                    _creditsUiState.value = CreditsUiState.Success(credits = updatedCredits)
                    // Payment details are refetched without first being set to Loading, so uiState
                    // shows Success with the old payment values until the response arrives.
                    getPaymentDetails()
                }

                is NetworkResponse.Error -> {
                    Timber.e(changeCreditStatusResponse.error, "Error changing credit status")
                    // A failure here turns the whole screen into Error; retrying reloads both
                    // sources.
                    _creditsUiState.value = CreditsUiState.Error(
                        error = changeCreditStatusResponse.asUiErrorType()
                    )
                }
            }
        }
    }

    // Enabling auto reload asks for confirmation first; disabling applies right away
    fun handleAutoReloadToggle(isChecked: Boolean) {
        // Acts only when payment details are loaded and the requested state differs from the
        // current preload value.
        val currentPaymentDetailsUiState =
            _paymentDetailsUiState.value as? PaymentDetailsUiState.Success ?: return
        if (currentPaymentDetailsUiState.paymentDetailsUiModel.preload == isChecked) return

        if (isChecked) {
            // Nothing is sent to the server yet; the update happens only when
            // handleAutoReloadDialogConfirmed is called.
            _autoReloadConfirmationAmounts.value = AutoReloadConfirmationAmounts(
                reloadAmount = currentPaymentDetailsUiState.paymentDetailsUiModel.preloadValueAmount.centsToDollars().dollarsUiFormat(),
                thresholdAmount = currentPaymentDetailsUiState.paymentDetailsUiModel.preloadReloadThresholdAmount.centsToDollars().dollarsUiFormat()
            )
        } else {
            // Disabling skips the confirmation and sends the update immediately.
            updateAutoReload(isChecked = false)
        }
    }

    /**
     * Clearing to null consumes the one-shot request. A later non-null value comes only from
     * another enabling toggle.
     */
    fun handleAutoReloadDialogShown() {
        _autoReloadConfirmationAmounts.value = null
    }

    /**
     * Shared by both the disable path and the confirmed enable path. It clears any pending
     * confirmation and shows Loading before the call.
     */
    private fun updateAutoReload(isChecked: Boolean) {
        _autoReloadConfirmationAmounts.value = null
        _paymentDetailsUiState.value = PaymentDetailsUiState.Loading
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // first() takes the current user snapshot. scid is null when the user is not
            // authenticated, and that case is reported as UnknownError without calling the use
            // case.
            val scid = userRepository.getUser().first().asAuthenticatedUser?.scid
            if (scid == null) {
                Timber.e(IllegalStateException("Error updating payment details, scid is null"))
                _paymentDetailsUiState.value = PaymentDetailsUiState.Error(
                    error = UiErrorType.UnknownError
                )
                return@launchUiBusy
            }
            // Only the preload flag is set in the request.
            val updatePaymentDetails =
                UpdatePaymentDetails(
                    preload = isChecked
                )
            when (val result = updatePaymentDetailsUseCase.invoke(scid, updatePaymentDetails)) {
                is UpdatePaymentDetailsUseCaseResult.Success -> {
                    // After a successful update, credits are set to Loading and refetched, so
                    // uiState stays Loading until they return, even though payment details are
                    // already Success.
                    _creditsUiState.value = CreditsUiState.Loading
                    _paymentDetailsUiState.value = PaymentDetailsUiState.Success(
                        paymentDetailsUiModel = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                            result.paymentDetails
                        )
                    )
                    getUserCredits()
                }

                is UpdatePaymentDetailsUseCaseResult.Error -> {
                    Timber.e(result.throwable, "Error updating payment details")
                    _paymentDetailsUiState.value = PaymentDetailsUiState.Error(
                        error = result.errorType
                    )
                }
            }
        }
    }

    /**
     * The only path that turns auto reload on, called after the user accepts the confirmation.
     */
    fun handleAutoReloadDialogConfirmed() {
        updateAutoReload(isChecked = true)
    }

    /**
     * Returns null unless payment details are loaded. Amounts are passed in cents, unformatted.
     */
    fun getAutoReloadArgs(): AutoReloadArgs? {
        val currentPaymentDetailsUiState =
            _paymentDetailsUiState.value as? PaymentDetailsUiState.Success ?: return null
        return AutoReloadArgs(
            preload = currentPaymentDetailsUiState.paymentDetailsUiModel.preload,
            preloadReloadThresholdAmount = currentPaymentDetailsUiState.paymentDetailsUiModel.preloadReloadThresholdAmount,
            preloadValueAmount = currentPaymentDetailsUiState.paymentDetailsUiModel.preloadValueAmount
        )
    }

    /**
     * The sheet opens only when a selected payment method is known; otherwise the click does
     * nothing.
     */
    fun onAddFundsClick() {
        val currentPaymentDetailsUiState =
            _paymentDetailsUiState.value as? PaymentDetailsUiState.Success
        val paymentMethod = currentPaymentDetailsUiState?.paymentDetailsUiModel?.selectedPaymentMethod
        if (paymentMethod != null) {
            savedStateHandle[KEY_SHOW_ADD_FUNDS_SHEET] = true
        }
    }

    fun onAddFundsSheetDismiss() {
        savedStateHandle[KEY_SHOW_ADD_FUNDS_SHEET] = false
    }

    /**
     * Each returned credit maps one-to-one to a UI item. An empty list still gives Success, with a
     * total that sums to zero cents.
     */
    private fun getUserCredits() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val getUserCreditsResponse = userRepository.getUserCredits()) {
                is NetworkResponse.Success -> {
                    _creditsUiState.value = CreditsUiState.Success(
                        credits = getUserCreditsResponse.body.map { userCredit ->
                            FundsCreditItemUiModel.fromUserCredit(userCredit)
                        }
                    )
                }

                is NetworkResponse.Error -> {
                    Timber.e(getUserCreditsResponse.error, "Error getting user credits")
                    _creditsUiState.value = CreditsUiState.Error(
                        error = getUserCreditsResponse.asUiErrorType()
                    )
                }
            }
        }
    }

    /**
     * Errors keep the use case's own errorType rather than converting the response with
     * asUiErrorType.
     */
    private fun getPaymentDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            when (val result = getPaymentDetailsUseCase.invoke()) {
                is GetPaymentDetailsUseCaseResult.Success -> {
                    _paymentDetailsUiState.value = PaymentDetailsUiState.Success(
                        paymentDetailsUiModel = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                            result.paymentDetails
                        )
                    )
                }

                is GetPaymentDetailsUseCaseResult.Error -> {
                    Timber.e(result.throwable, "Error getting payment details")
                    _paymentDetailsUiState.value = PaymentDetailsUiState.Error(
                        error = result.errorType
                    )
                }
            }
        }
    }
}
