/*
 * Shows the rewards that can be applied to the current cart and lets the user toggle them, driven
 * by CartViewModel. CartRewardsScreen collects three flows from the view model: the cart state, a
 * progress flag and an error-dialog event. It picks a top-bar title from the reward count and
 * branches on the cart state to an error view, a spinner or CartRewardsScreenContent. Reward
 * toggles go back to the view model's handleRewardToggle. While the progress flag is set, the
 * content shows a spinner on top and disables the Done button. The error-dialog event goes to
 * HandleUiEvent, with callbacks that pass it to the caller and then mark it consumed on the view
 * model.
 */
package com.melvilor.ui.cartrewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.models.MessageDetails
import com.melvilor.ui.cart.CartViewModel
import com.melvilor.ui.cart.models.CartRewardUiModel
import com.melvilor.ui.cart.models.CartUiState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.RewardCard
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.rewards.composables.RewardsEmptyState
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.listLastItemBottomArrangement
import com.melvilor.ui.utils.HandleUiEvent

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Stateful entry point that reads everything from cartViewModel and leaves navigation to the
 * caller through the lambdas. Done is also called automatically when the items are not available,
 * so onDoneClick must be safe to run without a user tap.
 */
@Composable
fun CartRewardsScreen(
    onBackClick: () -> Unit,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onDoneClick: () -> Unit,
    onErrorDialogEvent: (MessageDetails?) -> Unit,
    modifier: Modifier = Modifier,
    cartViewModel: CartViewModel = hiltViewModel()
) {
    val cartUiState by cartViewModel.uiState.collectAsStateWithLifecycle()
    val showTransparentProgressIndicator by cartViewModel.showTransparentProgressIndicator.collectAsStateWithLifecycle()
    val errorDialogEvent by cartViewModel.errorDialogEvent.collectAsStateWithLifecycle()
    // This is null unless the state is CartWithItems with a non-null reward list, so loading,
    // error and empty-cart states all fall back to the plain title.
    val rewardCount = (cartUiState as? CartUiState.CartWithItems)?.uiModel?.rewards?.size
    HandleUiEvent(
        event = errorDialogEvent,
        onEventTriggered = { messageDetails -> onErrorDialogEvent(messageDetails) },
        onEventConsumed = cartViewModel::onErrorDialogEventConsumed
    )
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count appears in the title only when it is positive: with 3 rewards the format
        // string gets 3, while 0 or null gives the plain "your rewards" string.
        val topBarTitle = if (null != rewardCount && rewardCount > 0) {
            stringResource(id = R.string.your_rewards_format, rewardCount)
        } else {
            stringResource(id = R.string.your_rewards)
        }
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = topBarTitle
        )
        // The delegated state is copied into a local so the branches below can smart-cast it and
        // read uiModel.
        when (val state = cartUiState) {
            is CartUiState.EmbeddedError -> ScootersError(onButtonClick = { cartViewModel.fetchCartSummary() })
            is CartUiState.EmptyCart -> CartRewardsScreenContent(
                rewards = persistentListOf(),
                isRewardToggleInProgress = showTransparentProgressIndicator,
                onDoneClick = onDoneClick,
                onRewardDetailsClick = onRewardDetailsClick,
                onRewardToggle = cartViewModel::handleRewardToggle
            )
            // Loading is matched by equality, not with "is", so it is a single object rather than
            // a class.
            CartUiState.Loading -> ScootersProgressIndicator()
            is CartUiState.CartWithItems -> {
                // A null reward list becomes an empty one, so this path then shows the same
                // no-rewards placeholder as EmptyCart.
                CartRewardsScreenContent(
                    rewards = (state.uiModel.rewards ?: listOf()).toPersistentList(),
                    isRewardToggleInProgress = showTransparentProgressIndicator,
                    onDoneClick = onDoneClick,
                    onRewardDetailsClick = onRewardDetailsClick,
                    onRewardToggle = cartViewModel::handleRewardToggle
                )
                // A message on the cart model is shown as a dialog over the list. Both the primary
                // button and dismissal report it through onErrorDialogDisplayed, which lets the
                // view model clear it.
                state.uiModel.message?.let { message ->
                    ErrorDialog(
                        onPrimaryButtonClickOrDismiss = cartViewModel::onErrorDialogDisplayed,
                        dialogDetails = message
                    )
                }
            }
            // No rewards can be applied, so the screen is left as if done
            is CartUiState.ItemsNotAvailableError -> LaunchedEffect(Unit) { onDoneClick() }
        }
    }
}

