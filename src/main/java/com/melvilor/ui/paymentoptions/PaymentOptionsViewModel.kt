/*
 * Holds the state of the payment options screen. It loads payment methods through a use case and
 * maps them to UI models with at most one card marked selected, then publishes one combined UI
 * state plus one-shot UI events. The selected card is saved as JSON in SavedStateHandle and
 * restored in init. Adding a card first fetches bottom sheet data; the card details that come back
 * go to handleNewPaymentMethod, which either hands a temporary card straight to the UI or saves it
 * through a use case. Each event flow stays triggered until its matching Consumed method resets
 * it.
 */
package com.melvilor.ui.paymentoptions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.ScootersResult
import com.melvilor.domain.AddCreditCardUseCase
import com.melvilor.domain.GetPaymentMethodsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.result.GetPaymentMethodsUseCaseResult
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.paymentoptions.models.PaymentOptionUiModel
import com.melvilor.ui.paymentoptions.models.PaymentOptionsUiState
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PaymentOptionsViewModel @Inject constructor(
    userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle,
    private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
    private val idlingResource: ScootersCountingIdlingResource,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val addCreditCardUseCase: AddCreditCardUseCase,
) : ViewModel() {

    // used to preselect a credit card when the payment methods are loaded and no card is selected yet
    private var creditCardIdToPreselect: String? = null

    /**
     * Current list of options and the only source of the items shown while the state is Success;
     * handleSelectedCard rewrites it in place.
     */
    private val _paymentOptions = MutableStateFlow<List<PaymentOptionUiModel>>(emptyList())
    private val _paymentOptionsUiState = MutableStateFlow<PaymentOptionsUiState>(PaymentOptionsUiState.Success(emptyList()))
    /**
     * Set by onAddCardClick and read later by handleNewPaymentMethod to choose between the
     * temporary and saved-card paths.
     */
    private val _isTemporaryCard = MutableStateFlow(false)

    /**
     * While the inner state is Success, the list comes from _paymentOptions, so selection changes
     * appear without touching _paymentOptionsUiState. Loading, Error and the Added states pass
     * through unchanged. Lazily starts collecting at the first subscriber and keeps going for the
     * life of viewModelScope.
     */
    val paymentOptionsUiState: StateFlow<PaymentOptionsUiState> =
        combine(_paymentOptionsUiState, _paymentOptions) { paymentOptionsUiState, paymentOptions ->
            when (paymentOptionsUiState) {
                is PaymentOptionsUiState.Success -> PaymentOptionsUiState.Success(paymentOptions)
                else -> paymentOptionsUiState
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, PaymentOptionsUiState.Success(emptyList()))

    /**
     * The currently selected payment option, restored from the saved state handle when available.
     */
    private val _selectedCardInfo = MutableStateFlow<PaymentOptionUiModel?>(null)

    /**
     * Starts as null and is collected eagerly, so null means the user's state is not known yet, as
     * opposed to false.
     */
    val isUserSignedIn: StateFlow<Boolean?> = userRepository.getUser().map { it.isSignedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _showTransparentProgressIndicator = MutableStateFlow(false)
    val showTransparentProgressIndicator = _showTransparentProgressIndicator.asStateFlow()

    /**
     * Being a StateFlow, a triggered event is replayed to every new collector until
     * onShowCreditCardBottomSheetEventConsumed resets it.
     */
    private val _showCreditCardBottomSheetEvent: MutableStateFlow<UiEvent<CreditCardBottomSheetData>> = MutableStateFlow(UiEvent.Consumed)
    val showCreditCardBottomSheetEvent = _showCreditCardBottomSheetEvent.asStateFlow()

    private val _showErrorDialogEvent: MutableStateFlow<UiEvent<Unit>> = MutableStateFlow(UiEvent.Consumed)
    val showErrorDialogEvent = _showErrorDialogEvent.asStateFlow()

    init {
        // Restore state from saved state handle
        val savedSelectedCardJson: String? = savedStateHandle[SELECTED_CARD]
        // The stored JSON may encode a null card, which is why the nullable serializer is used to
        // decode it back.
        savedSelectedCardJson?.let {
            val selectedCard = Json.decodeFromString(PaymentOptionUiModel.serializer().nullable, it)
            _selectedCardInfo.value = selectedCard
        }
    }

    fun handleFragmentViewCreation(creditCardIdToPreselect: String?) {
        // Only stored here; the next getPaymentOptions reads it, and ignores it if a card is
        // already selected. If it is set after loading has run, it has no effect.
        this.creditCardIdToPreselect = creditCardIdToPreselect
    }

    fun onUserLoginSuccess() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            getPaymentOptions()
        }
    }

    fun handleErrorRetryClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            getPaymentOptions()
        }
    }

    /**
     * For options with ids A, B and C and cardInfo B, only B ends up with isSelected true. The
     * choice is then written to the saved state so init can restore it.
     */
    fun handleSelectedCard(cardInfo: PaymentOptionUiModel?) {
        // remember the selected card
        _selectedCardInfo.value = cardInfo
        // signal that this card is selected and deselect all the others
        _paymentOptions.value = _paymentOptions.value.map { currentCardInfo ->
            if (currentCardInfo.id == cardInfo?.id) {
                currentCardInfo.copy(isSelected = true)
            } else {
                currentCardInfo.copy(isSelected = false)
            }
        }
        // update the state handle
        savedStateHandle[SELECTED_CARD] = Json.encodeToString(PaymentOptionUiModel.serializer().nullable, cardInfo)
    }

    /**
     * The flag is stored before the coroutine starts, so it is in place when the card details
     * later reach handleNewPaymentMethod.
     */
    fun onAddCardClick(isTemporaryCard: Boolean) {
        _isTemporaryCard.value = isTemporaryCard
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _showTransparentProgressIndicator.value = true
            val addCardResult = addCreditCardUseCase()
            if (addCardResult is ScootersResult.Success) {
                // Both branches hide the progress indicator before raising their event.
                _showTransparentProgressIndicator.value = false
                _showCreditCardBottomSheetEvent.value = UiEvent.Triggered(addCardResult.data)
            } else if (addCardResult is ScootersResult.Error) {
                _showTransparentProgressIndicator.value = false
                onAddCardError()
            }
        }
    }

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
     * Sets Loading first, so the combined state shows Loading instead of the list until a result
     * arrives.
     */
    private suspend fun getPaymentOptions() {
        _paymentOptionsUiState.value = PaymentOptionsUiState.Loading
        val getPaymentMethodsResult = getPaymentMethodsUseCase()
        if (getPaymentMethodsResult is GetPaymentMethodsUseCaseResult.Success) {
            // A selection already made or restored wins over the id from the fragment. If the
            // restored card is "c2" and the preselect id is "c5", c2 is marked selected.
            val cardIdToPreselect = _selectedCardInfo.value?.id ?: creditCardIdToPreselect
            _paymentOptions.value = getPaymentMethodsResult.paymentMethods.map { paymentMethod ->
                PaymentOptionUiModel.fromPaymentMethod(
                    paymentMethodDomainData = paymentMethod,
                    selectedCreditCardId = cardIdToPreselect
                )
            }
            _paymentOptionsUiState.value = PaymentOptionsUiState.Success(_paymentOptions.value)
        } else if (getPaymentMethodsResult is GetPaymentMethodsUseCaseResult.Error) {
            // On error, _paymentOptions keeps its previous list, and a retry or
            // handleNavigationCompleted shows that list again.
            Timber.e(getPaymentMethodsResult.throwable, "GetPaymentMethods Error")
            _paymentOptionsUiState.value =
                PaymentOptionsUiState.Error(getPaymentMethodsResult.errorType)
        }
    }

    fun handleNewPaymentMethod(paymentMethod: EncryptedCreditCardDetails) {
        if (_isTemporaryCard.value) {
            // A temporary card is not saved. The state carries it to the UI directly, with no use
            // case call.
            _paymentOptionsUiState.value = PaymentOptionsUiState.AddedTemporaryCard(paymentMethod)
            return
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _paymentOptionsUiState.value = PaymentOptionsUiState.Loading
            val newPaymentMethodResponse =
                newSavedPaymentMethodUseCase(paymentMethod, AnalyticsScreen.PaymentOptions)
            // Any error replaces the state with Error. On success, the state becomes
            // AddedSavedCard, which holds the new method for the UI.
            if (newPaymentMethodResponse is NewPaymentMethodUseCaseResult.Error) {
                _paymentOptionsUiState.value =
                    PaymentOptionsUiState.Error(newPaymentMethodResponse.errorType)
            } else if (newPaymentMethodResponse is NewPaymentMethodUseCaseResult.Success) {
                viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                    _paymentOptionsUiState.value = PaymentOptionsUiState.AddedSavedCard(
                        PaymentMethodUiModel.fromPaymentMethodDomainData(
                            newPaymentMethodResponse.newPaymentMethod
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns to Success after the UI has handled an Added or Error state. The list shown is
     * whatever _paymentOptions currently holds.
     */
    fun handleNavigationCompleted() {
        _paymentOptionsUiState.value = PaymentOptionsUiState.Success(_paymentOptions.value)
    }

    /**
     * Returns the current selection, which may be the one restored from saved state before any
     * list was loaded.
     */
    fun getSelectedCard() = _selectedCardInfo.value

    companion object {
        /**
         * Key under which the selected card is kept as JSON in SavedStateHandle.
         */
        const val SELECTED_CARD = "selectedCard"
    }

}
