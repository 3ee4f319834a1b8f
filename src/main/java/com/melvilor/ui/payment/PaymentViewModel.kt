/*
 * Drives the payment screen: it seeds the order summary and payment details from navigation
 * arguments, recreates the server order whenever upsell items, rewards or funds and credits
 * change, and places the order once a payment method is chosen. Three private state flows (status,
 * order summary and payment details) merge into the public uiState. That flow passes transient
 * states such as Loading or errors through unchanged, and otherwise rebuilds Success from the
 * latest summary and details. handleFragmentViewCreation has to run first, because recreation and
 * placement both read the lastSuccessfulOrderRequest it seeds. A successful recreation stores the
 * new request and order ID, then reloads payment details. Errors that list unavailable items
 * remove those items from the cart and report ItemsNotAvailableError.
 */
package com.melvilor.ui.payment

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.analytics.CartProduct
import com.melvilor.analytics.getLoyaltyBalanceAnalyticsFromLoyaltyResponse
import com.melvilor.data.CartRepository
import com.melvilor.data.OrderRepository
import com.melvilor.data.PaymentRepository
import com.melvilor.data.RewardRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.OrderErrorResult
import com.melvilor.data.models.OrderResult
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.errorThrowableOrNull
import com.melvilor.data.models.isRequestError
import com.melvilor.data.models.requestErrorMessageDetailsOrNull
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.GetPaymentDetailsUseCase
import com.melvilor.domain.NewSavedPaymentMethodUseCase
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.PlaceOrderRequest
import com.melvilor.models.SelectedPayment
import com.melvilor.models.UiErrorType
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.MenuItemDto
import com.melvilor.network.models.OrderSummaryDto
import com.melvilor.network.models.hasRecentRestaurantTransaction
import com.melvilor.ui.order.productdetails.models.ProductDetailUiModel
import com.melvilor.ui.payment.models.OrderSummaryUiModel
import com.melvilor.ui.payment.models.PaymentDetailsUiModel
import com.melvilor.ui.checkout.models.PaymentMethodUiModel
import com.melvilor.ui.payment.models.PaymentUiState
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.decodeUnavailableItems
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.updateOrderRequestWithUpsell

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Each coroutine started from the view model's own scope goes through launchUiBusy with the shared
 * idling resource. Analytics work is launched in applicationScope instead, so clearing this view
 * model does not cancel it.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val userRepository: UserRepository,
    paymentRepository: PaymentRepository,
    private val rewardRepository: RewardRepository,
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val analyticsManager: AnalyticsManager,
    @ApplicationScope
    private val applicationScope: CoroutineScope,
    private val newSavedPaymentMethodUseCase: NewSavedPaymentMethodUseCase,
    private val idlingResource: ScootersCountingIdlingResource,
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase
) : ViewModel() {

    /**
     * Holds the request body and server order ID from the last order creation that succeeded, or
     * from the navigation arguments. Recreation reuses its request and placeOrder uses its order
     * ID. It stays null until handleFragmentViewCreation runs.
     */
    private var lastSuccessfulOrderRequest: OrderRequestMeta? = null
    /**
     * Upsell items of the current order summary, replaced on each successful recreation.
     * addUpsellItemToCart looks products up here by ID.
     */
    private var listOfUpsellItems: List<MenuItemDto>? = null
    val addPaymentResult = paymentRepository.getAddPaymentResult()
    /**
     * When true, the next card passed to handleNewPaymentMethod is used for this order only and
     * never goes through the save use case. The save-payment checkbox flips it.
     */
    private val _isTemporaryCard = MutableStateFlow(false)
    val isTemporaryCard = _isTemporaryCard.asStateFlow()
    /**
     * These three are the sources of uiState, and null means not yet loaded. _uiState holds the
     * status, while the other two hold the data a Success state is built from.
     */
    private val _paymentDetailsUiModel = MutableStateFlow<PaymentDetailsUiModel?>(null)
    private val _orderSummaryUiModel = MutableStateFlow<OrderSummaryUiModel?>(null)
    private val _uiState = MutableStateFlow<PaymentUiState?>(null)

    /**
     * Pairs the two store address lines, or null when no location is selected. It is shared
     * eagerly so the value is ready before the first collector.
     */
    val selectedLocationAddressesPair = userRepository.getSelectedLocation().map { selectedLocation ->
        if (selectedLocation == null) {
            // With no location the flow emits null, the same value it starts with.
            return@map null
        }
        return@map Pair(selectedLocation.storeAddressFirst, selectedLocation.storeAddressSecond)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * The raw selected-location flow, read once by callRemoveCartAnalytics to tag analytics
     * events.
     */
    val selectedLocation = userRepository.getSelectedLocation()

    /**
     * The method the user picked, kept apart from the payment details so it survives reloads.
     * fromPaymentDetailsDomainData receives it, it is copied from the details only while still
     * null, and placeOrder sends it in the CreditCard request.
     */
    private val _selectedPaymentMethod = MutableStateFlow<SelectedPayment?>(null)

    /**
     * A Success or null status is rebuilt from the latest summary and details, so changes to those
     * two flows show without writing _uiState. The result stays null until both are loaded.
     */
    val uiState =
        combine(_uiState, _orderSummaryUiModel, _paymentDetailsUiModel) { state, orderSummary, paymentDetails ->
            when (state) {
                is PaymentUiState.Loading, is PaymentUiState.EmbeddedError, is PaymentUiState.RecentOrder, is PaymentUiState.OrderPlaced, is PaymentUiState.ItemsNotAvailableError -> state
                is PaymentUiState.Success, null -> successStateOrNull(orderSummary, paymentDetails)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Seeds each piece of state only where it is still empty, so a repeated call keeps any
     * request, summary, details or selection built up since.
     */
    fun handleFragmentViewCreation(
        args: PaymentFragmentArgs
    ) {
        lastSuccessfulOrderRequest = (lastSuccessfulOrderRequest ?: OrderRequestMeta(
            args.orderRequest, args.orderSummary.orderId
        ))
        if (_orderSummaryUiModel.value == null) {
            _orderSummaryUiModel.value = OrderSummaryUiModel.fromOrderSummaryDto(args.orderSummary)
            listOfUpsellItems = args.orderSummary.upsell?.items
        }
        // The details are built around any existing selection first. Only when there is none does
        // the details' own selection become the selected method.
        if (_paymentDetailsUiModel.value == null) {
            _paymentDetailsUiModel.value = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                args.paymentDetails,
                _selectedPaymentMethod.value
            )

            if (_selectedPaymentMethod.value == null) {
                _selectedPaymentMethod.value = _paymentDetailsUiModel.value?.selectedPaymentMethod
            }
        }
        // The status is set only the first time, so a later Loading or error status is left in
        // place.
        if (_uiState.value == null) {
            _uiState.value = successStateOrNull()
        }
    }

    /**
     * Adds an upsell product by recreating the order with the item included. The item is added to
     * the local cart and tracked as AddToCart only after the server accepts the new order.
     */
    fun addUpsellItemToCart(productId: String) {
        // The local copy lets the null check smart-cast the mutable property.
        val lastSuccessfulOrderRequest = lastSuccessfulOrderRequest
        if (lastSuccessfulOrderRequest == null) {
            Timber.e(IllegalStateException("Can't retrieve upsell item details, lastSuccessfulOrderRequest is null"))
            _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }
        val orderRequest = lastSuccessfulOrderRequest.orderRequest
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = PaymentUiState.Loading()
            // Converts every upsell item and then takes the first with the matching ID. A missing
            // list or no match becomes an UnknownError.
            val upsellItem = listOfUpsellItems?.map {
                ProductDetailUiModel.fromMenuItemDto(
                    it
                )
            }?.firstOrNull { it.id == productId }
            if (upsellItem == null) {
                Timber.e(IllegalStateException("Can't retrieve upsell item details, upsell item not found"))
                _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
                return@launchUiBusy
            }
            val updatedOrderRequest = updateOrderRequestWithUpsell(orderRequest, upsellItem)
            // Without a selected location the coroutine stops here, before the order is recreated.
            val selectedLocation = userRepository.getSelectedLocation().firstOrNull() ?: return@launchUiBusy
            // On success this also replaces lastSuccessfulOrderRequest with the updated request,
            // so later recreations and the placed order include the upsell item.
            val addItemToCartResult = recreateOrderAndRefreshPaymentDetailsUponSuccess(updatedOrderRequest)
            if (addItemToCartResult is OrderResult.Success) {
                analyticsManager.trackCommerce(
                    AnalyticsAction.Commerce.AddToCart(
                        hostScreen = AnalyticsScreen.Payment,
                        product = CartProduct(
                            universalId = upsellItem.universalId,
                            name = upsellItem.name,
                            unitPrice = upsellItem.totalPriceModification + upsellItem.currentSizeNoModsUnitPrice,
                            quantity = upsellItem.quantity,
                            category = upsellItem.categoryName,
                            categoryId = upsellItem.categoryId
                        ),
                        productSize = upsellItem.sizes.firstOrNull { it.isSelected }?.name,
                        modificationsApplied = upsellItem.modificationsAppliedText,
                        restaurantCode = selectedLocation.restaurantCode,
                        locationName = selectedLocation.storeName
                    )
                )
                cartRepository.addItemToCart(upsellItem)
            }
        }
    }

    /**
     * Checks the toggle against the current summary before contacting the server. A missing list,
     * an unknown ID, or a toggle to the state the reward already has is logged and ignored, and
     * the UI does not change.
     */
    fun handleRewardToggle(rewardId: String, isChecked: Boolean) {
        val rewardItems = _orderSummaryUiModel.value?.rewardItems
        if (rewardItems == null) {
            Timber.e(IllegalStateException("Reward $rewardId cannot be toggled because reward items are null"))
            return
        }
        val toggledReward = rewardItems.firstOrNull { it.id == rewardId }
        if (toggledReward == null) {
            Timber.e(IllegalStateException("Reward ID $rewardId not found in order summary"))
            return
        }
        if (toggledReward.isChecked == isChecked) {
            Timber.e(IllegalStateException("Reward was toggled to $isChecked, but is already $isChecked"))
            return
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = PaymentUiState.Loading()
            val rewardResult = rewardRepository.changeRewardStatus(toggledReward.id, isChecked)
            if (rewardResult is ScootersResult.Error) {
                Timber.e(rewardResult.exception, "Error changing reward status")
                _uiState.value = PaymentUiState.EmbeddedError(rewardResult.uiErrorType ?: UiErrorType.UnknownError)
                return@launchUiBusy
            } else if (rewardResult is ScootersResult.Success) {
                // Recreates the order from the same request, so the summary is replaced by the one
                // returned after the reward change and payment details are reloaded.
                recreateOrderAndRefreshPaymentDetailsUponSuccess(lastSuccessfulOrderRequest?.orderRequest)
            }
        }
    }

    /**
     * Uses the same checks and flow as handleRewardToggle, but sends the change through
     * changeCreditStatus. Any NetworkResponse.Error becomes an embedded error.
     */
    fun handleFundsCreditToggle(fundsCreditId: String, isChecked: Boolean) {
        val fundsCreditItems = _orderSummaryUiModel.value?.fundsCreditItems
        if (fundsCreditItems == null) {
            Timber.e(IllegalStateException("Fund / credit $fundsCreditId could not be toggled because funds / credits are null"))
            return
        }
        val toggledFundCredit = fundsCreditItems.firstOrNull { it.id == fundsCreditId }
        if (toggledFundCredit == null) {
            Timber.e(IllegalStateException("Fund / credit ID $fundsCreditId not found in order summary"))
            return
        }
        if (toggledFundCredit.isChecked == isChecked) {
            Timber.e(IllegalStateException("Fund / credit $fundsCreditId was toggled to $isChecked, but is already $isChecked"))
            return
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = PaymentUiState.Loading()
            val changeStatusResult = userRepository.changeCreditStatus(toggledFundCredit.id, isChecked)
            if (changeStatusResult is NetworkResponse.Error) {
                Timber.e(changeStatusResult.error, "Error creating order after changing funds & credits status")
                _uiState.value = PaymentUiState.EmbeddedError(changeStatusResult.asUiErrorType())
                return@launchUiBusy
            }
            // Any response that is not an Error reaches this recreation.
            recreateOrderAndRefreshPaymentDetailsUponSuccess(lastSuccessfulOrderRequest?.orderRequest)
        }
    }

    /**
     * Only handleNewPaymentMethod reads this flag, at the moment a card arrives.
     */
    fun handleSavePaymentCheckBoxToggle() {
        _isTemporaryCard.value = !_isTemporaryCard.value
    }

    /**
     * Records the chosen saved card together with the current preload flag. Payment details are
     * reloaded only when the card ID differs from the one in the current details, so reselecting
     * the same card sends no request.
     */
    fun handlePaymentOptionChanged(selectedCard: PaymentMethodUiModel) {
        // When the current selection is not a saved card the ID is null, so any pick then counts
        // as a change.
        val currentPaymentMethod = _paymentDetailsUiModel.value?.selectedPaymentMethod as? SelectedPayment.SavedCreditCard
        val currentCardId = currentPaymentMethod?.cardDetails?.id
        // The selection is set before the reload, so getPaymentDetails builds the details around
        // this card.
        _selectedPaymentMethod.value = SelectedPayment.SavedCreditCard(
            cardDetails = selectedCard, defaultPaymentAutoReloadActive = _paymentDetailsUiModel.value?.preload ?: false
        )
        if (
            selectedCard.id != currentCardId
        ) {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                getPaymentDetails()
            }
        }
    }

    /**
     * Makes no server call: the card goes into both the selection and the current details, and
     * Success is rebuilt at once. If the details are still null, the copy stays null and so does
     * the status.
     */
    fun handleTemporaryCardAdded(encryptedCardDetails: EncryptedCreditCardDetails) {
        _selectedPaymentMethod.value = SelectedPayment.TemporaryCard(encryptedCardDetails)
        _paymentDetailsUiModel.value = _paymentDetailsUiModel.value?.copy(
            selectedPaymentMethod = SelectedPayment.TemporaryCard(encryptedCardDetails)
        )
        _uiState.value = successStateOrNull()
    }

    /**
     * Chooses between one-time use and saving the card, based on the checkbox state when the card
     * arrives.
     */
    fun handleNewPaymentMethod(paymentMethod: EncryptedCreditCardDetails) {
        if (_isTemporaryCard.value) {
            handleTemporaryCardAdded(paymentMethod)
        } else {
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                _uiState.value = PaymentUiState.Loading()
                when (val result =
                    newSavedPaymentMethodUseCase.invoke(paymentMethod, analyticsScreen = AnalyticsScreen.Payment)) {
                    is NewPaymentMethodUseCaseResult.Error -> {
                        _uiState.value = PaymentUiState.EmbeddedError(result.errorType)
                    }

                    is NewPaymentMethodUseCaseResult.Success -> {
                        // After a card is saved, the details are reloaded in a separate
                        // launchUiBusy coroutine so they reflect the new method.
                        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                            getPaymentDetails()
                        }
                    }
                }
            }
        }
    }

    /**
     * Refuses to place from a non-Success or incomplete state, then checks transaction history. A
     * recent restaurant transaction sets RecentOrder instead of placing the order, and the user
     * confirms through placeOrderFromDialogClicked.
     */
    fun handlePlaceOrderClick() {
        if (!confirmOrderCanBePlaced(_uiState.value)) {
            _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Loading(true) is used only here and in placeOrderFromDialogClicked; every other call
            // uses Loading().
            _uiState.value = PaymentUiState.Loading(true)
            when (val result = orderRepository.getTransactionHistory()) {
                is NetworkResponse.Error -> {
                    Timber.e(result.error, "Failed to get recent transactions")
                    _uiState.value = PaymentUiState.EmbeddedError(result.asUiErrorType())
                    return@launchUiBusy
                }

                is NetworkResponse.Success -> {
                    val recentTransaction =
                        result.body.orders.hasRecentRestaurantTransaction()
                    when (recentTransaction) {
                        true -> {
                            _uiState.value = PaymentUiState.RecentOrder
                        }

                        false -> {
                            placeOrder()
                        }
                    }
                }
            }
        }
    }

    /**
     * placeOrderFromDialogClicked requires a Success status, so this reset from RecentOrder has to
     * happen before the user confirms in the dialog.
     */
    fun handleDialogDisplayed() {
        _uiState.value = successStateOrNull()
    }

    /**
     * Skips the transaction-history check, since the user has already confirmed. The same Success
     * and canPlaceOrder checks still apply.
     */
    fun placeOrderFromDialogClicked() {
        if (!confirmOrderCanBePlaced(_uiState.value)) {
            _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _uiState.value = PaymentUiState.Loading(true)
            placeOrder()
        }
    }

    /**
     * Retries with the last request that succeeded. If there is none, the status becomes
     * UnknownError.
     */
    fun handleErrorReloadClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            recreateOrderAndRefreshPaymentDetailsUponSuccess(lastSuccessfulOrderRequest?.orderRequest)
        }
    }

    /**
     * Runs in applicationScope so leaving the screen after placement does not cancel the loyalty
     * fetch. Failures are only logged, and identity is tracked only when the response maps to
     * analytics data.
     */
    fun handleOrderPlaced() {
        applicationScope.launch {
            when (val loyaltyResponse = userRepository.getUserLoyalty()) {
                is NetworkResponse.Error -> {
                    Timber.e(loyaltyResponse.error, "Error getting loyalty response")
                }

                is NetworkResponse.Success -> {
                    val loyaltyBalanceAnalytics =
                        getLoyaltyBalanceAnalyticsFromLoyaltyResponse(loyaltyResponse.body)
                    if (loyaltyBalanceAnalytics != null) {
                        analyticsManager.trackIdentity(loyaltyBalanceAnalytics)
                    }
                }
            }
        }
    }

    /**
     * Completes the server order created by the last successful creation, paying with the current
     * selection. Success carries the completed order into OrderPlaced. Errors that list
     * unavailable items prune the cart, and any other error becomes an embedded error.
     */
    private suspend fun placeOrder() {
        val orderId = lastSuccessfulOrderRequest?.orderId
        if (orderId == null) {
            Timber.e(IllegalStateException("Cannot place order, order ID is null"))
            return
        }
        when (val completeOrderResult = orderRepository.completeOrder(
            orderId = orderId,
            placeOrderRequest = PlaceOrderRequest.CreditCard(_selectedPaymentMethod.value)
        )) {
            is OrderResult.Success -> {
                _uiState.value = PaymentUiState.OrderPlaced(
                    completedOrderDto = completeOrderResult.body
                )
            }

            is OrderResult.Error -> {
                val unavailableIds = unavailableMenuItemIdsOrNull(completeOrderResult)
                if (unavailableIds != null) {
                    Timber.e("Items not available in cart")
                    removeUnavailableMenuItemsFromCart(unavailableIds)
                    _uiState.value = PaymentUiState.ItemsNotAvailableError
                    return
                }
                Timber.e(completeOrderResult.result.errorThrowableOrNull(), "Error placing order")
                // Request errors keep the server's message details, and any other failure shows as
                // a generic networking error.
                val errorType = if (completeOrderResult.result.isRequestError()) {
                    UiErrorType.RequestError(completeOrderResult.result.requestErrorMessageDetailsOrNull())
                } else {
                    UiErrorType.NonRequestNetworkingError
                }
                _uiState.value = PaymentUiState.EmbeddedError(errorType)
                return
            }
        }
    }

    /**
     * Calls the use case only for an authenticated user with an SCID. Otherwise, or when the use
     * case returns null, it logs and returns null.
     */
    private suspend fun paymentDetailsResultOrNull(): GetPaymentDetailsUseCaseResult? {
        val scid = userRepository.getUser().first().asAuthenticatedUser?.scid
        if (scid != null) {
            val paymentDetailsResult = getPaymentDetailsUseCase.invoke()
            if (paymentDetailsResult != null) {
                return paymentDetailsResult
            }
        }
        Timber.e(IllegalStateException("SCID is null, cannot associate payment information with user"))
        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun getPaymentDetails() {
        _uiState.value = PaymentUiState.Loading()
        val detailsResult = paymentDetailsResultOrNull()
        if (detailsResult == null) {
            _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
            return
        }
        @Suppress("REDUNDANT_ELSE_IN_WHEN") when (detailsResult) {
            is GetPaymentDetailsUseCaseResult.Error -> {
                Timber.e(detailsResult.throwable, "GetPaymentDetails error")
                _uiState.value = PaymentUiState.EmbeddedError(detailsResult.errorType)
                return
            }

            is GetPaymentDetailsUseCaseResult.Success -> {
                val paymentDetailsUiModel = PaymentDetailsUiModel.fromPaymentDetailsDomainData(
                    detailsResult.paymentDetails, _selectedPaymentMethod.value
                )
                // The details are stored before the status is reset, because successStateOrNull
                // reads them from the flow by default.
                _paymentDetailsUiModel.value = paymentDetailsUiModel
                _uiState.value = successStateOrNull()
                if (_selectedPaymentMethod.value == null) {
                    _selectedPaymentMethod.value = paymentDetailsUiModel.selectedPaymentMethod
                }
            }

            else -> {}
        }
    }

    /**
     * A null request is logged and returns null, which the recreation method turns into an
     * UnknownError.
     */
    private suspend fun createOrderResultOrNull(orderRequest: CreateOrderRequestBody?): OrderResult<OrderSummaryDto>? {
        if (orderRequest == null) {
            Timber.e(IllegalStateException("Cannot create order, order request is null"))
            return null
        }
        return orderRepository.createOrder(orderRequest)
    }

    /**
     * Recreates the server order from a request. On success it adopts the new summary, upsell
     * list, request and order ID, then reloads payment details, which end in Success or an error.
     * It returns the raw result so addUpsellItemToCart can act on success, and null when no
     * request was available.
     */
    private suspend fun recreateOrderAndRefreshPaymentDetailsUponSuccess(orderRequest: CreateOrderRequestBody?): OrderResult<OrderSummaryDto>? {
        _uiState.value = PaymentUiState.Loading()
        val result = createOrderResultOrNull(orderRequest)

        if (result == null) {
            _uiState.value = PaymentUiState.EmbeddedError(UiErrorType.UnknownError)
            return null
        }

        if (orderRequest == null) {
            Timber.e(IllegalStateException("Cannot recreate order, order request is null"))
            return null
        }

        when (result) {
            is OrderResult.Success -> {
                _orderSummaryUiModel.value = OrderSummaryUiModel.fromOrderSummaryDto(result.body)
                listOfUpsellItems = result.body.upsell?.items
                // Stored only after success, so a request the server rejected is never reused by
                // retries or by placement.
                lastSuccessfulOrderRequest = OrderRequestMeta(orderRequest, result.body.orderId)
                // The status stays Loading until this reload sets Success or an error.
                getPaymentDetails()
            }

            is OrderResult.Error -> {
                val unavailableIds = unavailableMenuItemIdsOrNull(result)
                if (unavailableIds != null) {
                    Timber.e("Items not available in cart")
                    removeUnavailableMenuItemsFromCart(unavailableIds)
                    _uiState.value = PaymentUiState.ItemsNotAvailableError
                    return result
                }
                Timber.e(result.result.errorThrowableOrNull(), "Error recreating order")
                val errorType = if (result.result.isRequestError()) {
                    UiErrorType.RequestError(messageDetails = result.result.requestErrorMessageDetailsOrNull())
                } else {
                    UiErrorType.NonRequestNetworkingError
                }
                _uiState.value = PaymentUiState.EmbeddedError(errorType)
            }
        }
        return result
    }

    /**
     * The defaults read the current flows, and uiState passes its combined values instead, so both
     * paths apply the same rule.
     */
    private fun successStateOrNull(
        orderSummary: OrderSummaryUiModel? = _orderSummaryUiModel.value,
        paymentDetails: PaymentDetailsUiModel? = _paymentDetailsUiModel.value
    ): PaymentUiState.Success? {
        if (orderSummary == null || paymentDetails == null) {
            return null
        }
        // When payment is not required, the details decide whether any method exists. Otherwise a
        // method must actually be selected. For example, payment required with no selection gives
        // showAddPaymentOption = true and canPlaceOrder = false.
        val hasPaymentMethod = if (!orderSummary.isPaymentRequired) {
            paymentDetails.hasPaymentMethod
        } else {
            paymentDetails.selectedPaymentMethod != null
        }
        return PaymentUiState.Success(
            orderSummary = orderSummary,
            paymentDetails = paymentDetails,
            showAddPaymentOption = !hasPaymentMethod,
            canPlaceOrder = hasPaymentMethod
        )
    }

    /**
     * Looks the item up in the cart synchronously, then sends RemoveFromCart from applicationScope
     * once a location is available. Without a location, nothing is sent.
     */
    private fun callRemoveCartAnalytics(cartItemId: String) {
        val cart = cartRepository.getItemInCart(cartItemId) ?: run {
            println("item not in cart")
            return
        }
        applicationScope.launch {
            val location = selectedLocation.firstOrNull() ?: return@launch

            val productDetailsUi = cart.productDetailUiModel

            analyticsManager.trackCommerce(
                AnalyticsAction.Commerce.RemoveFromCart(
                    hostScreen = AnalyticsScreen.Cart,
                    product = CartProduct(
                        universalId = productDetailsUi.universalId,
                        name = productDetailsUi.name,
                        unitPrice = productDetailsUi.totalPriceModification + productDetailsUi.currentSizeNoModsUnitPrice,
                        quantity = productDetailsUi.quantity,
                        category = productDetailsUi.categoryName,
                        categoryId = productDetailsUi.categoryId
                    ),
                    productSize = productDetailsUi.sizes.firstOrNull { it.isSelected }?.name,
                    modificationsApplied = productDetailsUi.modificationsAppliedText,
                    restaurantCode = location.restaurantCode,
                    locationName = location.storeName
                )
            )
        }
    }

    /**
     * Returns the listed item IDs only for an OrderApiError whose body is an ErrorResponse
     * carrying that code. Success and every other error give null, so callers fall back to the
     * generic error path.
     */
    private fun unavailableMenuItemIdsOrNull(orderResult: OrderResult<*>): List<String>? {
        if (orderResult is OrderResult.Error<*>) {
            val orderErrorResult = orderResult.result
            if (orderErrorResult is OrderErrorResult.OrderApiError) {
                val errorResponse = orderErrorResult.networkResponseError.body as? ErrorResponse
                // The API reports unavailable cart items with this code, listing them in the details
                if (errorResponse?.code == "SC4201") {
                    return decodeUnavailableItems(errorResponse.details ?: "")
                }
            }
        }
        return null
    }

    /**
     * Analytics run first because callRemoveCartAnalytics reads each item from the cart, which is
     * no longer possible once the items are removed.
     */
    private fun removeUnavailableMenuItemsFromCart(menuItemIds: List<String>) {
        menuItemIds.forEach {
            cartRepository.getItemsInCartByMenuItemId(it)?.forEach { cartItem ->
                callRemoveCartAnalytics(cartItem.id)
            }
        }
        cartRepository.removeFromCartByMenuItemIds(menuItemIds)
    }

    /**
     * All three must hold: a Success status, canPlaceOrder set, and a stored order request. If any
     * fails, callers set an UnknownError status.
     */
    private fun confirmOrderCanBePlaced(state: PaymentUiState?): Boolean {
        if (state !is PaymentUiState.Success) {
            Timber.e(IllegalStateException("Cannot place order, current UI state is not success"))
            return false
        }

        if (!state.canPlaceOrder) {
            Timber.e(IllegalStateException("Cannot place order, is missing required details"))
            return false
        }

        if (lastSuccessfulOrderRequest == null) {
            Timber.e(IllegalStateException("Cannot place order, order request is null"))
            return false
        }

        return true
    }

    /**
     * Pairs a request with the order ID the server returned for it, so placement completes the
     * order that matches the last accepted request.
     */
    private data class OrderRequestMeta(
        var orderRequest: CreateOrderRequestBody, var orderId: String
    )

}
