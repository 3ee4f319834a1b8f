/*
 * Runs the checkout screen. It seeds an order summary, payment details and card ids from
 * navigation arguments, then lets the user toggle funds and credits, add upsell items, choose or
 * add cards, and place the order. Order summary and payment details live in their own flows, which
 * uiState combines with a raw state flow: transient states such as loading, errors, a recent
 * order, a placed order or unavailable items override the screen, while Success is rebuilt from
 * the latest models. Any change that alters the order re-creates it, stores the request with the
 * returned order id, and reloads payment details. Placing an order first checks transaction
 * history, and completes the order against the stored id only when no recent restaurant
 * transaction is found or the user confirms from the dialog.
 */
package com.melvilor.ui.checkout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.analytics.CartProduct
import com.melvilor.data.CartRepository
import com.melvilor.data.OrderRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.OrderErrorResult
import com.melvilor.data.models.OrderResult
import com.melvilor.data.models.errorThrowableOrNull
import com.melvilor.data.models.isRequestError
import com.melvilor.data.models.requestErrorMessageDetailsOrNull
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.AddCreditCardUseCase
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.CreditCardBottomSheetData
import com.melvilor.models.PlaceOrderRequest
import com.melvilor.models.SelectedPayment
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.network.models.hasRecentRestaurantTransaction
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.checkout.models.CheckoutUiState
import com.melvilor.ui.checkout.models.OrderSummaryUiModel
import com.melvilor.ui.checkout.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethod
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.decodeUnavailableItems
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.updateOrderRequestWithUpsell

import dagger.hilt.android.lifecycle.HiltViewModel

import timber.log.Timber

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Hilt-injected ViewModel whose navigation arguments are read from savedStateHandle during init,
 * so the order, summary and payment details exist before any UI event arrives.
 */
