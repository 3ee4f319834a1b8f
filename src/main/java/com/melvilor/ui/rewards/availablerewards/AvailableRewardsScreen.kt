/*
 * Renders the available-rewards screen: a top bar whose title can include the reward count, then
 * one of three bodies chosen from the loaded state. Those bodies are a progress indicator, an
 * error view with retry, or a scrolling list of headers, reward rows and dividers followed by a
 * bottom action block. AvailableRewardsScreen collects state from two view models with lifecycle
 * awareness and hands plain data and callbacks to AvailableRewardsScreenContent. The only state
 * the content keeps itself is a saveable flag for the start-order bottom sheet. The onboarding
 * request state from the shared rewards view model is drawn over the list as a modal layer, and
 * the preview feeds sample models to the content with no-op callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.availablerewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.StartOrderBottomSheet
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.listLastItemBottomArrangement
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.ui.rewards.availablerewards.composables.AvailableRewardItem
import com.melvilor.ui.rewards.availablerewards.composables.AvailableRewardsSectionHeader
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsUiModel
import com.melvilor.ui.rewards.composables.BottomActionItems
import com.melvilor.ui.rewards.onboarding.models.LoyaltyOnboardingUiModel
import com.melvilor.ui.utils.HandleScreenView

/**
 * Stateful entry point that connects both view models to the stateless content, while navigation
 * callbacks are passed straight through from the caller.
 */
@Composable
fun AvailableRewardsScreen(
    onBackClick: () -> Unit,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onShowOnboardingRequestSuccess: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier: Modifier = Modifier,
    rewardsViewModel: RewardsViewModel = hiltViewModel(),
    availableRewardsViewModel: AvailableRewardsViewModel = hiltViewModel(),
) {
    // The content takes this state as nullable, and while it is null no onboarding modal is drawn.
    val onboardingRequestState by rewardsViewModel.onboardingRequestState.collectAsStateWithLifecycle()
    val uiState by availableRewardsViewModel.uiState.collectAsStateWithLifecycle()

    // This is read null-safely because the title must also render while loading or on error, when
    // it falls back to the plain string.
    val rewardCount = uiState.successData?.rewardCount
    // The second argument is true only when the state is Success, so HandleScreenView receives the
    // screen-view callback along with whether the rewards have loaded.
    HandleScreenView(availableRewardsViewModel::onScreenView, uiState is DataState.Success)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .navigationBarsPadding(),
    ) {
        // The counted title is used only for a positive count: 3 selects your_rewards_format with
        // 3, while 0 or null selects the plain your_rewards string.
        val title =
            if (rewardCount != null && rewardCount > 0) {
                stringResource(R.string.your_rewards_format, rewardCount)
            } else {
                stringResource(R.string.your_rewards)
            }
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = title,
        )

        // The when covers Loading, Success and Error, and the top app bar above stays visible in
        // every case.
        when (uiState) {
            DataState.Loading -> ScootersProgressIndicator()
            is DataState.Success -> {
                // An explicit cast is needed because uiState is a delegated property, and Kotlin
                // cannot smart-cast a property read through a delegate.
                val uiModel = (uiState as DataState.Success).data

                // The onboarding request is wrapped so that it records AvailableRewards as the
                // origin screen, while the other callbacks are forwarded unchanged.
                AvailableRewardsScreenContent(
                    uiModel = uiModel,
                    onRewardToggle = availableRewardsViewModel::onRewardToggle,
                    onRewardDetailsClick = onRewardDetailsClick,
                    onAddPromoClick = onAddPromoClick,
                    onScootersRewardsDetailsClick = {
                        rewardsViewModel.onOnboardingRequest(navigatedFrom = AnalyticsScreen.AvailableRewards)
                    },
                    onboardingRequestState = onboardingRequestState,
                    onShowOnboardingRequestSuccess = onShowOnboardingRequestSuccess,
                    onOnboardingErrorDismiss = rewardsViewModel::onOnboardingErrorDismiss,
                    onMissingSmilesClick = onMissingSmilesClick,
                    onMobileOrderClick = onMobileOrderClick,
                    onScanInStoreClick = onScanInStoreClick,
                )
            }

            is DataState.Error ->
                ScootersError(
                    onButtonClick = availableRewardsViewModel::fetchRewards,
                )
        }
    }
}

/**
 * Stateless apart from the bottom sheet flag, this composable takes every action as a callback,
 * which lets the preview render it with no view models.
 */
