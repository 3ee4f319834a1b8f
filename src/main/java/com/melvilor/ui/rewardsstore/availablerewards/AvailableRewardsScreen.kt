/*
 * Shows the available rewards screen by collecting state from three view models: the app theme,
 * the rewards store's onboarding request, and the available rewards load. A top bar is always
 * drawn, and its title depends on the reward count. The body switches on the rewards load state.
 * On success, a stateless content composable builds a lazy list of section dividers, headers and
 * reward rows, followed by bottom action items. The same content layers the onboarding request
 * outcome over the list and shows a start-order bottom sheet driven by a saveable local flag.
 */
package com.melvilor.ui.rewardsstore.availablerewards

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ErrorDialog
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.common.utils.listLastItemBottomArrangement
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewards.availablerewards.AvailableRewardsScreenPreviewProvider
import com.melvilor.ui.rewards.availablerewards.AvailableRewardsViewModel
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import com.melvilor.ui.rewardsstore.availablerewards.composables.AvailableRewardItem
import com.melvilor.ui.rewardsstore.availablerewards.composables.AvailableRewardsNoRewardsItem
import com.melvilor.ui.rewardsstore.availablerewards.composables.AvailableRewardsSectionDivider
import com.melvilor.ui.rewardsstore.availablerewards.composables.AvailableRewardsSectionHeader
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsListItem
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsUiModel
import com.melvilor.ui.rewardsstore.composables.BottomActionItems
import com.melvilor.ui.rewardsstore.rewardstab.composables.StartOrderBottomSheet

/**
 * Stateful entry point: passes navigation callbacks straight through and hands view model method
 * references to the stateless content as callbacks, so user actions reach the view models without
 * the content knowing about them.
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
    mainViewModel: MainViewModel = getMainViewModel(),
    rewardsStoreViewModel: RewardsStoreViewModel = hiltViewModel(),
    availableRewardsViewModel: AvailableRewardsViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so these
    // three values keep their last emission while the screen is in the background.
    val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    val onboardingRequestState by rewardsStoreViewModel.onboardingRequestState.collectAsStateWithLifecycle()
    val uiState by availableRewardsViewModel.uiState.collectAsStateWithLifecycle()
    // Null whenever successData is null, which makes the title fall back to the plain string while
    // loading or on error.
    val rewardCount = uiState.successData?.rewardCount

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .navigationBarsPadding(),
    ) {
        // For example, a count of 3 formats your_rewards_format with 3, while a count of 0 or null
        // uses the unformatted your_rewards string.
        val title =
            if (rewardCount != null && rewardCount > 0) stringResource(R.string.your_rewards_format, rewardCount)
            else stringResource(R.string.your_rewards)
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onClick = onBackClick),
            title = title,
        )
        // Binding uiState to a local lets the Success branch smart-cast to read state.data. An
        // Error shows a retry that calls fetchRewards again. Any other DataState value leaves the
        // area below the top bar empty.
        when (val state = uiState) {
            DataState.Loading -> ScootersProgressIndicator()
            is DataState.Success -> AvailableRewardsScreenContent(
                uiModel = state.data,
                appTheme = appTheme,
                onRewardToggle = availableRewardsViewModel::onRewardToggle,
                onRewardDetailsClick = onRewardDetailsClick,
                onAddPromoClick = onAddPromoClick,
                onHowSmilesWorkClick = rewardsStoreViewModel::onOnboardingRequest,
                onboardingRequestState = onboardingRequestState,
                onShowOnboardingRequestSuccess = onShowOnboardingRequestSuccess,
                onOnboardingErrorDismiss = rewardsStoreViewModel::onOnboardingErrorDismiss,
                onMissingSmilesClick = onMissingSmilesClick,
                onMobileOrderClick = onMobileOrderClick,
                onScanInStoreClick = onScanInStoreClick,
            )
            is DataState.Error -> ScootersError(onButtonClick = availableRewardsViewModel::fetchRewards)
            else -> Unit
        }
    }
}

/**
 * Stateless body that receives all state and callbacks as parameters, so the preview can drive it
 * without view models.
 */