@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
    private val idlingResource: ScootersCountingIdlingResource,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val addCreditCardUseCase: AddCreditCardUseCase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Latest order summary, replaced each time the server re-creates the order; null only before
     * init finishes.
     */
    private val _orderSummaryUiModel = MutableStateFlow<OrderSummaryUiModel?>(null)
    /**
     * Latest payment details; rebuilt from the use case after every successful order re-creation.
     */
    private val _paymentDetailsUiModel = MutableStateFlow<PaymentDetailsUiModel?>(null)

    /**
     * Raw screen state written by the handlers; a null or Success value here means "derive Success
     * from the models" when combined below.
     */
    private val _uiState = MutableStateFlow<CheckoutUiState?>(null)
    /**
     * Any model emission re-derives Success, so updating a model alone refreshes the screen unless
     * a transient state is active. Lazily starts collection on the first subscriber and holds null
     * until then.
     */
    val uiState = combine(_uiState, _orderSummaryUiModel, _paymentDetailsUiModel) { uiState, orderSummaryUiModel, paymentDetailsUiModel ->
        when(uiState) {
            is CheckoutUiState.EmbeddedError,
            is CheckoutUiState.Loading,
            is CheckoutUiState.RecentOrder,
            is CheckoutUiState.OrderPlaced,
            is CheckoutUiState.ItemsNotAvailableError -> uiState
            else -> successStateOrNull(
                orderSummaryUiModel, paymentDetailsUiModel
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Tells handleNewPaymentMethod whether an entered card is kept only for this order or saved
     * through the use case.
     */
    private val _isTemporaryCard = MutableStateFlow(false)
    val isTemporaryCard = _isTemporaryCard.asStateFlow()

    /**
     * Raw location flow, also read once per analytics event to get the restaurant code and store
     * name.
     */
    val selectedLocation = userRepository.getSelectedLocation()
    /**
     * Collected eagerly so the address lines are ready as soon as the screen subscribes; null
     * until the first location arrives, and each line is null when the location is null.
     */
    val selectedLocationAddressesPair = userRepository.getSelectedLocation().map {
        Pair(it?.storeAddressFirst, it?.storeAddressSecond)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Ids of known cards, including the temporary-card sentinel when one is in use; its size alone
     * drives hasMultipleCreditCards.
     */
    private val creditCardIds: MutableSet<String>
    /**
     * Which payment type the user has picked; filled with a default inside successStateOrNull only
     * while it is null.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * The card currently chosen (saved or temporary), passed into payment-details rebuilds.
     */
    private var selectedCreditCardPaymentMethod: SelectedPayment? = null

    private val _showTransparentProgressIndicator = MutableStateFlow(false)
    val showTransparentProgressIndicator = _showTransparentProgressIndicator.asStateFlow()

    /**
     * One-shot event held in a StateFlow: it stays Triggered until the consumed callback resets
     * it, because StateFlow replays its current value to new collectors.
     */
    private val _showCreditCardBottomSheetEvent =
        MutableStateFlow<UiEvent<CreditCardBottomSheetData>>(UiEvent.Consumed)
    val showCreditCardBottomSheetEvent = _showCreditCardBottomSheetEvent.asStateFlow()

    /**
     * Same Triggered/Consumed pattern as the bottom-sheet event, carrying no data.
     */
    private val _showErrorDialogEvent =
        MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val showErrorDialogEvent = _showErrorDialogEvent.asStateFlow()

    /* Order Request */
    private var placeOrderRequest: PlaceOrderRequest? = null
    /**
     * Pairs a create-order request body with the order id the server returned for it, so
     * re-creation and completion use matching data.
     */
    private data class OrderRequestMeta(
        var orderRequest: CreateOrderRequestBody,
        var orderId: String
    )
    /**
     * The last request the server accepted; the base for credit toggles, upsell additions and
     * reloads.
     */
    private var lastSuccessfulOrderRequest: OrderRequestMeta? = null

    /* GooglePay */
    private var isGooglePayAvailable: Boolean = false
    /**
     * Written fully qualified because the local PaymentMethod enum with the same simple name is
     * imported.
     */
    private var googlePayPaymentMethod: com.adyen.checkout.components.core.PaymentMethod? = null

    /* Upsell */
    private var listOfUpsellItems: List<MenuItemDto>? = null

    /**
     * The steps run in order: successStateOrNull needs both models set. At the payment-details
     * build no card has been chosen yet, so the selection is then copied from the built model.
     */
    init {
        val fragmentArguments = CheckoutFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // Initialize properties from Navigation arguments
        creditCardIds = fragmentArguments.creditCardIds.toMutableSet()
        isGooglePayAvailable = fragmentArguments.isGooglePayAvailable
        googlePayPaymentMethod = fragmentArguments.googlePayPaymentMethod
        // Seeds the last request and its order id from the arguments, so toggles, upsell and
        // reload can re-create the order without fetching first.
        lastSuccessfulOrderRequest = OrderRequestMeta(fragmentArguments.orderRequest, fragmentArguments.orderSummary.orderId)
        _orderSummaryUiModel.value = OrderSummaryUiModel.fromOrderSummaryDto(fragmentArguments.orderSummary)
        listOfUpsellItems = fragmentArguments.orderSummary.upsell?.items
        _paymentDetailsUiModel.value = PaymentDetailsUiModel.fromPaymentDetailsDomainData(fragmentArguments.paymentDetails, selectedCreditCardPaymentMethod)
        selectedCreditCardPaymentMethod = _paymentDetailsUiModel.value?.selectedPaymentMethod
        _uiState.value = successStateOrNull()
    }

    /**
     * For example, ids {cardA, tempCreditCardId} give size 2, so "view more options" shows and the
     * add option hides for a paid order.
     */
    private val hasMultipleCreditCards
        get() = creditCardIds.size >= 2

    /**** UI Events ****/

    fun addUpsellItemToCart(productId: String) {
        // Without a prior request there is nothing to extend with the upsell item, so an embedded
        // error is shown instead.
        if (lastSuccessfulOrderRequest == null) {
            Timber.e(IllegalStateException("Can't retrieve upsell item details, lastSuccessfulOrderRequest is null"))
            _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }
        lastSuccessfulOrderRequest?.orderRequest?.let { orderRequest ->
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                _uiState.value = CheckoutUiState.Loading()

                // Builds UI models for every upsell item and then picks the one whose id matches;
                // an id absent from the current list shows an unknown error.
                val productUIModel =
                    listOfUpsellItems?.map { ProductDetailUiModel.fromMenuItemDto(it) }?.firstOrNull { it.id == productId }
                if (productUIModel == null) {
                    Timber.e(IllegalStateException("Can't retrieve upsell item details, upsell item not found"))
                    _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
                    return@launchUiBusy
                }
                // Builds a new request from the last accepted one plus this product; the stored
                // request is replaced only if the server accepts it.
                val order = updateOrderRequestWithUpsell(orderRequest, productUIModel)

                // Without a selected location the coroutine ends here, before the order is
                // re-created or the cart changed.
                val location = userRepository.getSelectedLocation().firstOrNull() ?: return@launchUiBusy

                val refreshOrderDetailsResult = recreateOrderAndRefreshPaymentDetailsUponSuccess(order)
                // Errors were already written to the state by the re-create call, so only a
                // Success goes on to analytics and the local cart update.
                if (refreshOrderDetailsResult !is OrderResult.Success) return@launchUiBusy

                analyticsManager.trackCommerce(
                    AnalyticsAction.Commerce.AddToCart(
                        hostScreen = AnalyticsScreen.Payment,
                        product = CartProduct(
                            universalId = productUIModel.universalId,
                            name = productUIModel.name,
                            unitPrice = productUIModel.currentSizeNoModsUnitPrice + productUIModel.totalPriceModification,
                            quantity = productUIModel.quantity,
                            category = productUIModel.categoryName,
                            categoryId = productUIModel.categoryId
                        ),
                        productSize = productUIModel.sizes.firstOrNull { it.isSelected }?.name,
                        modificationsApplied = productUIModel.modificationsAppliedText,
                        restaurantCode = location.restaurantCode,
                        locationName = location.storeName
                    )
                )
                // The local cart is changed only after the server accepted the upsell order, so
                // cart and order stay in step.
                cartRepository.addItemToCart(productUIModel)
            }
        }
    }

    /**
     * Three guards run before any network call, each logging and returning: funds and credits
     * missing, an unknown id, or a toggle to the state the item is already in.
     */
    fun handleFundsCreditToggle(fundsCreditId: String, isChecked: Boolean) {
        val fundsAndCredits = _orderSummaryUiModel.value?.fundsCreditItems

        if(fundsAndCredits == null) {
            Timber.e(
                IllegalStateException(
                    "Fund / credit $fundsCreditId could not be toggled because " +
                            "funds / credits are null"
                )
            )
            return
        }

        val fundOrCredit = fundsAndCredits.firstOrNull { fundOrCredit ->
            fundOrCredit.id == fundsCreditId
        }

        if(fundOrCredit == null) {
            Timber.e(
                IllegalStateException(
                    "Fund / credit ID $fundsCreditId not found in order summary"
                )
            )
            return
        }

        if(fundOrCredit.isChecked == isChecked) {
            Timber.e(
                IllegalStateException(
                    "Fund / credit $fundsCreditId was toggled to $isChecked, " +
                            "but is already $isChecked"
                )
            )
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = CheckoutUiState.Loading()

            // The server applies the credit change first; the order is then re-created from the
            // last request so the summary reflects the new totals.
            val changeCreditStatusResult = userRepository.changeCreditStatus(fundOrCredit.id, isChecked)

            if (changeCreditStatusResult is NetworkResponse.Error) {
                Timber.e(changeCreditStatusResult.error, "Error creating order after changing funds & credits status")
                _uiState.value = CheckoutUiState.EmbeddedError(changeCreditStatusResult.asUiErrorType())
                return@launchUiBusy
            }

            recreateOrderAndRefreshPaymentDetailsUponSuccess(lastSuccessfulOrderRequest?.orderRequest)
        }
    }

    /**
     * Switches to a saved card, updating the model only when the card differs; either way credit
     * card becomes the selected method.
     */
    fun handleCreditCardChanged(selectedCard: PaymentMethodUiModel) {
        // Resolves to null when the current selection is a temporary card or no saved card, so any
        // saved card counts as a change.
        val selectedCreditCardId = (_paymentDetailsUiModel.value?.selectedPaymentMethod as? SelectedPayment.SavedCreditCard)?.cardDetails?.id

        if (selectedCard.id != selectedCreditCardId) {
            // Picking a saved card drops the temporary sentinel (a no-op when it is absent) and
            // adds the card id, which a set ignores if already present.
            creditCardIds -= TEMPORARY_CREDIT_CARD_ID
            creditCardIds += selectedCard.id

            // Keeps the current model's preload flag, defaulting to false when there is no model.
            selectedCreditCardPaymentMethod = SelectedPayment.SavedCreditCard(selectedCard, _paymentDetailsUiModel.value?.preload ?: false)
            _paymentDetailsUiModel.value = _paymentDetailsUiModel.value?.copy(
                selectedPaymentMethod = selectedCreditCardPaymentMethod
            )
        }
        setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
    }

    /**
     * A temporary card is held only in memory as encrypted details; the sentinel id makes it count
     * toward hasMultipleCreditCards.
     */
    fun handleTemporaryCardAdded(encryptedCardDetails: EncryptedCreditCardDetails) {
        creditCardIds += TEMPORARY_CREDIT_CARD_ID
        selectedCreditCardPaymentMethod = SelectedPayment.TemporaryCard(encryptedCardDetails)
        _paymentDetailsUiModel.value = _paymentDetailsUiModel.value?.copy(
            selectedPaymentMethod = selectedCreditCardPaymentMethod
        )
        setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
    }

    /**
     * Routes the encrypted card either to local temporary use or to saving through the use case,
     * depending on the flag set when the add-card flow opened.
     */
    fun handleNewPaymentMethod(paymentMethod: EncryptedCreditCardDetails) {
        if (_isTemporaryCard.value) {
            handleTemporaryCardAdded(paymentMethod)
        } else {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                _uiState.value = CheckoutUiState.Loading()
                // A save error becomes an embedded error; a saved card is selected through
                // handleCreditCardChanged, which also rebuilds Success and so replaces Loading.
                when(val result = newSavedPaymentMethodUseCase(paymentMethod, AnalyticsScreen.Payment)){
                    is NewPaymentMethodUseCaseResult.Error -> {
                        _uiState.value = CheckoutUiState.EmbeddedError(result.errorType)
                    }
                    is NewPaymentMethodUseCaseResult.Success -> {
                        handleCreditCardChanged(PaymentMethodUiModel.fromPaymentMethodDomainData(result.newPaymentMethod))
                        setSelectedPaymentMethod(PaymentMethod.CREDIT_CARD)
                    }
                }
            }
        }
    }

    /**
     * Stores the request before validating because confirmOrderCanBePlaced reads the field. The
     * history check can divert to the RecentOrder dialog instead of completing.
     */
    fun handlePlaceOrderRequest(placeOrderRequest: PlaceOrderRequest) {
        this.placeOrderRequest = placeOrderRequest
        if (!confirmOrderCanBePlaced(_uiState.value)) {
            _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = CheckoutUiState.Loading(true)

            val transactionHistoryResponse = orderRepository.getTransactionHistory()

            when (transactionHistoryResponse) {
                is NetworkResponse.Error -> {
                    Timber.e(transactionHistoryResponse.error, "Failed to get recent transactions")
                    _uiState.value = CheckoutUiState.EmbeddedError(transactionHistoryResponse.asUiErrorType())
                }
                is NetworkResponse.Success -> {
                    // When a recent restaurant transaction exists, the order is not completed; the
                    // RecentOrder state shows a dialog, and placeOrderFromDialogClicked continues
                    // from there.
                    if (transactionHistoryResponse.body.orders.hasRecentRestaurantTransaction()) {
                        _uiState.value = CheckoutUiState.RecentOrder
                    } else {
                        placeOrder()
                    }
                }
            }
        }
    }

    /**
     * A Google Pay failure is shown as an unknown embedded error.
     */
    fun handleGooglePayError(){
        _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
    }

    /**
     * Returns the raw state to Success after a dialog has been shown. placeOrderFromDialogClicked
     * needs that Success state to pass its check, so this must run first.
     */
    fun handleDialogDisplayed() {
        _uiState.value = successStateOrNull()
    }

    /**
     * Reuses the request stored by handlePlaceOrderRequest and skips the transaction-history check
     * the user has just confirmed past.
     */
    fun placeOrderFromDialogClicked() {
        if (!confirmOrderCanBePlaced(_uiState.value)) {
            _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = CheckoutUiState.Loading(true)
            placeOrder()
        }
    }

    /**
     * Retries re-creation from the last accepted request; on success this also reloads payment
     * details.
     */
    fun handleErrorReloadClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            recreateOrderAndRefreshPaymentDetailsUponSuccess(lastSuccessfulOrderRequest?.orderRequest)
        }
    }

    /**
     * Because the field is set before the rebuild, the default-selection branch in
     * successStateOrNull is skipped.
     */
    fun setSelectedPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethod = paymentMethod
        // Re-evaluate the success state with the newly selected payment method
        _uiState.value = successStateOrNull()
    }

    /**
     * Only stores the flag; the flag is read when the next card arrives in handleNewPaymentMethod.
     */
    fun setIsTemporaryCard(isTemporaryCard: Boolean) {
        _isTemporaryCard.value = isTemporaryCard
    }

    /**
     * Records whether the card will be temporary, then fetches the bottom-sheet data and shows it,
     * or shows the error dialog on failure.
     */
    fun onAddCardClick(isTemporaryCard: Boolean) {
        _isTemporaryCard.value = isTemporaryCard
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _showTransparentProgressIndicator.value = true
            val result = addCreditCardUseCase()
            if (result is ScootersResult.Success) {
                _showTransparentProgressIndicator.value = false
                _showCreditCardBottomSheetEvent.value = UiEvent.Triggered(result.data)
            } else if (result is ScootersResult.Error) {
                _showTransparentProgressIndicator.value = false
                onAddCardError()
            }
        }
    }

    /**
     * Raises the error dialog; it stays raised until onShowErrorDialogEventConsumed resets it.
     */
    fun onAddCardError() {
        _showErrorDialogEvent.value = UiEvent.Triggered(Unit)
    }

    /**
     * Must be called after the sheet is shown, so a new collector does not replay the Triggered
     * value.
     */
    fun onShowCreditCardBottomSheetEventConsumed() {
        _showCreditCardBottomSheetEvent.value = UiEvent.Consumed
    }

    fun onShowErrorDialogEventConsumed() {
        _showErrorDialogEvent.value = UiEvent.Consumed
    }

    /**** PRIVATE FUNCTIONS ****/
    private suspend fun placeOrder() {
        // Completes the server order created most recently, using the id from the arguments or
        // from the last successful re-creation.
        val orderId = lastSuccessfulOrderRequest?.orderId
        if (orderId == null) {
            Timber.e(IllegalStateException("Cannot place order, order ID is null"))
            return
        }

        // These guards only log and return, leaving the state as the caller set it.
        if (placeOrderRequest == null) {
            Timber.e(IllegalStateException("Cannot place order, placeOrderRequest is null"))
            return
        }

        // The not-null assertion is needed because a mutable property cannot be smart cast; the
        // null case returned just above.
        val completeOrderResult = orderRepository.completeOrder(orderId, placeOrderRequest!!)

        if (completeOrderResult is OrderResult.Success) {
            _uiState.value = CheckoutUiState.OrderPlaced(completeOrderResult.body)
        } else if (completeOrderResult is OrderResult.Error) {
            // A list of unavailable items takes precedence over the generic error path, so the
            // cart is cleaned and a dedicated state is shown.
            val menuItemIds = completeOrderResult.unavailableMenuItemIdsOrNull()

            if (menuItemIds != null) {
                Timber.e("Items not available in cart")
                // It is known that some items are not available, proceed with removing them from cart
                removeUnavailableMenuItemsFromCart(menuItemIds)
                _uiState.value = CheckoutUiState.ItemsNotAvailableError
            } else {
                Timber.e(completeOrderResult.result.errorThrowableOrNull(), "Error placing order")

                // Request errors carry the server's message details into the UI; any other failure
                // is shown as a non-request networking error.
                val errorType = if (completeOrderResult.result.isRequestError()) {
                    UiErrorType.RequestError(
                        completeOrderResult.result.requestErrorMessageDetailsOrNull())
                } else {
                    UiErrorType.NonRequestNetworkingError
                }
                _uiState.value = CheckoutUiState.EmbeddedError(errorType)
            }
        }
    }

    /**
     * Shows Loading, then replaces it with either an embedded error or a rebuilt Success from
     * fresh payment details.
     */
    private suspend fun getPaymentDetails() {
        _uiState.value = CheckoutUiState.Loading()
        when(val getPaymentDetailsResult = getPaymentDetailsUseCase()){
            is GetPaymentDetailsUseCaseResult.Error -> {
                Timber.e(getPaymentDetailsResult.throwable, "GetPaymentDetails error")
                _uiState.value = CheckoutUiState.EmbeddedError(getPaymentDetailsResult.errorType)
            }
            is GetPaymentDetailsUseCaseResult.Success -> {
                // Passes the current card choice into the rebuild, so a card already chosen is
                // handed to the new model.
                _paymentDetailsUiModel.value = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                    getPaymentDetailsResult.paymentDetails,
                    selectedCreditCardPaymentMethod
                )
                _uiState.value = successStateOrNull()
                // Only when nothing has been chosen yet is the selection taken from the freshly
                // built model.
                if (selectedCreditCardPaymentMethod == null) {
                    selectedCreditCardPaymentMethod = _paymentDetailsUiModel.value!!.selectedPaymentMethod
                }
            }
        }
    }

    /**
     * A null request is logged and gives null, which the caller turns into an unknown error.
     */
    private suspend fun createOrderResultOrNull(orderRequest: CreateOrderRequestBody?): OrderResult<OrderSummaryDto>? {
        if (orderRequest == null) {
            Timber.e(IllegalStateException("Cannot create order, order request is null"))
            return null
        }
        return orderRepository.createOrder(orderRequest)
    }

    /**
     * Returns null when there is no request; otherwise returns the OrderResult, Error included,
     * after writing the matching state, so callers must check for Success themselves.
     */
    private suspend fun recreateOrderAndRefreshPaymentDetailsUponSuccess(orderRequest: CreateOrderRequestBody?): OrderResult<OrderSummaryDto>? {
        _uiState.value = CheckoutUiState.Loading()

        val createOrderResultResponse = createOrderResultOrNull(orderRequest)

        if (createOrderResultResponse == null) {
            _uiState.value = CheckoutUiState.EmbeddedError(UiErrorType.UnknownError)
            return null
        }

        // The returned value is the server result in both branches; the state changes are side
        // effects.
        return createOrderResultResponse.let { createOrderResult ->
            if (orderRequest == null) {
                Timber.e(IllegalStateException("Cannot recreate order, order request is null"))
                return@let null
            }
            when (createOrderResult) {
                is OrderResult.Error -> {
                    // Unavailable items follow the same path as in placeOrder: analytics and
                    // removal from the cart, then the ItemsNotAvailableError state.
                    val unavailableMenuItemIds = createOrderResult.unavailableMenuItemIdsOrNull()
                    if (unavailableMenuItemIds != null) {
                        Timber.e("Items not available in cart")
                        // It is known that some items are not available, proceed with removing them from cart
                        removeUnavailableMenuItemsFromCart(unavailableMenuItemIds)
                        _uiState.value = CheckoutUiState.ItemsNotAvailableError
                    } else {
                        Timber.e(createOrderResult.result.errorThrowableOrNull(), "Error recreating order")

                        val uiError = if (createOrderResult.result.isRequestError()) {
                            UiErrorType.RequestError(createOrderResult.result.requestErrorMessageDetailsOrNull())
                        } else {
                            UiErrorType.NonRequestNetworkingError
                        }
                        _uiState.value = CheckoutUiState.EmbeddedError(uiError)
                    }
                    createOrderResult
                }
                is OrderResult.Success -> {
                    // Summary, upsell list and the last accepted request are updated together, so
                    // later toggles or upsell additions build on this exact order.
                    _orderSummaryUiModel.value = OrderSummaryUiModel.fromOrderSummaryDto(createOrderResult.body)
                    listOfUpsellItems = createOrderResult.body.upsell?.items
                    lastSuccessfulOrderRequest = OrderRequestMeta(orderRequest, createOrderResult.body.orderId)
                    // Get fresh Payment Details
                    getPaymentDetails()
                    createOrderResult
                }
            }
        }
    }

    /**
     * Defaults read the current model values; the combine passes its latest emissions instead. The
     * call can also assign a default to selectedPaymentMethod, so building a state is not free of
     * side effects.
     */
    private fun successStateOrNull(
        orderSummaryUiModel: OrderSummaryUiModel? = _orderSummaryUiModel.value,
        paymentDetailsUiModel: PaymentDetailsUiModel? = _paymentDetailsUiModel.value
    ): CheckoutUiState.Success? {

        // Either model missing yields null, and uiState then exposes null to the screen.
        if (orderSummaryUiModel == null || paymentDetailsUiModel == null) return null

        // Worked example: a paid order with no selected method gives needsToSave true, so the add
        // option shows, credit-card ordering is blocked, and the default becomes GOOGLE_PAY if
        // available, otherwise null.
        val needsToSaveSelectedPaymentInformation = orderSummaryUiModel.isPaymentRequired
                && paymentDetailsUiModel.selectedPaymentMethod == null
        val showAddPaymentOption = needsToSaveSelectedPaymentInformation
                || (orderSummaryUiModel.isPaymentRequired && !hasMultipleCreditCards)
        // With a selected card and ids {a, b, c}, the view-more option shows, the add option
        // hides, and the default is CREDIT_CARD.
        val showViewMoreOptions = orderSummaryUiModel.isPaymentRequired && hasMultipleCreditCards

        // Once set by the user or by this default, the selection is left alone on later rebuilds.
        if(selectedPaymentMethod == null) {
            selectedPaymentMethod = if(orderSummaryUiModel.isPaymentRequired) {
                if(!needsToSaveSelectedPaymentInformation) {
                    PaymentMethod.CREDIT_CARD
                } else {
                    if(isGooglePayAvailable) {
                        PaymentMethod.GOOGLE_PAY
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }

        // Google Pay availability and method come from the navigation arguments and do not change
        // during the screen's life.
        return CheckoutUiState.Success(
            orderSummary = orderSummaryUiModel,
            paymentDetails = paymentDetailsUiModel,
            canPlaceOrderWithCreditCard = !needsToSaveSelectedPaymentInformation,
            showViewMoreOptions = showViewMoreOptions,
            showAddPaymentOption = showAddPaymentOption,
            isGooglePayAvailable = isGooglePayAvailable,
            googlePayPaymentMethod = googlePayPaymentMethod,
            selectedPaymentMethod = selectedPaymentMethod,
        )
    }

    /**
     * Reads the cart item synchronously, so it must run before the items are removed from the
     * cart.
     */
    private fun callRemoveCartAnalytics(cartItemId: String) {
        val productToDelete = cartRepository.getItemInCart(cartItemId)

        if(productToDelete == null) {
            Timber.e(IllegalStateException("Cannot call remove cart analytics, item not found in cart"))
            return
        }

        // Launched in the injected application scope rather than viewModelScope, so clearing this
        // ViewModel does not cancel the event.
        applicationScope.launch {
            // The event is dropped when no location is available.
            val location = selectedLocation.firstOrNull() ?: return@launch

            analyticsManager.trackCommerce(
                AnalyticsAction.Commerce.RemoveFromCart(
                    hostScreen = AnalyticsScreen.Cart,
                    product = CartProduct(
                        universalId = productToDelete.productDetailUiModel.universalId,
                        name = productToDelete.productDetailUiModel.name,
                        unitPrice = productToDelete.productDetailUiModel.currentSizeNoModsUnitPrice + productToDelete.productDetailUiModel.totalPriceModification,
                        quantity = productToDelete.productDetailUiModel.quantity,
                        category = productToDelete.productDetailUiModel.categoryName,
                        categoryId = productToDelete.productDetailUiModel.categoryId
                    ),
                    productSize = productToDelete.productDetailUiModel.sizes.firstOrNull { it.isSelected }?.name,
                    modificationsApplied = productToDelete.productDetailUiModel.modificationsAppliedText,
                    restaurantCode = location.restaurantCode,
                    locationName = location.storeName
                )
            )
        }
    }

    /**
     * Yields ids only for an OrderApiError whose body is an ErrorResponse with the one error code
     * compared here; the details text is decoded into menu item ids. Every other error yields
     * null.
     */
    private fun OrderResult<*>.unavailableMenuItemIdsOrNull(): List<String>? {
        if (this is OrderResult.Error
            && result is OrderErrorResult.OrderApiError
            && result.networkResponseError.body is ErrorResponse) {
            return if ((result.networkResponseError.body as ErrorResponse).code == "SC4201") {
                decodeUnavailableItems((result.networkResponseError.body as ErrorResponse).details ?: "")
            } else {
                null
            }
        }
        return null
    }

    /**
     * Remove all of a list of menu item ids from the CartItems
     */
    private fun removeUnavailableMenuItemsFromCart(menuItemIds: List<String>) {
        // Sends one removal event per matching cart item before the bulk removal, since the lookup
        // needs the items still present.
        for (menuItemId in menuItemIds) {
            cartRepository.getItemsInCartByMenuItemId(menuItemId)?.forEach { cartItem ->
                callRemoveCartAnalytics(cartItem.id)
            }
        }
        cartRepository.removeFromCartByMenuItemIds(menuItemIds)
    }

    /**
     * Checks run in order: a stored request, a Success state, card readiness for credit-card
     * requests only, then a last accepted order.
     */
    private fun confirmOrderCanBePlaced(currentUiState: CheckoutUiState?): Boolean {
        // A missing request fails without logging, unlike the other checks.
        if (placeOrderRequest == null) return false
        return if (currentUiState !is CheckoutUiState.Success) {
            Timber.e(IllegalStateException("Cannot place order, current UI state is not success"))
            false
        } else if (placeOrderRequest is PlaceOrderRequest.CreditCard
            && !currentUiState.canPlaceOrderWithCreditCard
        ) {
            Timber.e(IllegalStateException("Cannot place order, is missing required details"))
            false
        } else if (lastSuccessfulOrderRequest == null) {
            Timber.e(IllegalStateException("Cannot place order, order request is null"))
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * Sentinel entry in creditCardIds for a temporary card; added when one is entered and
         * removed when a saved card is chosen.
         */
        private const val TEMPORARY_CREDIT_CARD_ID = "tempCreditCardId"
    }
}
