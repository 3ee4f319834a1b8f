/*
 * Drives the gift-card payment screen: it loads the user's cards and Google Pay support, picks a
 * default payment method, lets the user add or switch cards, and finally sends the gift card with
 * the chosen payment. Screen state is rebuilt by successStateOrNull from four shared pieces: the
 * loaded payment details, the card id set, the Google Pay fields and the selected method in
 * SavedStateHandle. fetchData must have stored payment details before any selection change can
 * produce a Success state; until then those changes publish null. Card additions go either to a
 * local temporary card or through the save-card use case, depending on the checkbox flag set
 * beforehand.
 */
package com.melvilor.ui.gift.giftcheckout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.components.core.PaymentMethod as AdyenPaymentMethod
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.AppStartUpRepository
import com.melvilor.data.GiftCardRepository
import com.melvilor.data.PaymentRepository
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
import com.melvilor.models.SelectedPayment
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CompleteOrderPaymentMethod
import com.melvilor.network.models.SendGiftCardBody
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.gift.models.GiftCardOrderDetailsUiModel
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Selections and the gift-card order data live in SavedStateHandle, so they survive process
 * recreation, while loaded payment data is fetched again.
 */
@HiltViewModel
class GiftCardCheckoutViewModel @Inject constructor(
  userRepository: UserRepository,
  private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
  private val giftCardRepository: GiftCardRepository,
  private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
  private val addCreditCardUseCase: AddCreditCardUseCase,
  private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
  private val paymentRepository: PaymentRepository,
  val idlingResource: ScootersCountingIdlingResource,
  private val appStartUpRepository: AppStartUpRepository,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Read only once, in init, through first(); later sign-in changes do not trigger a reload here.
   */
  private val isUserSignedIn = userRepository.getUser().map { user -> user.isSignedIn }
  /**
   * Set in fetchData from the supported methods entry of type "googlepay"; stays null if that
   * request fails or lists no such entry.
   */
  private var googlePayPaymentMethod: AdyenPaymentMethod? = null

  /**
   * The chosen card, saved or temporary, kept apart from whether card or Google Pay is the active
   * method, so switching to Google Pay and back keeps the card.
   */
  private val selectedCreditCardPaymentMethod = savedStateHandle.getStateFlow<SelectedPayment?>(key = KEY_SELECTED_CREDIT_CARD_PAYMENT_METHOD, initialValue = null)

  private val _uiModel: MutableStateFlow<GiftCardOrderDetailsUiModel?> = MutableStateFlow(null)
  val uiModel: StateFlow<GiftCardOrderDetailsUiModel?> = _uiModel.asStateFlow()

  private val _uiState: MutableStateFlow<GiftCardCheckoutUiState?> = MutableStateFlow(null)
  val uiState: StateFlow<GiftCardCheckoutUiState?> = _uiState.asStateFlow()

  private val _isTemporaryCard: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val isTemporaryCard: StateFlow<Boolean> = _isTemporaryCard.asStateFlow()

  /**
   * Last loaded payment details with the chosen card patched in; successStateOrNull uses it by
   * default.
   */
  private val _paymentDetails = MutableStateFlow<PaymentDetailsUiModel?>(null)

  private val selectedPaymentMethod = savedStateHandle.getStateFlow<PaymentMethod?>(key = KEY_SELECTED_PAYMENT_METHOD, initialValue = null)

  /**
   * Ids of known cards plus the "tempCreditCardId" placeholder while a temporary card is chosen.
   * Being a set, repeated reloads or re-selecting a card never inflate the count: one saved card
   * plus a temporary card gives size 2.
   */
  private val creditCardIds = mutableSetOf<String>()

  private var isGooglePayAvailable = false

  /**
   * With 0 or 1 ids the UI offers to add a card; with 2 or more it offers to view more options
   * instead.
   */
  private val hasMultipleCreditCards get() = creditCardIds.size >= 2

  /**
   * Read once at construction rather than as a flow; null when the screen was opened without it.
   */
  private val giftCardPaymentData = savedStateHandle.get<GiftCardOrderDetailsUiModel?>(KEY_GIFT_CARD_PAYMENT_DATA)

  private val _showTransparentProgressIndicator = MutableStateFlow(false)
  val showTransparentProgressIndicator = _showTransparentProgressIndicator.asStateFlow()

  // Events
  private val _showCreditCardBottomSheetEvent = MutableStateFlow<UiEvent<CreditCardBottomSheetData>>(UiEvent.Consumed)
  val showCreditCardBottomSheetEvent = _showCreditCardBottomSheetEvent.asStateFlow()

  private val _showErrorDialogEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
  val showErrorDialogEvent = _showErrorDialogEvent.asStateFlow()


  /**
   * When the user is not signed in, nothing loads and both uiModel and uiState stay null.
   */
  init {
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      if (isUserSignedIn.first()) {
        _uiModel.value = giftCardPaymentData
        fetchData()
      }
    }
  }

  /**
   * The four requests are started together with async and awaited afterwards, so their network
   * time overlaps.
   */
  fun fetchData() {
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _uiState.value = GiftCardCheckoutUiState.Loading
      val giftCardMerchantId = appStartUpRepository.getAppConfig().first().giftCardMerchantId
      val supportedPaymentsDeferred = async { paymentRepository.getSupportedPaymentMethods(giftCardMerchantId, false) }
      val paymentMethodsDeferred = async { getPaymentMethodsUseCase() }
      val paymentDetailsDeferred = async { getPaymentDetailsUseCase() }
      val isGooglePayAvailableDeferred = async { paymentRepository.isGooglePayAvailable(giftCardMerchantId) }

      // A failure loading the saved methods ends the whole load with Error before the other
      // results are used.
      when (val paymentMethodsResult = paymentMethodsDeferred.await()) {
        is GetPaymentMethodsUseCaseResult.Success -> creditCardIds.addAll(paymentMethodsResult.paymentMethods.map { it.id })
        is GetPaymentMethodsUseCaseResult.Error -> {
          _uiState.value = GiftCardCheckoutUiState.Error(paymentMethodsResult.errorType)
          return@launchUiBusy
        }
      }

      val paymentDetailsResponse = paymentDetailsDeferred.await()
      isGooglePayAvailable = isGooglePayAvailableDeferred.await()
      // A failed supported-methods call is treated as an empty list: Google Pay gets no method
      // object, but no error is shown.
      val supportedPaymentMethods = (supportedPaymentsDeferred.await() as? ScootersResult.Success)?.data?.paymentMethods
      googlePayPaymentMethod = supportedPaymentMethods?.firstOrNull { it.type == "googlepay" }

      when (paymentDetailsResponse) {
        is GetPaymentDetailsUseCaseResult.Success -> {
          // Passing the restored card lets a reload keep the user's earlier choice instead of the
          // server default.
          val paymentDetails = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
            paymentDetailsDomainData = paymentDetailsResponse.paymentDetails,
            previouslySelectedPaymentMethod = selectedCreditCardPaymentMethod.value
          )

          _paymentDetails.value = paymentDetails

          // Only filled when nothing was restored, so a card the user picked is not overwritten on
          // reload.
          if (selectedCreditCardPaymentMethod.value == null) {
            savedStateHandle[KEY_SELECTED_CREDIT_CARD_PAYMENT_METHOD] = paymentDetails.selectedPaymentMethod
          }

          // Default choice: card if one is selected, otherwise Google Pay. _paymentDetails is
          // already set, so this call already publishes Success; the assignment below publishes it
          // again.
          if (selectedPaymentMethod.value == null) {
            if (selectedCreditCardPaymentMethod.value != null) {
              setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
            } else {
              setSelectedPaymentMethod(PaymentMethod.GOOGLE_PAY)
            }
          }

          _uiState.value = successStateOrNull(paymentDetails)
        }
        is GetPaymentDetailsUseCaseResult.Error -> {
          Timber.e(paymentDetailsResponse.throwable, "GetPaymentDetails Error")
          _uiState.value = GiftCardCheckoutUiState.Error(paymentDetailsResponse.errorType)
        }
      }
    }
  }

  /**
   * Flips whether the next entered card is kept only for this order instead of being saved to the
   * account.
   */
  fun handleSavePaymentCheckBoxToggle() {
    _isTemporaryCard.value = !isTemporaryCard.value
  }

  /**
   * The saved state is written only on a real change, but the screen state is always rebuilt.
   * Before payment details exist this sets uiState to null, replacing Loading or Error.
   */
  fun setSelectedPaymentMethod(paymentMethod: PaymentMethod) {
    if (paymentMethod != selectedPaymentMethod.value) {
      savedStateHandle[KEY_SELECTED_PAYMENT_METHOD] = paymentMethod
    }
    _uiState.value = successStateOrNull()
  }

  /**
   * A temporary card has no saved-card id, so any card chosen while one is active counts as a
   * change.
   */
  fun handleCreditCardChanged(newSelectedPaymentMethod: PaymentMethodUiModel) {
    val currentSelectedCreditCardId = (_paymentDetails.value?.selectedPaymentMethod as? SelectedPayment.SavedCreditCard)?.cardDetails?.id

    if (newSelectedPaymentMethod.id != currentSelectedCreditCardId) {
      // Drops the placeholder so the count reflects only real cards once a saved card replaces the
      // temporary one.
      creditCardIds.remove("tempCreditCardId")
      creditCardIds.add(newSelectedPaymentMethod.id)
      // Keeps the preload flag of the current details, defaulting to false when nothing is loaded
      // yet.
      savedStateHandle[KEY_SELECTED_CREDIT_CARD_PAYMENT_METHOD] = SelectedPayment.SavedCreditCard(newSelectedPaymentMethod, _paymentDetails.value?.preload ?: false)
      // Reads back the value just stored in SavedStateHandle, so details and saved selection stay
      // in step; does nothing when no details are loaded.
      _paymentDetails.value = _paymentDetails.value?.copy(
        selectedPaymentMethod = selectedCreditCardPaymentMethod.value
      )
    }

    setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
  }

  /**
   * The placeholder id and saved selection are recorded first; when the screen is not in Success
   * (for example Loading or Error) the method stops there without refreshing the UI.
   */
  fun handleTemporaryCardAdded(encryptedCardDetails: EncryptedCreditCardDetails) {
    creditCardIds.add("tempCreditCardId")
    savedStateHandle[KEY_SELECTED_CREDIT_CARD_PAYMENT_METHOD] = SelectedPayment.TemporaryCard(encryptedCardDetails)
    if (_uiState.getAsSuccess() == null) return
    val paymentDetails = _uiState.getAsSuccess()!!.paymentDetails
    _paymentDetails.value = paymentDetails.copy(
      selectedPaymentMethod = SelectedPayment.TemporaryCard(encryptedCardDetails)
    )
    setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
  }

  /**
   * A temporary card never reaches the network; otherwise the card is saved through the use case
   * and then selected like any other saved card.
   */
  fun handleNewPaymentMethod(encryptedCardDetails: EncryptedCreditCardDetails) {
    if (isTemporaryCard.value) {
      handleTemporaryCardAdded(encryptedCardDetails)
      return
    }

    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _uiState.value = GiftCardCheckoutUiState.Loading

      when (val newPaymentMethodResult = newSavedPaymentMethodUseCase(
        encryptedCardDetails,
        AnalyticsScreen.GiftCardPayment
      )) {
        is NewPaymentMethodUseCaseResult.Error -> _uiState.value = GiftCardCheckoutUiState.Error(newPaymentMethodResult.errorType)
        is NewPaymentMethodUseCaseResult.Success -> {
          val newPaymentMethodUiModel = PaymentMethodUiModel.fromPaymentMethodDomainData(newPaymentMethodResult.newPaymentMethod)
          handleCreditCardChanged(newPaymentMethodUiModel)
        }
      }
    }
  }

  /**
   * The recipient data comes from uiModel, filled in init only for signed-in users; without it the
   * send fails with UnknownError before any request.
   */
  fun handleSendGiftCardClick(completeOrderPaymentMethod: CompleteOrderPaymentMethod) {
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _uiState.value = GiftCardCheckoutUiState.PaymentLoading

      val giftCardDetails = _uiModel.value ?: run {
        Timber.e(IllegalStateException("Error sending gift card, uiModel is null"))
        _uiState.value = GiftCardCheckoutUiState.Error(UiErrorType.UnknownError)
        return@launchUiBusy
      }

      val response = giftCardRepository.sendGiftCard(
        SendGiftCardBody(
          forSelf = false,
          recipientEmail = giftCardDetails.recipientEmail,
          recipientMessage = giftCardDetails.recipientMessage,
          recipientName = giftCardDetails.recipientName,
          valueAmount = giftCardDetails.giftValueAmount,
          paymentMethod = completeOrderPaymentMethod
        )
      )

      // Success carries the order details so the next screen can show what was sent; errors are
      // mapped into UI error types.
      when (response) {
        is NetworkResponse.Success -> _uiState.value = GiftCardCheckoutUiState.PaymentSuccess(giftCardDetails)
        is NetworkResponse.Error -> {
          Timber.e(response.error, "Error sending gift card")
          _uiState.value = GiftCardCheckoutUiState.Error(response.asUiErrorType())
        }
      }
    }
  }

  /**
   * Reloads everything; ids already in creditCardIds stay, and the set keeps duplicates out.
   */
  fun handleErrorReloadClick() {
    fetchData()
  }

  /**
   * Returns null when no payment details exist, which callers store directly into uiState.
   */
  private fun successStateOrNull(
    paymentDetails: PaymentDetailsUiModel? = _paymentDetails.value
  ): GiftCardCheckoutUiState.Success? {
    return paymentDetails?.let {
      GiftCardCheckoutUiState.Success(
        paymentDetails = it,
        showAddPaymentOption = !hasMultipleCreditCards,
        showViewMoreOptions = hasMultipleCreditCards,
        isGooglePayAvailable = isGooglePayAvailable,
        selectedPaymentMethod = selectedPaymentMethod.value,
        googlePayPaymentMethod = googlePayPaymentMethod
      )
    }
  }

  /**
   * Null for any state other than Success, including null, Loading and Error.
   */
  private fun MutableStateFlow<GiftCardCheckoutUiState?>.getAsSuccess() = this.value as? GiftCardCheckoutUiState.Success

  /**
   * The flag is stored before the card sheet opens, so handleNewPaymentMethod later knows whether
   * to keep the card only for this order.
   */
  fun onAddCardClick(isTemporaryCard: Boolean) {
    _isTemporaryCard.value = isTemporaryCard
    viewModelScope.launchUiBusy(idlingResource = idlingResource) {
      _showTransparentProgressIndicator.value = true
      // The progress indicator is cleared on both outcomes, before the sheet event or error dialog
      // is raised.
      when (val addCreditCardResult = addCreditCardUseCase()) {
        is ScootersResult.Success -> {
          _showTransparentProgressIndicator.value = false
          _showCreditCardBottomSheetEvent.value = UiEvent.Triggered(addCreditCardResult.data)
        }
        is ScootersResult.Error -> {
          _showTransparentProgressIndicator.value = false
          onAddCardError()
        }
      }
    }
  }

  /**
   * Replaces the whole screen state, so the UI shows an error with reload instead of the payment
   * options.
   */
  fun handleGooglePayError() {
    _uiState.value = GiftCardCheckoutUiState.Error(UiErrorType.UnknownError)
  }

  fun onAddCardError() {
    _showErrorDialogEvent.value = UiEvent.Triggered(Unit)
  }

  /**
   * Resetting to Consumed stops the sheet from reopening when the StateFlow is collected again,
   * for example after rotation.
   */
  fun onShowCreditCardBottomSheetEventConsumed() {
    _showCreditCardBottomSheetEvent.value = UiEvent.Consumed
  }

  /**
   * Same reset for the dialog, so it is shown once per failure.
   */
  fun onShowErrorDialogEventConsumed() {
    _showErrorDialogEvent.value = UiEvent.Consumed
  }

  /**
   * Keys shared with whoever fills SavedStateHandle; KEY_GIFT_CARD_PAYMENT_DATA must hold the
   * order details for this screen to work.
   */
  companion object {
    const val KEY_SELECTED_CREDIT_CARD_PAYMENT_METHOD = "selectedCreditCardPaymentMethod"
    const val KEY_SELECTED_PAYMENT_METHOD = "selectedPaymentMethod"
    const val KEY_GIFT_CARD_PAYMENT_DATA = "giftCardPaymentData"
  }
}