@Composable
private fun AvailableRewardsScreenContent(
    uiModel: AvailableRewardsUiModel,
    onRewardToggle: (String, Boolean) -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onboardingRequestState: DataState<LoyaltyOnboardingUiModel>?,
    onShowOnboardingRequestSuccess: () -> Unit,
    onOnboardingErrorDismiss: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val listItems = uiModel.listItems
    // rememberSaveable keeps the sheet open across configuration changes and saved-state
    // restoration, which plain remember would lose.
    var showBottomSheet by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(ScootersTheme.colorScheme.surface),
    ) {
        // The list fills the whole Box, and the modal layers drawn later in the same Box appear on
        // top of it.
        LazyColumn(
            modifier = Modifier.fillMaxSize().testTag("availableRewardsLazyColumn"),
            verticalArrangement = listLastItemBottomArrangement,
        ) {
            if (listItems.isEmpty()) {
                // With no rewards the empty state comes before the bottom action block.
                item(content = ComposableSingletonsAvailableRewardsScreenKt.`lambda$951832178`)
            }

            // Each entry looks one step ahead, and a divider goes under a header or reward row
            // only when the next entry is a reward row. For example, [Header, Reward A, Reward B,
            // SectionDivider] puts dividers after Header and A but not after B. Items are added
            // without keys.
            listItems.forEachIndexed { index, listItem ->
                val nextItem = listItems.getOrNull(index + 1)
                when (listItem) {
                    is AvailableRewardsListItem.SectionHeader -> {
                        item {
                            AvailableRewardsSectionHeader(text = listItem.title)
                            if (nextItem is AvailableRewardsListItem.AvailableRewardItem) {
                                HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
                            }
                        }
                    }

                    is AvailableRewardsListItem.AvailableRewardItem -> {
                        item {
                            AvailableRewardItem(
                                item = listItem,
                                onToggle = onRewardToggle,
                                onDetailsClick = onRewardDetailsClick,
                            )
                            if (nextItem is AvailableRewardsListItem.AvailableRewardItem) {
                                HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
                            }
                        }
                    }

                    is AvailableRewardsListItem.SectionDivider -> {
                        item(content = ComposableSingletonsAvailableRewardsScreenKt.`lambda$349486370`)
                    }
                }
            }

            // The bottom action block is always added as the last item, so it still shows when
            // there are no rewards.
            item {
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(ScootersTheme.colorScheme.surface)
                            .padding(
                                top = 24.dp,
                                bottom =
                                    if (listItems.isEmpty()) {
                                        0.dp
                                    } else {
                                        ScootersTheme.dimensions.contentMarginBottomDefault
                                    },
                            ),
                ) {
                    BottomActionItems(
                        onAddPromoClick = onAddPromoClick,
                        onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                        onMissingSmilesClick = onMissingSmilesClick,
                    )

                    // Start order is offered only when rewards exist. Its click only sets the
                    // flag, and the sheet itself is shown outside the Box below.
                    if (listItems.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                        PrimaryButton(
                            onClick = { showBottomSheet = true },
                            text = stringResource(R.string.start_order),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                                    .testTag("availableRewardItemStartOrderButton"),
                        )
                    }
                }
            }
        }

        // Modals
        onboardingRequestState?.let { state ->
            when (state) {
                // While the request is loading, a progress indicator is drawn over the list
                // instead of replacing it.
                DataState.Loading -> ScootersProgressIndicator()
                is DataState.Success -> LaunchedEffect(state) { onShowOnboardingRequestSuccess() }
                is DataState.Error -> {
                    // Dismissing the dialog goes to the view model, which owns the request state,
                    // so this composable does not clear it itself.
                    ErrorDialog(onOnboardingErrorDismiss)
                }
            }
        }
    }

    // The sheet is driven only by the saveable flag, and dismissal resets that flag so the
    // start-order button can open the sheet again.
    if (showBottomSheet) {
        StartOrderBottomSheet(
            onDismiss = { showBottomSheet = false },
            onMobileOrderClick = onMobileOrderClick,
            onScanInStoreClick = onScanInStoreClick,
        )
    }
}

/**
 * Renders the content in light and dark themes for each model from the preview provider, with a
 * null onboarding state so no modal appears.
 */
@PreviewLightDark
@Composable
private fun AvailableRewardsScreenContentPreview(
    @PreviewParameter(AvailableRewardsScreenPreviewProvider::class) uiModel: AvailableRewardsUiModel,
) {
    ScootersTheme {
        AvailableRewardsScreenContent(
            uiModel = uiModel,
            onRewardToggle = { _, _ -> },
            onRewardDetailsClick = {},
            onAddPromoClick = {},
            onScootersRewardsDetailsClick = {},
            onboardingRequestState = null,
            onShowOnboardingRequestSuccess = {},
            onOnboardingErrorDismiss = {},
            onMissingSmilesClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
        )
    }
}
