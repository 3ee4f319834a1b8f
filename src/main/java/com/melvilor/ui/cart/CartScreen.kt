/*
 * Renders the cart screen by collecting the view model's state flows with lifecycle awareness,
 * forwarding its one-shot events to outer callbacks, and choosing the body from the current
 * CartUiState. CartScreen owns the view model and wraps its methods in plain lambdas. It passes
 * those lambdas to the stateless CartScreenContent, which lays out a lazy list from a CartUiModel
 * and the selected location. Each event flow is paired through HandleUiEvent with the view model
 * method that marks it consumed. A transparent progress indicator can be stacked over whichever
 * body is showing, and a preview feeds CartScreenContent fixed sample data.
 */
package com.melvilor.ui.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.SelectedLocation
import com.melvilor.models.MessageDetails
import com.melvilor.models.errorMessageDetailsOrNull
import com.melvilor.ui.cart.composables.AvailableRewardsSection
import com.melvilor.ui.cart.composables.CartFooter
import com.melvilor.ui.cart.composables.CartItemContent
import com.melvilor.ui.cart.composables.EmptyCart
import com.melvilor.ui.cart.composables.LocationBanner
import com.melvilor.ui.cart.models.CartItemUiModel
import com.melvilor.ui.cart.models.CartUiModel
import com.melvilor.ui.cart.models.CartUiState
import com.melvilor.ui.cart.models.Order
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AmountSelectionRow
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.SelectionRowDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.common.models.setCustomAmount
import com.melvilor.ui.order.models.LocationChanged
import com.melvilor.ui.utils.HandleScreenView
import com.melvilor.ui.utils.HandleUiEvent
import timber.log.Timber

