/*
 * Drives the gift card payment screen by loading the user's saved payment details, tracking which
 * payment method is chosen, and sending the gift card order. Repositories and use cases feed
 * _uiState, which moves between Loading, Success, Error, PaymentLoading and PaymentSuccess. The
 * gift details the order needs are held separately in _uiModel. The loaders, the card handlers and
 * the send step all share selectedPaymentMethod: the first successful load fills it, user choices
 * overwrite it, and each reload hands it to the details mapping as the previous choice.
 * onUserLoginSuccess has to store the gift details before handleSendGiftCardClick, because a send
 * without them ends in an UnknownError.
 */
package com.melvilor.ui.gift.giftpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.GiftCardRepository
import com.melvilor.data.PaymentRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.SelectedPayment
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CompleteOrderPaymentMethod
import com.melvilor.network.models.SendGiftCardBody
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.ui.payment.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.launchUiBusy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import java.time.OffsetDateTime
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GiftCardPaymentViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
    private val giftCardRepository: GiftCardRepository,
    private val analyticsManager: AnalyticsManager,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    paymentRepository: PaymentRepository,
    val idlingResource: ScootersCountingIdlingResource
) : ViewModel() {

    /**
     * Kept outside _uiState so it survives Loading and Error states. It stays null until the first
     * successful load or a user choice, and a send is refused while it is null.
     */
    var selectedPaymentMethod: SelectedPayment? = null
    val addPaymentResult = paymentRepository.addPaymentResult

    private val _uiModel = MutableStateFlow<GiftCardOrderDetailsUiModel?>(null)
    val uiModel = _uiModel.asStateFlow()

    private val _uiState = MutableStateFlow<GiftCardPaymentUiState?>(null)
    val uiState = _uiState.asStateFlow()

    /**
     * When true, handleNewPaymentMethod uses a newly entered card for this order only instead of
     * saving it.
     */
    private val _isTemporaryCard = MutableStateFlow(false)
    val isTemporaryCard = _isTemporaryCard.asStateFlow()

    /**
     * Shared eagerly, so collection of the user starts at once. Null means no user has been
     * emitted yet, not that the user is signed out.
     */
    val isUserSignedIn: StateFlow<Boolean?> =
        GiftCardPaymentSignedInFlow(userRepository.user)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Yields null for any state other than Success, so callers only reach payment details once
     * they are loaded.
     */
    private fun MutableStateFlow<GiftCardPaymentUiState?>.getAsSuccess() =
        value as? GiftCardPaymentUiState.Success

    fun onUserLoginSuccess(giftUiModel: GiftCardOrderDetailsUiModel) {
        _uiModel.value = giftUiModel
        getPaymentDetails()
    }

    /**
     * Returns immediately, and callers see the outcome only through uiState.
     */
    fun getPaymentDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = GiftCardPaymentUiState.Loading

            paymentDetailsResultOrNull()?.let { result ->
                when (result) {
                    is GetPaymentDetailsUseCaseResult.Error -> {
                        Timber.e(result.throwable, "GetPaymentDetails Error")
                        _uiState.value = GiftCardPaymentUiState.Error(result.errorType)
                    }

                    is GetPaymentDetailsUseCaseResult.Success -> {
                        // The current selection goes into the mapping as the previously selected
                        // method.
                        val paymentDetailsUiModel =
                            PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                                paymentDetailsDomainData = result.paymentDetails,
                                previouslySelectedPaymentMethod = selectedPaymentMethod
                            )

                        _uiState.value = GiftCardPaymentUiState.Success(paymentDetailsUiModel)

                        // Only seeds the selection when none exists, so a later reload never
                        // replaces a method already chosen.
                        if (selectedPaymentMethod == null) {
                            selectedPaymentMethod = paymentDetailsUiModel.selectedPaymentMethod
                        }
                    }
                }
            } ?: run {
                // Reached only when paymentDetailsResultOrNull found no scid, in which case the
                // use case was never called.
                _uiState.value = GiftCardPaymentUiState.Error(UiErrorType.UnknownError)
            }
        }
    }

    /**
     * first() reads just the current user, not later updates. A user that is not authenticated, or
     * one without a scid, makes this return null.
     */
    private suspend fun paymentDetailsResultOrNull(): GetPaymentDetailsUseCaseResult? {
        val user = userRepository.user.first()

        // scid is required to be non-null to associate payment information with user
        val scid = user.asAuthenticatedUser?.scid

        return if (scid != null) {
            getPaymentDetailsUseCase()
        } else {
            Timber.e("SCID is null, cannot associate payment information with user")

            null
        }
    }

    fun handleSavePaymentCheckBoxToggle() {
        // Flips the value rather than setting it, so it stays in step with the checkbox only if
        // each toggle arrives exactly once.
        _isTemporaryCard.value = !_isTemporaryCard.value
    }

    /**
     * The new choice is stored before any reload so that the reload selects it.
     * defaultPaymentAutoReloadActive is false when the state is not Success.
     */
    fun handlePaymentOptionChanged(newSelectedPaymentMethod: PaymentMethodUiModel) {
        // Both values are null when the state is not Success.
        val paymentDetails = _uiState.getAsSuccess()?.paymentDetails
        val currentlySelectedPaymentMethod = paymentDetails?.selectedPaymentMethod

        selectedPaymentMethod = SelectedPayment.SavedCreditCard(
            cardDetails = newSelectedPaymentMethod,
            defaultPaymentAutoReloadActive = paymentDetails?.preload == true
        )

        // Only a saved card has an id to compare. If the current selection is a temporary card or
        // nothing, id is null.
        val id =
            (currentlySelectedPaymentMethod as? SelectedPayment.SavedCreditCard)?.cardDetails?.id
        // For example, choosing card id 7 while card 7 is already selected gives true, and no
        // reload happens.
        val isCurrentlySelectedPaymentMethod = newSelectedPaymentMethod.id == id

        // only reload the details when a different card was chosen
        if (!isCurrentlySelectedPaymentMethod) {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                getPaymentDetails()
            }
        }
    }

    fun handleTemporaryCardAdded(encryptedCardDetails: EncryptedCreditCardDetails) {
        // Stored even when details are not loaded, so a later send still pays with this card.
        selectedPaymentMethod = SelectedPayment.TemporaryCard(encryptedCardDetails)

        // Without a Success state there is no shown selection to update, so only the stored field
        // changes.
        val state = _uiState.getAsSuccess() ?: return

        _uiState.value = GiftCardPaymentUiState.Success(
            paymentDetails = state.paymentDetails.copy(
                selectedPaymentMethod = SelectedPayment.TemporaryCard(encryptedCardDetails)
            )
        )
    }

    /**
     * When the card is not temporary, it is saved through the use case, and the details are then
     * reloaded.
     */
    fun handleNewPaymentMethod(encryptedCardDetails: EncryptedCreditCardDetails) {
        if (_isTemporaryCard.value) {
            // use it as temporary card
            handleTemporaryCardAdded(encryptedCardDetails)
        } else {
            // save card
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                _uiState.value = GiftCardPaymentUiState.Loading
                when (val result =
                    newSavedPaymentMethodUseCase(
                        paymentMethod = encryptedCardDetails,
                        analyticsScreen = AnalyticsScreen.GiftCardPayment
                    )) {
                    is NewPaymentMethodUseCaseResult.Error -> {
                        _uiState.value = GiftCardPaymentUiState.Error(result.errorType)
                    }

                    is NewPaymentMethodUseCaseResult.Success -> {
                        // Reloads so the saved card can appear. getPaymentDetails keeps an
                        // existing selectedPaymentMethod, so this does not switch the selection to
                        // the new card.
                        getPaymentDetails()
                    }
                }
            }
        }
    }

    fun handleSendGiftCardClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // PaymentLoading, distinct from Loading, marks an order in flight rather than details
            // being fetched.
            _uiState.value = GiftCardPaymentUiState.PaymentLoading

            // Both preconditions are checked before any network call, and either one missing ends
            // the send with UnknownError.
            val uiModel = _uiModel.value
            if (uiModel == null) {
                val exception = IllegalStateException("Error sending gift card, uiModel is null")
                Timber.e(exception)

                _uiState.value = GiftCardPaymentUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // This local copy shadows the property, so the value stays fixed and non-null for the
            // rest of this send.
            val selectedPaymentMethod = selectedPaymentMethod ?: run {
                Timber.e("Error sending gift card, no payment method selected")

                _uiState.value = GiftCardPaymentUiState.Error(UiErrorType.UnknownError)
                return@launchUiBusy
            }

            // forSelf is always false here. The amount is passed in the same cent units held by
            // the gift details.
            val body = SendGiftCardBody(
                forSelf = false,
                recipientEmail = uiModel.recipientEmail,
                recipientMessage = uiModel.recipientMessage,
                recipientName = uiModel.recipientName,
                valueAmount = uiModel.giftValueAmount,
                paymentMethod = CompleteOrderPaymentMethod.fromSelectedPayment(selectedPaymentMethod)
            )

            when (val response = giftCardRepository.sendGiftCard(sendGiftCardBody = body)) {
                is NetworkResponse.Success -> {
                    // Success is published before tracking, so the screen updates first.
                    _uiState.value = GiftCardPaymentUiState.PaymentSuccess(uiModel)

                    // Only successful sends are tracked. The amount is converted from cents to
                    // dollars, so 2500 becomes 25.
                    analyticsManager.trackCommerce(
                        AnalyticsAction.Commerce.GiftCardPurchase(
                            screen = AnalyticsScreen.Gift,
                            dateTime = OffsetDateTime.now(),
                            amountInDollars = uiModel.giftValueAmount.centsToDollars()
                        )
                    )
                }

                is NetworkResponse.Error -> {
                    Timber.e(response.error, "Error sending gift card")

                    // The network error is mapped to a UI error type rather than forced to
                    // UnknownError.
                    _uiState.value = GiftCardPaymentUiState.Error(response.asUiErrorType())
                }
            }
        }
    }

    /**
     * A retry always reloads payment details, even when the error came from sending the gift card.
     */
    fun handleErrorReloadClick() {
        getPaymentDetails()
    }
}