@Composable
private fun AvailableRewardsScreenContent(
    uiModel: AvailableRewardsUiModel,
    appTheme: AppTheme,
    onRewardToggle: (rewardId: String, isCurrentlySelected: Boolean) -> Unit,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    onboardingRequestState: DataState<List<OnboardingPageUiModel>>?,
    onShowOnboardingRequestSuccess: () -> Unit,
    onOnboardingErrorDismiss: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: () -> Unit,
    onScanInStoreClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val listItems = uiModel.listItems
    // rememberSaveable keeps the sheet's open state across configuration changes. It is set by the
    // start-order button and cleared by the sheet's onDismiss.
    var showStartOrderBottomSheet by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = listLastItemBottomArrangement,
        ) {
            // List empty state
            if (listItems.isEmpty()) {
                // An empty list still gets this single placeholder followed by the bottom action
                // items, but no start-order button.
                item { AvailableRewardsNoRewardsItem() }
            }

            // List items
            listItems.forEachIndexed { i, item ->
                val nextItem = listItems.getOrNull(i + 1)
                // nextItem is a look-ahead used for dividers. A line is drawn under a header or
                // reward only when the next entry is a reward. For [Header, Reward A, Reward B,
                // SectionDivider], lines follow Header and A but not B, and the last entry never
                // gets one because getOrNull returns null.
                when (item) {
                    is AvailableRewardsListItem.SectionDivider -> item { AvailableRewardsSectionDivider() }
                    is AvailableRewardsListItem.SectionHeader -> item {
                        AvailableRewardsSectionHeader(text = item.title)
                        if (nextItem is AvailableRewardsListItem.AvailableRewardItem) HorizontalDivider(
                            color = ScootersTheme.colorScheme.backgroundVariant,
                        )
                    }

                    is AvailableRewardsListItem.AvailableRewardItem -> item {
                        // Toggles go to onRewardToggle with the reward id and whether it is
                        // currently selected. Details clicks pass only the id to navigation.
                        AvailableRewardItem(
                            item = item,
                            onToggle = onRewardToggle,
                            onDetailsClick = onRewardDetailsClick,
                        )
                        if (nextItem is AvailableRewardsListItem.AvailableRewardItem) HorizontalDivider(color = ScootersTheme.colorScheme.backgroundVariant)
                    }

                    else -> Unit
                }
            }

            // Bottom action items
            item {
                // Bottom padding is zero for an empty list, because no start-order button follows
                // the actions. Otherwise the default bottom margin sits below the button.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ScootersTheme.colorScheme.surface)
                        .padding(
                            top = 24.dp,
                            bottom = if (listItems.isEmpty()) 0.dp else Dimensions.contentMarginBottomDefault,
                        ),
                ) {
                    // The how-it-works action starts the store view model's onboarding request.
                    // Its result returns through onboardingRequestState and is drawn in the
                    // overlay below.
                    BottomActionItems(
                        onAddPromoClick = onAddPromoClick,
                        onHowSmilesWorkClick = onHowSmilesWorkClick,
                        onMissingSmilesClick = onMissingSmilesClick,
                    )
                    // The start-order button only appears when there are rewards. Clicking it
                    // opens the sheet by flipping the local flag, not by calling a view model.
                    if (listItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(24.dp))
                        PrimaryButton(
                            onClick = { showStartOrderBottomSheet = true },
                            text = stringResource(R.string.start_order),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimensions.contentMarginHorizontalDefault),
                        )
                    }
                }
            }
        }

        // Onboarding request content
        when (val state = onboardingRequestState) {
            // onShowOnboardingRequestSuccess is called from an effect keyed on the state, so it runs
            // once per Success state rather than on every composition.
            DataState.Loading -> ScootersProgressIndicator()
            is DataState.Success -> LaunchedEffect(state) { onShowOnboardingRequestSuccess() }
            is DataState.Error -> ErrorDialog(appTheme = appTheme, onPrimaryButtonClickOrDismiss = onOnboardingErrorDismiss)
            else -> Unit
        }
    }

    // The sheet is composed after the Box and only while the flag is true. Dismissing it resets
    // the flag, so the next button click can show it again.
    if (showStartOrderBottomSheet) {
        StartOrderBottomSheet(
            onDismiss = { showStartOrderBottomSheet = false },
            onMobileOrderClick = onMobileOrderClick,
            onScanInStoreClick = onScanInStoreClick,
        )
    }
}

/**
 * Renders the content once per sample model from the provider, with no-op callbacks. A null
 * onboarding state falls into the else branch, so no overlay is drawn.
 */
@Composable
private fun AvailableRewardsScreenContentPreview(
    @PreviewParameter(AvailableRewardsScreenPreviewProvider::class) uiModel: AvailableRewardsUiModel,
) {
    // Wraps the content in ScootersTheme because the content reads ScootersTheme.colorScheme for
    // its backgrounds and dividers.
    ScootersTheme {
        AvailableRewardsScreenContent(
            uiModel = uiModel,
            appTheme = AppTheme.DEFAULT,
            onRewardToggle = { _, _ -> },
            onRewardDetailsClick = {},
            onAddPromoClick = {},
            onHowSmilesWorkClick = {},
            onboardingRequestState = null,
            onShowOnboardingRequestSuccess = {},
            onOnboardingErrorDismiss = {},
            onMissingSmilesClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
        )
    }
}