/**
 * Stateful entry point for the cart: it reads everything from CartViewModel and leaves navigation
 * to its callback parameters. Test code can supply cartViewModel instead of using the
 * Hilt-provided instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartScreen(
    onBackClick: () -> Unit,
    onViewLocationClick: (changeLocation: LocationChanged?) -> Unit,
    onEditLocationClick: () -> Unit,
    onViewMenuClick: () -> Unit,
    onViewAllRewardsClick: () -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onCartItemEditClick: (String /*localCartItemId*/) -> Unit,
    onRemoveCartItemConfirmationEvent: (String /*localCartItemId*/) -> Unit,
    onCustomTipClick: (customTipAmount: Int) -> Unit,
    onRewardsAppliedClick: () -> Unit,
    onOrderProcessingStartedEvent: () -> Unit,
    onOrderProcessingFinishedEvent: (Order?) -> Unit,
    onErrorDialogEvent: (MessageDetails?) -> Unit,
    modifier: Modifier = Modifier,
    cartViewModel: CartViewModel = hiltViewModel(),
) {
    // Each flow is collected through collectAsStateWithLifecycle, so collection stops while the
    // lifecycle is below STARTED and the screen recomposes whenever a value changes.
    val uiState: CartUiState by cartViewModel.uiState.collectAsStateWithLifecycle()
    val selectedLocation: SelectedLocation? by cartViewModel.selectedLocation.collectAsStateWithLifecycle()
    val showTransparentProgressIndicator by cartViewModel.showTransparentProgressIndicator.collectAsStateWithLifecycle()
    // These four values are events rather than persistent state; each is handled by one of the
    // HandleUiEvent calls below, which also reports back to the view model once the event is
    // consumed.
    val orderProcessingStartedEvent by cartViewModel.orderProcessingStartedEvent.collectAsStateWithLifecycle()
    val orderProcessingFinishedEvent by cartViewModel.orderProcessingFinishedEvent.collectAsStateWithLifecycle()
    val removeCartItemConfirmationEvent by cartViewModel.removeCartItemConfirmationEvent.collectAsStateWithLifecycle()
    val errorDialogEvent by cartViewModel.errorDialogEvent.collectAsStateWithLifecycle()

    // Loading, EmbeddedError and ItemsNotAvailableError leave showCartScreenContent false; only a
    // cart with items or an empty cart sets it to true.
    val isCartWithItems = uiState is CartUiState.CartWithItems
    val showCartScreenContent = isCartWithItems || uiState is CartUiState.EmptyCart

    // Receives the view model's onScreenView together with showCartScreenContent, so screen-view
    // handling can take into account whether real cart content is on screen.
    HandleScreenView(
        onScreenView = cartViewModel::onScreenView,
        showCartScreenContent
    )
    // Every event below follows the same pattern: the event value, the view model method that
    // clears it, and a lambda that forwards its payload to this composable's caller.
    HandleUiEvent(
        event = orderProcessingStartedEvent,
        onEventConsumed = cartViewModel::onOrderProcessingStartedEventConsumed,
        onEventTriggered = { onOrderProcessingStartedEvent() }
    )
    HandleUiEvent(
        event = orderProcessingFinishedEvent,
        onEventConsumed = cartViewModel::onOrderProcessingFinishedEventConsumed,
        onEventTriggered = { order -> onOrderProcessingFinishedEvent(order) }
    )
    HandleUiEvent(
        event = removeCartItemConfirmationEvent,
        onEventConsumed = cartViewModel::onRemoveCartItemConfirmationEventConsumed,
        onEventTriggered = { localCartItemId -> onRemoveCartItemConfirmationEvent(localCartItemId) }
    )
    HandleUiEvent(
        event = errorDialogEvent,
        onEventConsumed = cartViewModel::onErrorDialogEventConsumed,
        onEventTriggered = { messageDetails -> onErrorDialogEvent(messageDetails) }
    )

    // The app bar state is remembered so it survives recomposition. With enter-always behaviour,
    // the bar collapses as the list scrolls up and reappears as soon as it scrolls down.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        state = rememberTopAppBarState()
    )
    // The nestedScroll modifier connects scrolling in the child lazy list to the top app bar's
    // scroll behaviour.
    Column(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        ExpansiveTopAppBar(
            title = stringResource(R.string.cart),
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(
                onClick = onBackClick,
                testTag = ComposeTestTags.ScootersTopAppBar.Button.BACK.identifier
            ),
            scrollBehavior = scrollBehavior
        )
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // uiState is a delegated property and cannot be smart-cast, so the branches below use
            // explicit casts to reach the data of each state.
            when (uiState) {
                is CartUiState.Loading -> ScootersProgressIndicator()

                is CartUiState.CartWithItems ->
                    CartScreenContent(
                        uiModel = (uiState as CartUiState.CartWithItems).uiModel,
                        selectedLocation = selectedLocation,
                        onViewLocationClick = {
                            onViewLocationClick(cartViewModel.getLocationChanged())
                        },
                        onEditLocationClick = onEditLocationClick,
                        onViewAllRewardsClick = onViewAllRewardsClick,
                        onRewardToggle = { rewardId, isChecked ->
                            cartViewModel.handleRewardToggle(rewardId, isChecked)
                        },
                        onRewardDetailsClick = onRewardDetailsClick,
                        onCartItemEditClick = onCartItemEditClick,
                        onCartItemQuantityChange = { cartItemId, newQuantity ->
                            cartViewModel.updateItemQuantity(cartItemId, newQuantity)
                        },
                        onPresetTipClick = { tipOption ->
                            cartViewModel.setOrderTip(tipOption)
                        },
                        onCustomTipClick = {
                            onCustomTipClick((uiState as CartUiState.CartWithItems).uiModel.orderTip.let {
                                if (it is SelectionAmount.Custom) {
                                    it.amount
                                } else {
                                    0
                                }
                            })
                        },
                        onRewardsAppliedClick = onRewardsAppliedClick,
                        onContinueToPaymentClick = cartViewModel::handleContinueToPaymentClick
                    )

                is CartUiState.EmbeddedError -> {
                    // The title falls back twice: first to a default MessageDetails when the error
                    // type yields none, then to the default title when the resolved details have a
                    // null title.
                    val messageDetails =
                        (uiState as CartUiState.EmbeddedError).errorType.errorMessageDetailsOrNull()
                            ?: MessageDetails(
                                title = stringResource(R.string.uh_oh),
                                description = stringResource(R.string.request_error_description)
                            )
                    ScootersError(
                        onButtonClick = { cartViewModel.fetchCartSummary() },
                        title = messageDetails.title ?: stringResource(R.string.uh_oh),
                        description = messageDetails.description,
                        buttonText = stringResource(R.string.reload)
                    )
                }

                is CartUiState.EmptyCart -> EmptyCart(onViewMenuClick = onViewMenuClick)

                is CartUiState.ItemsNotAvailableError -> {
                    // Shown when items are unavailable. Retry goes to a separate view model method
                    // rather than a plain cart refetch.
                    ScootersError(
                        onButtonClick = { cartViewModel.onItemsUnavailableErrorRetryClick() },
                        title = stringResource(R.string.items_unavailable),
                        description = stringResource(R.string.items_unavailable_description),
                        buttonText = stringResource(R.string.reload)
                    )
                    // The log call sits in the composable body, so it runs on each composition of
                    // this branch, not just once.
                    Timber.e("CartUiState.ItemsNotAvailableError - embedded error displayed")
                }
            }
            // Drawn after the when block inside the same Box, so the indicator is layered above
            // whichever body is currently displayed.
            if (showTransparentProgressIndicator) {
                ScootersProgressIndicator()
            }
        }
    }
}

/**
 * Stateless layout for a cart with items. It holds no state of its own, and every user action goes
 * back out through a lambda, which lets it run in previews with no view model.
 */
