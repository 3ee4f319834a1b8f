/*
 * Backs a payment-methods settings screen: it loads the saved cards and payment details, tracks
 * the chosen card, and deletes a card, sets a default, adds a new card or opens the add-funds
 * sheet. getPaymentMethods and getPaymentDetails fill _paymentMethods and _paymentDetails and
 * write status into _paymentMethodsUiState. paymentMethodsUiState merges those three flows and
 * emits a full Success only once both data flows hold values. The chosen card and the add-funds
 * sheet flag are kept in SavedStateHandle so they can be restored. Nothing is fetched on
 * construction, so loading starts only when onUserLoginSuccess or handleErrorRetryClick is called.
 */
package com.melvilor.ui.settings.paymentmethods

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.ScootersResult
import com.melvilor.domain.AddCreditCardUseCase
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.GetPaymentMethodsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.GetPaymentMethodsUseCaseResult
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.settings.autoreload.models.AutoReloadArgs
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodRecyclerItem
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodRecyclerItem.PaymentMethodUiModel
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState.Error
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState.Loading
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState.PaymentMethodDeleted
import com.melvilor.ui.settings.paymentmethods.models.PaymentMethodsUiState.PaymentMethodSetAsDefault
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Every coroutine this class starts goes through launchUiBusy with the same idlingResource.
 */
