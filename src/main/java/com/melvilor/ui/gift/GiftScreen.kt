/*
 * Renders the gift card screen from the view model's user state: a progress indicator while
 * loading, a sign-in prompt for guests, and the gift form for signed-in users. The form content is
 * stateless. It reads the current ui model and the continue-enabled flag, and sends text edits and
 * preset selections to view model handlers. The custom-amount and continue callbacks receive the
 * current model and go back to the caller. A collapsing top bar is linked to the scrolling body
 * through nested scroll.
 */
package com.melvilor.ui.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.gift.composables.GiftGuestScreen
import com.melvilor.ui.gift.composables.GiftInfo
import com.melvilor.ui.gift.composables.GiftRecipient
import com.melvilor.ui.gift.models.GiftUiModel

/**
 * Entry point that picks one of three branches from the user data state and wires view model
 * handlers into the form.
 */
@Composable
internal fun GiftScreen(
    onRedeemGiftCardClick: () -> Unit,
    onCustomAmountClick: (model: GiftUiModel) -> Unit,
    onContinueButtonClick: (model: GiftUiModel) -> Unit,
    onSignInClick: () -> Unit,
    modifier: Modifier = Modifier,
    giftViewModel: GiftViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen does not observe updates while it is in the background.
    val userState by giftViewModel.userDataState.collectAsStateWithLifecycle()

    // Binding the delegated value to a local lets the Success branch smart-cast and read
    // state.data.
    when (val state = userState) {
        is DataState.Error -> {
        }
        DataState.Loading -> {
            ScootersProgressIndicator()
        }
        is DataState.Success -> {
            // The form flows are collected only inside this branch, so guests never subscribe to
            // uiModel or isContinueButtonEnabled.
            if (state.data.isSignedIn) {
                val uiModel by giftViewModel.uiModel.collectAsStateWithLifecycle()
                val isContinueButtonEnabled by giftViewModel
                    .isContinueButtonEnabled
                    .collectAsStateWithLifecycle()

                // Field edits and preset taps go straight to view model methods, while the two
                // model-taking actions are left to the caller.
                GiftScreenContent(
                    model = uiModel,
                    isContinueButtonEnabled = isContinueButtonEnabled,
                    onRedeemGiftCardClick = onRedeemGiftCardClick,
                    onPresetClick = giftViewModel::handleGiftCardAmountSelected,
                    onEmailChange = giftViewModel::handleEmailUpdate,
                    onNameChange = giftViewModel::handleNameUpdate,
                    onMessageChange = giftViewModel::handleMessageUpdate,
                    onCustomAmountClick = onCustomAmountClick,
                    onContinueButtonClick = onContinueButtonClick,
                    modifier = modifier
                )
            } else {
                GiftGuestScreen(
                    modifier = modifier,
                    onClick = onSignInClick
                )
            }
        }
    }
}

/**
 * Stateless layout: every value comes from parameters and every change goes out through callbacks.
 */
@Composable
private fun GiftScreenContent(
    model: GiftUiModel,
    isContinueButtonEnabled: Boolean,
    onRedeemGiftCardClick: () -> Unit,
    onPresetClick: (SelectionAmount) -> Unit,
    onEmailChange: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onCustomAmountClick: (model: GiftUiModel) -> Unit,
    onContinueButtonClick: (model: GiftUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // With enterAlways, the bar collapses when content scrolls up and comes back as soon as the
    // user scrolls down. rememberTopAppBarState keeps the collapse offset across recompositions.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        state = rememberTopAppBarState()
    )
    // nestedScroll on the outer column lets scroll deltas from the inner verticalScroll reach the
    // top bar behavior, which drives the collapse.
    Column(
        modifier = modifier
            .nestedScroll(
                connection = scrollBehavior.nestedScrollConnection
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar sits outside the scrolling column, so the scroll behavior collapses it instead
        // of it scrolling away with the content.
        ExpansiveTopAppBar(
            title = stringResource(
                id = R.string.gift_cards
            ),
            scrollBehavior = scrollBehavior
        )
        // The background comes before verticalScroll in the chain, so it fills the visible
        // viewport rather than only the scrolled content.
        Column(
            modifier = Modifier
                .background(color = ScootersTheme.colorScheme.surface)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GiftInfo(
                uiModel = model,
                onRedeemGiftCardClick = onRedeemGiftCardClick,
                onPresetClick = onPresetClick,
                onCustomAmountClick = onCustomAmountClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
            )
            // The thick divider visually separates the amount section from the recipient section.
            HorizontalDivider(
                thickness = 8.dp,
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            // The continue lambda captures the model from this composition and is rebuilt on each
            // recomposition, so a click passes the latest email, name, message and amount.
            GiftRecipient(
                email = model.email,
                name = model.name,
                message = model.message,
                isContinueButtonEnabled = isContinueButtonEnabled,
                emailError = model.emailError,
                onEmailChange = onEmailChange,
                onNameChange = onNameChange,
                onMessageChange = onMessageChange,
                onContinueButtonClick = { onContinueButtonClick(model) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
            )
        }
    }
}