@Composable
internal fun CartScreenContent(
    uiModel: CartUiModel,
    selectedLocation: SelectedLocation?,
    onViewLocationClick: () -> Unit,
    onEditLocationClick: () -> Unit,
    onViewAllRewardsClick: () -> Unit,
    onRewardToggle: (String /*rewardId*/, Boolean /*isChecked*/) -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onCartItemEditClick: (String /*localCartItemId*/) -> Unit,
    onCartItemQuantityChange: (String /*localCartItemId*/, Int /*quantity*/) -> Unit,
    onPresetTipClick: (tipOption: SelectionAmount) -> Unit,
    onCustomTipClick: () -> Unit,
    onRewardsAppliedClick: () -> Unit,
    onContinueToPaymentClick: (orderTip: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag("cartLazyColumn"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cart content is only shown once a location has been selected
        selectedLocation?.let {
            // The edit-location button is disabled while a quantity update is in flight. The same
            // updateItemQuantityInProgress flag also disables the continue-to-payment button in
            // the footer.
            item {
                LocationBanner(
                    locationName = it.storeName,
                    locationAddress = it.formattedStoreAddress,
                    editLocationButtonEnabled = !uiModel.updateItemQuantityInProgress,
                    onViewLocationClick = onViewLocationClick,
                    onEditLocationClick = onEditLocationClick
                )
            }
            // The rewards section appears only when the rewards list is non-null and contains at
            // least one entry; both null and empty lists skip it.
            uiModel.rewards?.takeIf { it.isNotEmpty() }?.let { rewards ->
                item {
                    AvailableRewardsSection(
                        rewards = rewards,
                        onViewAllClick = onViewAllRewardsClick,
                        onRewardToggle = onRewardToggle,
                        onRewardDetailsClick = onRewardDetailsClick
                    )
                }
            }
            // Each cart line is followed by its own divider. Callbacks identify the line by
            // localCartItemId, not productId, so two lines for the same product can be told apart.
            items(uiModel.items) { cartItemUiModel ->
                CartItemContent(
                    item = cartItemUiModel,
                    onEditClick = { onCartItemEditClick(cartItemUiModel.localCartItemId) },
                    onQuantityChange = { newQuantity ->
                        onCartItemQuantityChange(cartItemUiModel.localCartItemId, newQuantity)
                    }
                )
                HorizontalDivider(
                    color = ScootersTheme.colorScheme.backgroundVariant
                )
            }
            item {
                // The selected chip follows uiModel.orderTip. A preset click goes directly to the
                // view model, while a custom click goes up to CartScreen, which reads the current
                // custom amount before passing it on.
                AmountSelectionRow(
                    selectedAmount = uiModel.orderTip,
                    onPresetClick = onPresetTipClick,
                    onCustomClick = onCustomTipClick,
                    modifier = Modifier
                        .background(color = ScootersTheme.colorScheme.surface)
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    colors = SelectionRowDefaults.colors(
                        headingText = ScootersTheme.colorScheme.onSurfaceSecondary,
                        selectedChipBackground = ScootersTheme.colorScheme.primary,
                        selectedChipText = ScootersTheme.colorScheme.surface
                    ),
                    header = stringResource(id = R.string.add_a_tip),
                    options = TipConstants.TIP_OPTIONS,
                    spaceBetweenHeadingAndChips = 8.dp
                )
            }
            item {
                // The footer gets the whole uiModel for its totals. Its continue button hands back
                // the order tip as a String, which goes to handleContinueToPaymentClick.
                CartFooter(
                    uiModel = uiModel,
                    continueToPaymentButtonEnabled = !uiModel.updateItemQuantityInProgress,
                    onRewardsAppliedClick = onRewardsAppliedClick,
                    onContinueToPaymentClick = onContinueToPaymentClick
                )
            }
        }
    }
}

/**
 * Design-time preview of CartScreenContent inside ScootersTheme, with inline sample data and no-op
 * callbacks.
 */
@Preview
@Composable
private fun CartScreenContentPreview() {
    ScootersTheme {
        // The sample has one line with quantity 3, and its subtotal and price strings are derived
        // as 2.98 times 3. The custom tip of 500 is paired with the display text "$5.00".
        CartScreenContent(
            uiModel = CartUiModel(
                selectedLocationId = "",
                rewards = null,
                appliedRewardsCount = null,
                orderTip = setCustomAmount(500),
                tipAmount = "$5.00",
                subtotal = (2.98 * 3).toString(),
                items = listOf(
                    CartItemUiModel(
                        localCartItemId = "1",
                        productId = "1",
                        name = "Semi Sweet Cream Cold Brew",
                        size = null,
                        imageUrl = "https://img.example/image/upload/cold-brew.jpg",
                        quantity = 3,
                        price = (2.98 * 3).toString(),
                        isFree = false,
                        isDiscounted = false,
                        adjustedPrice = "2.98",
                        modificationsText = "Hot, (x2) \$0.52, (x3) Red Bull Red Edition \$12.00, Mix ins, Coconut syrup (x2) \$0.65, Coconut syrup, Area \$0.54"
                    )
                ),
                totalRewardsDiscount = "(\$3.50)",
                total = "$10.50",
                tipTotal = 5f,
                subTotalNumber = 8.94f,
                message = null,
                updateItemQuantityInProgress = false
            ),
            selectedLocation = null,
            onViewLocationClick = {},
            onEditLocationClick = {},
            onViewAllRewardsClick = {},
            onRewardToggle = { _, _ -> },
            onRewardDetailsClick = {},
            onCartItemEditClick = {},
            onCartItemQuantityChange = { _, _ -> },
            onPresetTipClick = {},
            onCustomTipClick = {},
            onRewardsAppliedClick = {},
            onContinueToPaymentClick = {}
        )
    }
}