@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
    private val idlingResource: ScootersCountingIdlingResource,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val addCreditCardUseCase: AddCreditCardUseCase,
) : ViewModel() {

    /**
     * Stays null until the first successful load. onAddFundsClick treats null and an empty list
     * the same way.
     */
    private val _paymentMethods = MutableStateFlow<List<PaymentMethodRecyclerItem.PaymentMethodUiModel>?>(null)
    /**
     * Eagerly starts collecting when the ViewModel is built, whether or not anything observes it.
     * It stays null until the repository's user flow emits.
     */
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.user
        .map { it.isSignedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Set only when getPaymentDetails succeeds. autoReloadArgs reads it.
     */
    private val _paymentDetails = MutableStateFlow<PaymentDetailsUiModel?>(null)
    /**
     * Raw status written by the load and action methods. Null means there is nothing to show, for
     * example after handleErrorDialogShown.
     */
    private val _paymentMethodsUiState = MutableStateFlow<PaymentMethodsUiState?>(null)
    /**
     * Success written by the loaders is only a marker, and the real Success is built here. With
     * cards loaded but details still pending, the screen sees Loading instead.
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves.
     */
    val paymentMethodsUiState = combine(_paymentMethodsUiState, _paymentMethods, _paymentDetails,
        transform = { state, _paymentMethods, _paymentDetails ->
            if (state is PaymentMethodsUiState.Success && _paymentMethods != null && _paymentDetails != null) {
                // The add-payment row is always appended last, so two saved cards give three rows.
                PaymentMethodsUiState.Success((_paymentMethods + PaymentMethodRecyclerItem.AddPaymentUiModel), _paymentDetails)
            } else if (state is PaymentMethodsUiState.Success) {
                // Each loader sets Success on its own, so Success with either data flow still null
                // is shown as Loading.
                PaymentMethodsUiState.Loading
            } else {
                // Null, Error, Loading, PaymentMethodDeleted and PaymentMethodSetAsDefault pass
                // through unchanged.
                state
            }
        }).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * The card that deletePaymentMethod and handleSetDefaultClick act on. It is restored in init.
     */
    private val _selectedCardInfo = MutableStateFlow<PaymentMethodRecyclerItem.PaymentMethodUiModel?>(null)
    val selectedCardInfo = _selectedCardInfo.asStateFlow()

    // Visibility of the Add Funds sheet, kept in the saved state.
    val showAddFundsSheet: StateFlow<Boolean> = savedStateHandle.getStateFlow(KEY_SHOW_ADD_FUNDS_SHEET, false)

    /**
     * Only onAddCardClick toggles this, and it resets it in both result branches.
     */
    private val _showTransparentProgressIndicator = MutableStateFlow(false)
    val showTransparentProgressIndicator = _showTransparentProgressIndicator.asStateFlow()

    /**
     * Because the event is held in a StateFlow, it stays Triggered and is re-delivered to new
     * collectors until onShowCreditCardBottomSheetEventConsumed resets it.
     */
    private val _showCreditCardBottomSheetEvent = MutableStateFlow<UiEvent<CreditCardBottomSheetData>>(UiEvent.Consumed)
    val showCreditCardBottomSheetEvent = _showCreditCardBottomSheetEvent.asStateFlow()

    private val _showErrorDialogEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val showErrorDialogEvent = _showErrorDialogEvent.asStateFlow()

    /**
     * Restores the selection that setSelectedCardInfo wrote. A stored null selection decodes back
     * to null through the nullable serializer.
     */
    init {
        savedStateHandle.get<String>(SELECTED_CARD)?.let { selectedCard ->
            _selectedCardInfo.value = Json.decodeFromString(PaymentMethodUiModel.serializer().nullable, selectedCard)
        }
    }

    /**
     * Updates the flow and the saved JSON together, so a restored ViewModel sees the same card.
     */
    fun setSelectedCardInfo(cardInfo: PaymentMethodRecyclerItem.PaymentMethodUiModel?) {
        _selectedCardInfo.value = cardInfo

        savedStateHandle[SELECTED_CARD] = Json.encodeToString(PaymentMethodUiModel.serializer().nullable, cardInfo)
    }

    /**
     * Clearing to null makes the combined flow emit null, which removes the Error so the dialog is
     * not shown again.
     */
    fun handleErrorDialogShown() {
        _paymentMethodsUiState.value = null
    }

    fun deletePaymentMethod() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // first() takes one snapshot of the current user. A signed-out user yields a null
            // scid.
            val scid = userRepository.user.first().asAuthenticatedUser?.scid
            val cardId = selectedCardInfo.value?.id

            // If either id is missing, the method reports Error and makes no network call.
            if (scid == null || cardId == null) {
                _paymentMethodsUiState.value = Error
                Timber.e(IllegalStateException("SCID or selected payment method id is null"))
                return@launchUiBusy
            }

            _paymentMethodsUiState.value = Loading
            when (val result = userRepository.deletePaymentMethod(scid, cardId)) {
                is NetworkResponse.Success -> {
                    // getPaymentMethods is awaited here and ends by setting Success.
                    // PaymentMethodDeleted must be assigned after it, or the refresh would
                    // overwrite it.
                    getPaymentMethods()
                    _paymentMethodsUiState.value = PaymentMethodDeleted
                    analyticsManager.trackTransaction(
                        AnalyticsAction.Transaction.RemovePaymentMethod(AnalyticsScreen.CardsAndPayment, "card")
                    )
                }
                is NetworkResponse.Error -> {
                    Timber.e(result.error, "DeletePaymentMethod error")
                    _paymentMethodsUiState.value = Error
                }
            }
        }
    }

    /**
     * The card refresh and getPaymentDetails run as separate coroutines at the same time, and both
     * write _paymentMethodsUiState.
     */
    fun onUserLoginSuccess() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            getPaymentMethods()
        }
        getPaymentDetails()
    }

    fun handleErrorRetryClick() {
        // Clears a stale Error right away, before either reload coroutine has started.
        _paymentMethodsUiState.value = null
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            getPaymentMethods()
        }
        getPaymentDetails()
    }

    /**
     * Unlike deletePaymentMethod, this does not reload the card list. It only reports
     * PaymentMethodSetAsDefault or Error.
     */
    fun handleSetDefaultClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val scid = userRepository.user.first().asAuthenticatedUser?.scid
            val cardId = selectedCardInfo.value?.id

            if (scid == null || cardId == null) {
                _paymentMethodsUiState.value = Error
                Timber.e(IllegalStateException("SCID or selected payment method id is null"))
                return@launchUiBusy
            }

            _paymentMethodsUiState.value = Loading
            when (val result = userRepository.setDefaultPaymentMethod(scid, cardId)) {
                is NetworkResponse.Success -> {
                    _paymentMethodsUiState.value = PaymentMethodSetAsDefault
                }
                is NetworkResponse.Error -> {
                    Timber.e(result.error, "SetDefaultPaymentMethod error")
                    _paymentMethodsUiState.value = Error
                }
            }
        }
    }

    /**
     * onSuccess runs only when the use case succeeds.
     */
    fun handleNewPaymentMethod(paymentMethod: EncryptedCreditCardDetails, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _paymentMethodsUiState.value = Loading
            when (newSavedPaymentMethodUseCase(paymentMethod, AnalyticsScreen.CardsAndPayment)) {
                is NewPaymentMethodUseCaseResult.Error -> {
                    _paymentMethodsUiState.value = Error
                }
                is NewPaymentMethodUseCaseResult.Success -> {
                    // The refresh runs in its own coroutine, so onSuccess is invoked without
                    // waiting for the new list.
                    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                        getPaymentMethods()
                    }
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * The sheet is never opened when the list is unloaded or empty.
     */
    fun onAddFundsClick() {
        if (_paymentMethods.value.isNullOrEmpty()) {
            return
        }

        // getStateFlow emits on this write, so showAddFundsSheet updates right away.
        savedStateHandle[KEY_SHOW_ADD_FUNDS_SHEET] = true
    }

    fun onAddFundsSheetDismiss() {
        savedStateHandle[KEY_SHOW_ADD_FUNDS_SHEET] = false
    }

    /**
     * The progress indicator is shown while addCreditCardUseCase runs and is hidden before the
     * sheet event or the error dialog is triggered.
     */
    fun onAddCardClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _showTransparentProgressIndicator.value = true
            when (val result = addCreditCardUseCase()) {
                is ScootersResult.Success -> {
                    _showTransparentProgressIndicator.value = false
                    _showCreditCardBottomSheetEvent.value = UiEvent.Triggered(result.data)
                }
                is ScootersResult.Error -> {
                    _showTransparentProgressIndicator.value = false
                    onAddCardError()
                }
            }
        }
    }

    /**
     * Also public, so the screen can raise the same error dialog itself.
     */
    fun onAddCardError() {
        _showErrorDialogEvent.value = UiEvent.Triggered(Unit)
    }

    fun onShowCreditCardBottomSheetEventConsumed() {
        _showCreditCardBottomSheetEvent.value = UiEvent.Consumed
    }

    fun onShowErrorDialogEventConsumed() {
        _showErrorDialogEvent.value = UiEvent.Consumed
    }

    /**
     * Starts its own coroutine and returns at once, so callers never wait for the details.
     */
    private fun getPaymentDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _paymentMethodsUiState.value = Loading
            when (val result = getPaymentDetailsUseCase()) {
                is GetPaymentDetailsUseCaseResult.Success -> {
                    _paymentDetails.value = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                        paymentDetailsDomainData = result.paymentDetails
                    )
                    // If the card load has already reported Error, that Error is kept instead of
                    // being replaced by Success.
                    if (_paymentMethodsUiState.value != Error) {
                        _paymentMethodsUiState.value = PaymentMethodsUiState.Success()
                    }
                }
                is GetPaymentDetailsUseCaseResult.Error -> {
                    Timber.e(result.throwable, "GetPaymentDetails error")
                    // A details failure overrides whatever state the card load wrote.
                    _paymentMethodsUiState.value = Error
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine, so callers such as deletePaymentMethod resume only after
     * the list and status are updated.
     */
    private suspend fun getPaymentMethods() {
        _paymentMethodsUiState.value = Loading

        when (val result = getPaymentMethodsUseCase()) {
            is GetPaymentMethodsUseCaseResult.Success -> {
                // Maps each domain method to a UI model and keeps the order from the use case.
                _paymentMethods.value = result.paymentMethods.map {
                    PaymentMethodUiModel.fromPaymentMethod(it)
                }

                // Same guard as in getPaymentDetails: a concurrent details failure is not hidden
                // by this success.
                if (_paymentMethodsUiState.value != Error) {
                    _paymentMethodsUiState.value = PaymentMethodsUiState.Success()
                }
            }
            is GetPaymentMethodsUseCaseResult.Error -> {
                Timber.e(result.throwable, "GetPaymentMethods error")
                _paymentMethodsUiState.value = Error
            }
        }
    }

    /**
     * Computed on each read from the latest payment details, and null until they have loaded. It
     * is not observable.
     */
    val autoReloadArgs: AutoReloadArgs?
        get() = _paymentDetails.value?.run {
            AutoReloadArgs(
                preload,
                preloadReloadThresholdAmount,
                preloadValueAmount
            )
        }

    /**
     * SELECTED_CARD is public, while the add-funds key is used only inside this class.
     */
    companion object {
        const val SELECTED_CARD = "selectedCard"
        private const val KEY_SHOW_ADD_FUNDS_SHEET = "showAddFundsSheet"
    }
}
