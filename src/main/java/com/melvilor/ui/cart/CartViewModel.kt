/*
 * Drives the cart screen by turning the selected location, the locally stored cart items, the tip
 * and an optional reward id into a cart summary request, fetching the summary, and deriving both
 * the on-screen cart model and the create-order request from the returned data. Combined
 * StateFlows carry this data, and cartSummaryDomainData is the one shared value that
 * fetchCartSummary writes and that the UI model and order request read. User actions such as
 * quantity changes and reward toggles change local state and then refetch the summary, cancelling
 * any fetch still pending. Checkout loads payment details and methods in parallel, creates the
 * order, and reports progress and failures through one-shot UiEvent flows, which go back to
 * Consumed through the matching callbacks.
 */
package com.melvilor.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.analytics.CartProduct
import com.melvilor.analytics.CheckoutProduct
import com.melvilor.data.CartRepository
import com.melvilor.data.OrderRepository
import com.melvilor.data.PaymentRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.CartItem
import com.melvilor.data.models.CartSummaryDomainData
import com.melvilor.data.models.OrderErrorResult
import com.melvilor.data.models.OrderResult
import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.errorThrowableOrNull
import com.melvilor.data.models.isRequestError
import com.melvilor.data.models.requestErrorMessageDetailsOrNull
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.GetPaymentMethodsUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.GetPaymentMethodsUseCaseResult
import com.melvilor.models.MessageDetails
import com.melvilor.models.UiErrorType
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.cart.models.CartItemUiModel
import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.cart.models.CartUiState
import com.melvilor.ui.cart.models.Order
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.utils.buildCartSummaryRequestFromLocalCartItems
import com.melvilor.utils.buildCreateOrderRequestFromCartSummaryItems
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.decodeUnavailableItems
import com.melvilor.utils.dollarsToCents
import com.melvilor.utils.dollarsUiFormat
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Injected through Hilt; the internal members are visible to code in the same module, while the
 * screen observes the public flows and calls the public handlers.
 */