/**
 * Stateless list of reward cards with a Done button, kept separate so the previews can render it
 * without a view model.
 */
@Composable
internal fun CartRewardsScreenContent(
    rewards: ImmutableList<CartRewardUiModel>,
    isRewardToggleInProgress: Boolean,
    onDoneClick: () -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onRewardToggle: (rewardId: String, isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // Every row, including the Done button, lives inside this one scrolling column, and
        // listLastItemBottomArrangement controls where the last item sits.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = listLastItemBottomArrangement
        ) {
            // An empty list gets only the placeholder. The Done button below is also skipped, so
            // the screen can be left only through the top-bar back button.
            if (rewards.isEmpty()) {
                item { NoEligibleRewards() }
            }
            // Items are keyed by position, not by id, and each spacer is part of its card's item.
            // With 3 rewards, indices 0 and 1 get a 12 dp gap and index 2 gets none.
            itemsIndexed(rewards) { index: Int, element: CartRewardUiModel ->
                RewardCard(
                    isEnabled = element.isEnabled,
                    isAppliedToOrder = element.isAppliedToOrder,
                    isToggleable = element.isToggleable,
                    title = element.title,
                    expirationDate = element.expirationDate,
                    onDetailsClick = { onRewardDetailsClick(element.id) },
                    onToggle = { isChecked -> onRewardToggle(element.id, isChecked) },
                    modifier = Modifier
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                        .testTag("availableRewardItemCartCard")
                )
                // Spacing between cards, none after the last one
                if (index < rewards.count() - 1) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            // The Done button is the final lazy item, so the user has to scroll past all the
            // rewards to reach it.
            if (rewards.isNotEmpty()) {
                item {
                    Spacer(modifier = Modifier.height(24.dp))
                    // The 24 dp spacer above separates the button from the last card. The button
                    // stays disabled while a toggle is in flight, so the user cannot finish before
                    // the cart update completes.
                    PrimaryButton(
                        onClick = onDoneClick,
                        text = stringResource(id = R.string.done),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                            .testTag(ComposeTestTags.Cart.Button.DONE.identifier),
                        enabled = isRewardToggleInProgress.not()
                    )
                }
            }
        }
        // This is drawn after the LazyColumn in the same Box, so the spinner appears on top of the
        // list.
        if (isRewardToggleInProgress) {
            ScootersProgressIndicator()
        }
    }
}

/**
 * Placeholder shown when the cart has no rewards, filling the width of the list row.
 */
@Composable
private fun NoEligibleRewards(modifier: Modifier = Modifier) {
    RewardsEmptyState(
        stringResource(R.string.no_rewards),
        stringResource(R.string.redeem_smiles_or_check_back_soon),
        modifier.fillMaxWidth()
    )
}

/**
 * Covers both card looks: one that is enabled, applied and toggleable, and one that is disabled
 * and cannot be toggled.
 */
@Preview
@Composable
private fun CartRewardsScreenContentPreview() {
    ScootersTheme {
        CartRewardsScreenContent(
            rewards = persistentListOf(
                CartRewardUiModel(
                    title = "Mobile only: Free 99 Lemonade Lovers® (Hot)",
                    expirationDate = "Expires 04/30/22",
                    isEnabled = true,
                    isAppliedToOrder = true,
                    id = "id",
                    isToggleable = true
                ),
                CartRewardUiModel(
                    title = "Mobile only: Free 99 Lemonade Lovers® (Hot)",
                    expirationDate = "Expires 04/30/22",
                    isEnabled = false,
                    isAppliedToOrder = false,
                    id = "id",
                    isToggleable = false
                )
            ),
            isRewardToggleInProgress = false,
            onDoneClick = {},
            onRewardDetailsClick = {},
            onRewardToggle = { _, _ -> }
        )
    }
}

/**
 * Renders the empty case, where only the no-rewards placeholder appears and the Done button does
 * not.
 */
@Preview
@Composable
private fun CartRewardsScreenEmptyContentPreview() {
    ScootersTheme {
        CartRewardsScreenContent(
            rewards = persistentListOf(),
            isRewardToggleInProgress = false,
            onDoneClick = {},
            onRewardDetailsClick = {},
            onRewardToggle = { _, _ -> }
        )
    }
}