@HiltViewModel
@Suppress("TooManyFunctions")
class CartViewModel @Inject constructor(
    private val userRepository: UserRepository,
    internal val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    private val orderRepository: OrderRepository,
    private val rewardRepository: RewardRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    internal val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    internal val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    internal val paymentRepository: PaymentRepository
) : ViewModel() {
    fun onScreenView() {
        analyticsManager.trackScreenView(AnalyticsAction.ScreenView.Cart)
    }

    /**
     * Emits the selected location while collected, starting from null, and keeps the upstream
     * alive for 5 seconds after the last collector leaves.
     */
    val selectedLocation = userRepository.getSelectedLocation()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Pairs the two store address lines, or holds null when no location is selected; Eagerly keeps
     * it current even with no collector.
     */
    val selectedLocationAddressesPair = userRepository.getSelectedLocation()
        .map { location -> location?.let { it.storeAddressFirst to it.storeAddressSecond } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Started eagerly so its value tracks the repository without waiting for a collector, which
     * the synchronous read in getLocationChanged and the combines below rely on.
     */
    private val selectedLocationId = userRepository.getSelectedLocation()
        .map { location -> location?.restaurantId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Reward id to send with the next summary request; handleRewardToggle sets it only for the
     * duration of one fetch.
     */
    private val rewardIdToApply = MutableStateFlow<String?>(null)

    /**
     * Rebuilt whenever the location, the local items or the reward id changes; fetchCartSummary
     * reads only its current value, so a change here does not by itself start a fetch.
     */
    internal val cartSummaryRequest = combine(
        selectedLocationId,
        cartRepository.getLocalCartItems(),
        rewardIdToApply
    ) { selectedLocationId, localCartItems, rewardIdToApply ->
        if (!hasRequiredDataToProcessMoaRequest(localCartItems, selectedLocationId)) {
            // With no items or no location the request is null, and fetchCartSummary then skips
            // the network call.
            return@combine null
        }
        // The check above returned null for a missing id, so orEmpty never substitutes a value
        // here.
        buildCartSummaryRequestFromLocalCartItems(
            selectedLocationId = selectedLocationId.orEmpty(),
            cartItems = localCartItems,
            rewardIdToApply = rewardIdToApply
        )
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Last summary returned by the server; null before the first success, after a failed fetch or
     * once the cart is emptied. Both the order request and the UI model derive from it.
     */
    internal val cartSummaryDomainData = MutableStateFlow<CartSummaryDomainData?>(null)
    /**
     * Order request built from the server summary items rather than the local items, with the tip
     * in cents computed against the server subtotal.
     */
    private val createOrderRequest = combine(
        cartRepository.getLocalCartItems(),
        cartRepository.getOrderTip(),
        selectedLocationId,
        cartSummaryDomainData
    ) { localCartItems, orderTip, selectedLocationId, cartSummaryDomainData ->
        if (!hasRequiredDataToProcessMoaRequest(localCartItems, selectedLocationId)) {
            return@combine null
        }

        // Stays null until a summary is available, which makes handleContinueToPaymentClick show
        // an unknown error instead of creating an order.
        cartSummaryDomainData?.let {
            buildCreateOrderRequestFromCartSummaryItems(
                selectedLocationId = selectedLocationId.orEmpty(),
                tipAmount = calculateOrderTipInCents(
                    cartSummarySubtotal = cartSummaryDomainData.subtotal,
                    orderTip = orderTip
                ),
                orderItems = cartSummaryDomainData.items
            )
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * True from the moment updateItemQuantity starts until a fetch job reaches its end, and passed
     * into the cart model.
     */
    internal val updateItemQuantityInProgress = MutableStateFlow(false)
    /**
     * Null when there is no summary or the local cart is empty; otherwise the formatted cart the
     * screen shows.
     */
    internal val _cartUiModel: StateFlow<CartUiModel?> = combine(
        cartRepository.getOrderTip(),
        selectedLocationId,
        cartSummaryDomainData,
        updateItemQuantityInProgress
    ) { orderTip, selectedLocationId, cartSummaryDomainData, updateItemQuantityInProgress ->
        buildCartUiModel(
            selectedLocationId = selectedLocationId,
            cartSummaryDomainData = cartSummaryDomainData,
            orderTip = orderTip,
            updateItemQuantityInProgress = updateItemQuantityInProgress
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Base state written by the error paths and reset helpers; uiState overlays the cart model on
     * it.
     */
    internal val _uiState = MutableStateFlow<CartUiState>(CartUiState.EmptyCart)

    /**
     * Example: with _uiState at EmptyCart and a non-null cart model the screen sees CartWithItems;
     * with EmbeddedError or ItemsNotAvailableError the error state wins whatever the model; with a
     * null model the base state passes through unchanged.
     */
    val uiState = combine(_uiState, _cartUiModel) { state, cartUiModel ->
        when {
            cartUiModel == null -> state
            state is CartUiState.EmptyCart || state is CartUiState.CartWithItems ->
                CartUiState.CartWithItems(cartUiModel)
            else -> state
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            CartUiState.EmptyCart
        )

    /**
     * Raised while a summary fetch requested with the indicator flag, or a whole reward toggle, is
     * running.
     */
    internal val _showTransparentProgressIndicator = MutableStateFlow(false)
    val showTransparentProgressIndicator = _showTransparentProgressIndicator.asStateFlow()

    /**
     * Each event flow holds Triggered until the screen calls the matching on...Consumed method,
     * which sets it back to Consumed.
     */
    private val _orderProcessingStartedEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val orderProcessingStartedEvent = _orderProcessingStartedEvent.asStateFlow()

    /**
     * Carries the created Order on success and null on each failure path of checkout.
     */
    private val _orderProcessingFinishedEvent = MutableStateFlow<UiEvent<Order?>>(UiEvent.Consumed)
    val orderProcessingFinishedEvent = _orderProcessingFinishedEvent.asStateFlow()

    /**
     * Carries the id of the cart item whose removal the user has to confirm.
     */
    private val _removeCartItemConfirmationEvent = MutableStateFlow<UiEvent<String>>(UiEvent.Consumed)
    val removeCartItemConfirmationEvent = _removeCartItemConfirmationEvent.asStateFlow()

    /**
     * Carries the message for the error dialog; the payload type is nullable.
     */
    internal val _errorDialogEvent = MutableStateFlow<UiEvent<MessageDetails?>>(UiEvent.Consumed)
    val errorDialogEvent = _errorDialogEvent.asStateFlow()

    /**
     * Only the latest summary fetch is kept; starting a new one cancels the previous job.
     */
    private var fetchCartSummaryJob: Job? = null

    /**
     * Loads the summary as soon as the view model is created, unless the cart is already empty.
     */
    init {
        fetchCartSummary()
    }

    /**
     * Requests a new server summary for the current request value; with debounce the read waits
     * 500 ms, so rapid calls collapse into one, because each call cancels the previous job before
     * it reaches the network.
     */
    fun fetchCartSummary(
        debounce: Boolean = false,
        showTransparentProgressIndicator: Boolean = false
    ) {
        // An empty cart needs no summary; the existing job and flags are left untouched.
        if (cartRepository.isCartEmpty()) {
            return
        }

        fetchCartSummaryJob?.cancel()
        fetchCartSummaryJob = viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            if (debounce) {
                delay(FETCH_CART_SUMMARY_DEBOUNCE_INTERVAL_MS)
            }

            // Read after the delay so that changes made during it, such as a new quantity or
            // reward id, are included.
            val cartSummaryRequestValue = cartSummaryRequest.value
            if (cartSummaryRequestValue != null) {
                if (showTransparentProgressIndicator) {
                    _showTransparentProgressIndicator.value = true
                }

                // On success the summary replaces the shared data and an embedded error from an
                // earlier failure gives way to the cart; on failure the data is cleared, which
                // nulls the cart model and the order request, and the error becomes the screen
                // state.
                when (val result = cartRepository.getCartSummary(cartSummaryRequestValue)) {
                    is ScootersResult.Success -> {
                        cartSummaryDomainData.value = result.data
                        if (_uiState.value is CartUiState.EmbeddedError) resetToDefaultCartState()
                    }

                    is ScootersResult.Error -> {
                        cartSummaryDomainData.value = null
                        _uiState.value = CartUiState.EmbeddedError(
                            result.uiErrorType ?: UiErrorType.UnknownError
                        )
                    }
                }

                if (showTransparentProgressIndicator) {
                    _showTransparentProgressIndicator.value = false
                }
            }
            // Cleared even when there was no request to send, so the busy mark does not stay on.
            updateItemQuantityInProgress.value = false
        }
    }

    /**
     * Changes a reward's status on the server, then refetches the summary with that reward id
     * applied, keeping the transparent indicator up for the whole sequence.
     */
    fun handleRewardToggle(
        rewardId: String,
        enabled: Boolean
    ) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _showTransparentProgressIndicator.value = true

            val rewardUpdateResult = rewardRepository.changeRewardStatus(
                rewardId = rewardId,
                enabled = enabled
            )

            when (rewardUpdateResult) {
                is ScootersResult.Success -> {
                    // The reward id is part of the summary request only while it is set here.
                    // The debounce lets the request pick up the id before the job reads it, and the
                    // id is cleared once that job has ended.
                    rewardIdToApply.value = rewardId
                    fetchCartSummary(debounce = true, showTransparentProgressIndicator = true)
                    fetchCartSummaryJob?.join()
                    rewardIdToApply.value = null
                }

                is ScootersResult.Error -> {
                    // A failed status change shows an embedded error and skips the refetch.
                    _uiState.value = CartUiState.EmbeddedError(
                        rewardUpdateResult.uiErrorType ?: UiErrorType.UnknownError
                    )
                }
            }

            // Cleared on both paths; the nested fetch also clears it on its own once its request
            // finishes.
            _showTransparentProgressIndicator.value = false
        }
    }

    fun setOrderTip(orderTip: SelectionAmount) {
        cartRepository.setOrderTip(orderTip)
    }

    /**
     * Changes the quantity of one local cart item and schedules a debounced summary refresh.
     */
    fun updateItemQuantity(cartItemId: String, quantity: Int, shouldRemoveItem: Boolean = false) {
        // Cancelling first keeps a pending fetch from writing a summary based on the old quantity.
        fetchCartSummaryJob?.cancel()
        updateItemQuantityInProgress.value = true

        // A quantity of 0 removes the item right away only when shouldRemoveItem is set;
        // otherwise the user is asked to confirm the removal first
        if (quantity == 0) {
            if (shouldRemoveItem) {
                // Analytics runs before the removal because callRemoveCartAnalytics looks the item
                // up synchronously and would find nothing afterwards.
                callRemoveCartAnalytics(cartItemId)
                cartRepository.removeFromCartByCartItemId(cartItemId)

                // Removing the last item goes straight to the empty state, since fetchCartSummary
                // would return early on an empty cart anyway.
                if (cartRepository.isCartEmpty()) {
                    setEmptyCartState()
                    return
                }
            } else {
                _removeCartItemConfirmationEvent.value = UiEvent.Triggered(cartItemId)
                return
            }
        } else {
            // An unknown id ends the call without a refetch.
            val itemInCart = cartRepository.getItemInCart(cartItemId) ?: return
            val updatedCartItem = itemInCart.copy(
                productDetailUiModel = itemInCart.productDetailUiModel.copy(
                    quantity = quantity
                )
            )

            cartRepository.updateItem(updatedCartItem)
        }

        fetchCartSummary(
            debounce = true,
            showTransparentProgressIndicator = true
        )
    }

    /**
     * Null until a location is selected; otherwise wraps its restaurant id with the flag set to
     * true.
     */
    fun getLocationChanged(): LocationChanged? {
        return selectedLocationId.value?.let { LocationChanged(it, true) }
    }

    @Suppress("Deprecation")
    fun handleContinueToPaymentClick(buttonText: String) {
        analyticsManager.trackNavigation(
            AnalyticsAction.Navigation.TappedContinueToPayment(
                AnalyticsScreen.Cart, buttonText
            )
        )

        // No request means no summary, no items or no location, so checkout stops with a generic
        // error dialog before any network work.
        val createOrderRequestValue = createOrderRequest.value
        if (createOrderRequestValue == null) {
            _errorDialogEvent.value = UiEvent.Triggered(
                UiErrorType.UnknownError.errorMessageDetailsOrNull()
            )
            return
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _orderProcessingStartedEvent.value = UiEvent.Triggered(Unit)

            // Reads the first emitted location once; a missing location leaves merchantId null,
            // and the availability check then gets an empty string.
            val merchantId = userRepository.getSelectedLocation().first()?.merchantId
            // The three lookups run concurrently; details and methods are awaited in turn, and
            // each error path below returns before the order is created.
            val paymentDetailsResult = async { getPaymentDetailsUseCase() }
            val paymentMethodsResult = async { getPaymentMethodsUseCase() }
            val isGooglePayAvailableDeferred = async {
                paymentRepository.isGooglePayAvailable(merchantId.orEmpty())
            }

            val paymentDetails = when (val result = paymentDetailsResult.await()) {
                is GetPaymentDetailsUseCaseResult.Success -> {
                    result.paymentDetails
                }

                is GetPaymentDetailsUseCaseResult.Error -> {
                    Timber.e(
                        result.throwable,
                        "Failed to retrieve user's payment details"
                    )
                    // Failures first finish processing with a null order and then raise the error
                    // dialog.
                    _orderProcessingFinishedEvent.value = UiEvent.Triggered(null)
                    _errorDialogEvent.value = UiEvent.Triggered(
                        result.errorType.errorMessageDetailsOrNull()
                    )
                    return@launchUiBusy
                }
            }

            val paymentMethods = when (val result = paymentMethodsResult.await()) {
                is GetPaymentMethodsUseCaseResult.Success -> {
                    result.paymentMethods
                }

                is GetPaymentMethodsUseCaseResult.Error -> {
                    Timber.e(
                        result.throwable,
                        "Failed to retrieve user's payment methods"
                    )
                    _orderProcessingFinishedEvent.value = UiEvent.Triggered(null)
                    _errorDialogEvent.value = UiEvent.Triggered(
                        result.errorType.errorMessageDetailsOrNull()
                    )
                    return@launchUiBusy
                }
            }
            // Only the ids of the saved payment methods are passed on, as a set.
            val methodIds = paymentMethods.map(PaymentMethodDomainData::id).toSet()

            val createOrderResult = orderRepository.createOrder(createOrderRequestValue)
            if (createOrderResult is OrderResult.Error) {
                _orderProcessingFinishedEvent.value = UiEvent.Triggered(null)
                // For an API error whose body carries the code checked here, the body details are
                // treated as the encoded unavailable items: those items leave the local cart and
                // the state switches to ItemsNotAvailableError without an error dialog.
                if (createOrderResult.result is OrderErrorResult.OrderApiError) {
                    val errorResponse = createOrderResult.result.networkResponseError.body
                    if (errorResponse?.code == "SC4201") {
                        removeUnavailableItemsFromCart(errorResponse?.details.orEmpty())

                        _uiState.value = CartUiState.ItemsNotAvailableError
                        return@launchUiBusy
                    }
                }
                Timber.e(
                    createOrderResult.result.errorThrowableOrNull(),
                    "Failed to create and validate order"
                )
                // Other failures show a request error with the server details when the result is a
                // request error, otherwise a generic networking error.
                val uiErrorType = if (createOrderResult.result.isRequestError()) {
                    UiErrorType.RequestError(createOrderResult.result.requestErrorMessageDetailsOrNull())
                } else {
                    UiErrorType.NonRequestNetworkingError
                }
                _errorDialogEvent.value = UiEvent.Triggered(
                    uiErrorType.errorMessageDetailsOrNull()
                )
                return@launchUiBusy
            }
            // Checkout analytics is sent only once the order was created.
            callCartAnalytics()

            // Awaited only here, so a slow availability check does not hold up order creation.
            val isGooglePayAvailable = isGooglePayAvailableDeferred.await()
            // A failed support lookup is tolerated: a non-success result leaves
            // googlePayPaymentMethod null, as does a list with no method of type googlepay.
            val supportedPaymentMethodsResult = paymentRepository.getSupportedPaymentMethods(merchantId, true)
            val supportedPaymentMethods = (supportedPaymentMethodsResult as? ScootersResult.Success)?.data
            val googlePayPaymentMethod = supportedPaymentMethods
                ?.paymentMethods
                ?.firstOrNull { paymentMethod -> paymentMethod.type == "googlepay" }
            // Once the error branch has returned, the result is cast to Success to build the Order
            // handed to the screen.
            _orderProcessingFinishedEvent.value = UiEvent.Triggered(
                Order(
                    orderRequest = createOrderRequestValue,
                    orderSummary = (createOrderResult as OrderResult.Success).body,
                    paymentDetailsDomainData = paymentDetails,
                    creditCardIds = methodIds,
                    isGooglePayAvailable = isGooglePayAvailable,
                    googlePayPaymentMethod = googlePayPaymentMethod
                )
            )
        }
    }

    /**
     * Puts the base state back to the cart, or to EmptyCart when there is no cart model.
     */
    fun handlePostOrderCreatedNavigation() {
        resetToDefaultCartState()
    }

    /**
     * Returns to the default cart state and clears the cart summary message
     */
    fun onErrorDialogDisplayed() {
        resetToDefaultCartState()

        // A null summary stays null; otherwise only the message is cleared, which rebuilds the
        // cart model without it.
        cartSummaryDomainData.value = cartSummaryDomainData.value?.copy(message = null)
    }

    /**
     * Called after unavailable items were removed: an empty cart goes to the empty state,
     * otherwise the cart is shown again and its summary refetched with the remaining items.
     */
    fun onItemsUnavailableErrorRetryClick() {
        if (cartRepository.isCartEmpty()) {
            setEmptyCartState()
        } else {
            resetToDefaultCartState()
            fetchCartSummary()
        }
    }

    /**
     * These four methods set their events back to Consumed once the screen has acted on them.
     */
    fun onOrderProcessingStartedEventConsumed() {
        _orderProcessingStartedEvent.value = UiEvent.Consumed
    }

    fun onOrderProcessingFinishedEventConsumed() {
        _orderProcessingFinishedEvent.value = UiEvent.Consumed
    }

    fun onRemoveCartItemConfirmationEventConsumed() {
        _removeCartItemConfirmationEvent.value = UiEvent.Consumed
    }

    fun onErrorDialogEventConsumed() {
        _errorDialogEvent.value = UiEvent.Consumed
    }

    /**
     * Clearing the summary also nulls the cart model and order request, so uiState stays
     * EmptyCart.
     */
    private fun setEmptyCartState() {
        cartSummaryDomainData.value = null
        _uiState.value = CartUiState.EmptyCart
    }

    /**
     * Uses the current cart model value; without one the state falls back to EmptyCart, and either
     * way any error state is dropped.
     */
    private fun resetToDefaultCartState() {
        val cartUiModel = _cartUiModel.value
        _uiState.value = if (cartUiModel != null) {
            CartUiState.CartWithItems(cartUiModel)
        } else {
            CartUiState.EmptyCart
        }
    }

    /**
     * Builds the checkout event from the local cart items rather than the server summary, so the
     * subtotal and tip here come from local prices.
     */
    private suspend fun callCartAnalytics() {
        // Takes the first emission only; a null emission sends nothing.
        val cartItems = cartRepository.getLocalCartItems().firstOrNull() ?: return
        val tip = cartRepository.getOrderTip().value
        val subtotal = calculateLocalCartSubtotalInCents(cartItems)
        // Example: a local subtotal of 2000 cents with a Fixed tip of 10 gives 200 cents, reported
        // in dollars together with the tip selection itself.
        val tipInCents = calculateOrderTipInCents(subtotal, tip)

        analyticsManager.trackCommerce(
            AnalyticsAction.Commerce.Checkout(
                AnalyticsScreen.Cart,
                cartItems.map { cartItem ->
                    val productDetailUiModel = cartItem.productDetailUiModel
                    CheckoutProduct(
                        universalId = productDetailUiModel.universalId,
                        name = productDetailUiModel.name,
                        unitPrice = productDetailUiModel.currentSizeNoModsUnitPrice + productDetailUiModel.totalPriceModification,
                        quantity = productDetailUiModel.quantity,
                        category = productDetailUiModel.categoryName,
                        categoryId = productDetailUiModel.categoryId,
                        modificationsApplied = productDetailUiModel.modificationsAppliedText,
                        productSize = productDetailUiModel.sizes.firstOrNull { size ->
                            size.isSelected
                        }?.name
                    )
                },
                userRepository.getSelectedLocation().first()?.restaurantCode,
                userRepository.getSelectedLocation().first()?.storeName.orEmpty(),
                tipInCents.centsToDollars(),
                tip,
                subtotal.centsToDollars()
            )
        )
    }

    /**
     * Looks the item up before launching because callers remove it right after this call returns;
     * the coroutine only uses the captured item.
     */
    private fun callRemoveCartAnalytics(cartItemId: String) {
        val removedCartItem = cartRepository.getItemInCart(cartItemId) ?: return
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Without a selected location no event is sent.
            val selectedLocation = userRepository.getSelectedLocation().first() ?: return@launchUiBusy
            val productDetailUiModel = removedCartItem.productDetailUiModel

            analyticsManager.trackCommerce(
                AnalyticsAction.Commerce.RemoveFromCart(
                    AnalyticsScreen.Cart,
                    CartProduct(
                        universalId = productDetailUiModel.universalId,
                        name = productDetailUiModel.name,
                        unitPrice = productDetailUiModel.currentSizeNoModsUnitPrice + productDetailUiModel.totalPriceModification,
                        quantity = productDetailUiModel.quantity,
                        category = productDetailUiModel.categoryName,
                        categoryId = productDetailUiModel.categoryId
                    ),
                    productDetailUiModel.sizes.firstOrNull { size ->
                        size.isSelected
                    }?.name,
                    productDetailUiModel.modificationsAppliedText,
                    selectedLocation.restaurantCode,
                    selectedLocation.storeName
                )
            )
        }
    }

    /**
     * Decodes the menu item ids of the unavailable items, tracks the removal of
     * their cart items and removes them from the local cart
     * @param errorDetailsEncodedString - encoded string that contains the unavailable items
     */
    internal fun removeUnavailableItemsFromCart(errorDetailsEncodedString: String) {
        Timber.e("Items not available in cart")
        val unavailableItems = decodeUnavailableItems(errorDetailsEncodedString)

        // Tracking runs for each cart item of every menu item id before the bulk removal below,
        // while those items can still be found.
        unavailableItems.forEach { menuItemId ->
            cartRepository.getItemsInCartByMenuItemId(menuItemId)?.forEach { cartItem ->
                callRemoveCartAnalytics(cartItem.id)
            }
        }
        cartRepository.removeFromCartByMenuItemIds(unavailableItems)
    }

    /**
     * A request can be built only with at least one local item and a selected location id.
     */
    private fun hasRequiredDataToProcessMoaRequest(
        localCartItems: List<CartItem>,
        selectedLocationId: String?
    ): Boolean {
        return localCartItems.isNotEmpty() && selectedLocationId != null
    }

    /**
     * Sums each local item's subtotal after converting it from dollars to cents.
     */
    private fun calculateLocalCartSubtotalInCents(cartItems: List<CartItem>): Int {
        return cartItems.sumOf { cartItem ->
            cartItem.productDetailUiModel.subTotal.dollarsToCents()
        }
    }

    /**
     * Fixed is a percentage of the subtotal with integer division truncating toward zero: 1250
     * cents at 15 gives 18750 / 100 = 187 cents. Custom returns its amount unchanged as the tip in
     * cents.
     */
    private fun calculateOrderTipInCents(
        cartSummarySubtotal: Int,
        orderTip: SelectionAmount
    ): Int {
        return when (orderTip) {
            is SelectionAmount.Fixed -> cartSummarySubtotal * orderTip.amount / ONE_HUNDRED
            is SelectionAmount.Custom -> orderTip.amount
        }
    }

    /**
     * Formats the summary for display and reads isCartEmpty directly; since that is not one of the
     * combined inputs, a change to it alone does not rebuild the model.
     */
    private fun buildCartUiModel(
        selectedLocationId: String?,
        cartSummaryDomainData: CartSummaryDomainData?,
        orderTip: SelectionAmount,
        updateItemQuantityInProgress: Boolean
    ): CartUiModel? {
        if (cartSummaryDomainData == null) {
            return null
        }

        val subtotal = cartSummaryDomainData.subtotal
        val orderTipInCents = calculateOrderTipInCents(subtotal, orderTip)
        val rewardDiscountInCents = cartSummaryDomainData.totalRewardsDiscount
        // Example: a subtotal of 1250, a tip of 187 and a discount of 200 give a total of 1237
        // cents.
        val totalInCents = subtotal + orderTipInCents - rewardDiscountInCents

        return if (cartRepository.isCartEmpty()) {
            null
        } else {
            // A zero discount yields no discount line; any other amount is shown with a leading
            // minus sign.
            CartUiModel(
                selectedLocationId = selectedLocationId.orEmpty(),
                rewards = cartSummaryDomainData.rewards,
                appliedRewardsCount = cartSummaryDomainData.appliedRewardsCount,
                items = cartSummaryDomainData.items.map { item ->
                    CartItemUiModel.fromCartSummaryItemDomainData(item)
                },
                total = totalInCents.centsToDollars().dollarsUiFormat(),
                tipAmount = orderTipInCents.centsToDollars().dollarsUiFormat(),
                totalRewardsDiscount = if (rewardDiscountInCents == 0) {
                    null
                } else {
                    "-${rewardDiscountInCents.centsToDollars().dollarsUiFormat()}"
                },
                subtotal = subtotal.centsToDollars().dollarsUiFormat(),
                orderTip = orderTip,
                tipTotal = orderTipInCents.centsToDollars(),
                subTotalNumber = subtotal.centsToDollars(),
                message = cartSummaryDomainData.message,
                updateItemQuantityInProgress = updateItemQuantityInProgress
            )
        }
    }

    companion object {
        /**
         * Divisor that turns a Fixed tip percentage into a share of the subtotal.
         */
        private const val ONE_HUNDRED = 100
        /**
         * Delay applied by debounced summary fetches before they read the request.
         */
        private const val FETCH_CART_SUMMARY_DEBOUNCE_INTERVAL_MS = 500L
    }
}
