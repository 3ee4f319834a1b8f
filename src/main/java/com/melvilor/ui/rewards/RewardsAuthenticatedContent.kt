/*
 * Renders the signed-in rewards area as a scrollable row of three tabs above a box that shows the
 * screen for the selected tab. Tab labels are built from the RewardsTab entries, with counts from
 * the rewards and deals success data added when they are above zero. One saveable index drives the
 * indicator, the test tags and which screen is shown. The three screens send their details clicks
 * through one shared onboarding request, each tagged with its own AnalyticsScreen. The same box
 * overlays the onboarding request's loading, success or error state, and a separate effect sends
 * an automatic onboarding request at most once.
 */
package com.melvilor.ui.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.rewards.dealstab.DealsTabScreen
import com.melvilor.ui.rewards.models.DealsTabState
import com.melvilor.ui.rewards.models.RewardsTab
import com.melvilor.ui.rewards.models.RewardsTabState
import com.melvilor.ui.rewards.models.StatusTabState
import com.melvilor.ui.rewards.onboarding.models.LoyaltyOnboardingUiModel
import com.melvilor.ui.rewards.rewardstab.RewardsTabScreen
import com.melvilor.ui.rewards.statustab.StatusTabScreen
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.R

/**
 * The caller owns all data and callbacks; this composable keeps only the selected tab and the
 * automatic-onboarding flag. initialTab only seeds the selection on first composition, because
 * rememberSaveable ignores later changes to it.
 */
@Composable
fun RewardsAuthenticatedContent(
    initialTab: RewardsTab,
    rewardsTabState: RewardsTabState,
    dealsTabState: DealsTabState,
    statusTabState: StatusTabState,
    onOnboardingRequest: (
        triggeredFrom: AnalyticsScreen,
        shouldAutomaticallyShowOnboardingIfRequired: Boolean
    ) -> Unit,
    onShowOnboardingRequestSuccess: () -> Unit,
    onOnboardingErrorDismiss: () -> Unit,
    onboardingRequestState: DataState<LoyaltyOnboardingUiModel>?,
    shouldAutomaticallyShowOnboarding: Boolean,
    modifier: Modifier = Modifier
) {
    // Counts fall back to 0 while the state holds no success data, which shows the label without a
    // number.
    val availableRewardsCount = rewardsTabState.uiState.successData?.availableRewards?.size ?: 0
    val dealsCount = dealsTabState.uiState.successData?.dealCount ?: 0
    // Saveable so the flag survives recreation, for example rotation; otherwise the automatic
    // onboarding request would be sent again after every restore.
    var hasAttemptedAutomaticOnboarding by rememberSaveable {
        mutableStateOf(false)
    }
    // User-triggered requests always pass false as the automatic flag; only the effect at the
    // bottom passes true.
    val onOnboardingRequestFrom: (triggeredFrom: AnalyticsScreen) -> Unit = { onOnboardingRequest(it, false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stores an ordinal, which matches positions in the tabs list because that list is built
        // from RewardsTab.entries in declaration order. The test-tag and content `when` blocks
        // below rely on positions 0, 1 and 2 matching that same order.
        var selectedTabIndex by rememberSaveable { mutableIntStateOf(initialTab.ordinal) }
        // The `when` has no else branch, so RewardsTab has exactly these three entries. For
        // example, 3 available rewards passes 3 into rewards_format, while 0 falls back to the
        // plain rewards label.
        val tabs = RewardsTab.entries.map { rewardsTab ->
            when (rewardsTab) {
                RewardsTab.REWARDS ->
                    if (availableRewardsCount > 0) {
                        stringResource(R.string.rewards_format, availableRewardsCount)
                    } else {
                        stringResource(R.string.rewards)
                    }

                RewardsTab.DEALS ->
                    if (dealsCount > 0) {
                        stringResource(R.string.deals_format, dealsCount)
                    } else {
                        stringResource(R.string.deals)
                    }

                RewardsTab.MY_STATUS ->
                    stringResource(R.string.my_status)
            }
        }

        // zIndex and shadow draw the row and its shadow above the content box that follows, and
        // the empty divider drops the default line. The indicator reads tabPositions at
        // selectedTabIndex, so the index must stay inside the tab count.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f)
                .shadow(8.dp),
            containerColor = ScootersTheme.colorScheme.surface,
            edgePadding = ScootersTheme.dimensions.contentMarginHorizontalDefault, // padding around the row
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = ScootersTheme.colorScheme.secondaryVariant
                )
            },
            divider = { },
        ) {
            // A click only updates the saved index, which recomposes the indicator, the label
            // styles and the content box together.
            tabs.forEachIndexed { index, text ->
                val isSelected = selectedTabIndex == index
                RewardsTab(
                    text = text,
                    selected = isSelected,
                    onClick = {
                        selectedTabIndex = index
                    },
                    modifier = Modifier
                        .safeDrawingPaddingTop()
                        .testTag(
                            when (index) {
                                // Tags follow tab position, so they stay correct only while entry
                                // order matches this REWARDS, DEALS, STATUS sequence.
                                0 -> ComposeTestTags.Rewards.Tabs.REWARDS.identifier
                                1 -> ComposeTestTags.Rewards.Tabs.DEALS.identifier
                                2 -> ComposeTestTags.Rewards.Tabs.STATUS.identifier
                                else -> ""
                            }
                        )
                )
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Only the selected screen is composed, so switching tabs removes the previous screen
            // from composition.
            when (selectedTabIndex) {
                // Of the three screens, this is the only one given a uiState here. Its details
                // click is replaced by an onboarding request tagged RewardsStore.
                0 -> RewardsTabScreen(
                    uiState = rewardsTabState.uiState,
                    onScreenView = rewardsTabState.onScreenView,
                    onViewHistoryClick = rewardsTabState.onViewHistoryClick,
                    onViewAllAvailableRewardsClick = rewardsTabState.onViewAllAvailableRewardsClick,
                    onViewAllRedeemableRewardsClick = rewardsTabState.onViewAllRedeemableRewardsClick,
                    onRedeemableRewardClick = rewardsTabState.onRedeemableRewardClick,
                    onAddPromoClick = rewardsTabState.onAddPromoClick,
                    onScootersRewardsDetailsClick = { onOnboardingRequestFrom(AnalyticsScreen.RewardsStore) },
                    onMobileOrderClick = rewardsTabState.onMobileOrderClick,
                    onScanInStoreClick = rewardsTabState.onScanInStoreClick,
                    onErrorRetryClick = rewardsTabState.onErrorRetryClick,
                    onRewardDetailsClick = rewardsTabState.onRewardDetailsClick,
                    onMissingSmilesClick = rewardsTabState.onMissingSmilesClick,
                    onViewMenuClick = rewardsTabState.onViewMenuClick
                )

                // Only callbacks are passed from dealsTabState; its uiState is used here only for
                // the tab count.
                1 -> DealsTabScreen(
                    onMobileOrderClick = dealsTabState.onMobileOrderClick,
                    onScanInStoreClick = dealsTabState.onScanInStoreClick,
                    onRewardDetailsClick = dealsTabState.onRewardDetailsClick,
                    onChallengeDetailsClick = dealsTabState.onChallengeDetailsClick,
                    onAddPromoClick = dealsTabState.onAddPromoClick,
                    onScootersRewardsDetailsClick = { onOnboardingRequestFrom(AnalyticsScreen.Deals) },
                    onMissingSmilesClick = dealsTabState.onMissingSmilesClick,
                    onErrorRetryClick = dealsTabState.onErrorRetryClick
                )

                // The redeem-reward click is handled locally by switching to index 0, the rewards
                // tab, rather than by a statusTabState callback.
                2 -> StatusTabScreen(
                    onLevelTrackerHelpClick = statusTabState.onLevelTrackerHelpClick,
                    onAddPromoClick = statusTabState.onAddPromoClick,
                    onMissingSmilesClick = statusTabState.onMissingSmilesClick,
                    onScootersRewardsDetailsClick = { onOnboardingRequestFrom(AnalyticsScreen.MyStatus) },
                    onBenefitsLearnMoreClick = statusTabState.onBenefitsLearnMoreClick,
                    onBenefitRedeemRewardClick = { selectedTabIndex = 0 },
                    onBadgesViewAllClick = statusTabState.onBadgesViewAllClick,
                )
            }

            // These overlays are declared after the tab content inside the Box, so they draw on
            // top of it. A null state, or any state other than these three, adds nothing.
            if (onboardingRequestState == DataState.Loading) {
                ScootersProgressIndicator()
            } else if (onboardingRequestState is DataState.Success) {
                // Keyed on the state value, so the success callback runs once for each new Success
                // instance rather than on every recomposition.
                LaunchedEffect(onboardingRequestState) { onShowOnboardingRequestSuccess() }
            } else if (onboardingRequestState is DataState.Error) {
                // Both the primary button and dismissal call the same callback. The dialog stays
                // shown for as long as the caller keeps the state at Error.
                ErrorDialog(onPrimaryButtonClickOrDismiss = onOnboardingErrorDismiss)
            }

            // Adds the side effect to automatically show the onboarding, attempted only once.
            LaunchedEffect(
                key1 = shouldAutomaticallyShowOnboarding,
                key2 = hasAttemptedAutomaticOnboarding,
                key3 = onOnboardingRequest
            ) {
                // Setting the flag relaunches this effect through key2, but the guard then fails,
                // so only one request is sent. A new onOnboardingRequest lambda relaunches it the
                // same way without sending another request. If shouldAutomaticallyShowOnboarding
                // turns true later, the request still fires once, as long as it has not yet been
                // attempted.
                if (hasAttemptedAutomaticOnboarding == false && shouldAutomaticallyShowOnboarding) {
                    onOnboardingRequest(AnalyticsScreen.RewardsStore, true)
                    // Do not call the automatic onboarding again if it showed or not.
                    hasAttemptedAutomaticOnboarding = true
                }
            }
        }
    }
}

/**
 * The theme wrapper is empty, so this preview draws no rewards content.
 */
@Preview
@Composable
private fun RewardsAuthenticatedContentPreview() {
    ScootersTheme {
    }
}

/**
 * Measures the label in the bold style and fixes the Text to that width. Switching between the
 * regular and bold styles on selection therefore keeps the tab width the same, so the row does not
 * shift.
 */
@Composable
private fun RewardsTab(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val textMeasurer = rememberTextMeasurer()
    val width = with(LocalDensity.current) {
        textMeasurer.measure(text, ScootersTheme.typography.bodyMediumBold).size.width.toDp()
    }
    // The Text sets its own color for each selection state, so the label color does not come from
    // the Tab's content colors.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        text = {
            Text(
                modifier = Modifier.width(width),
                text = text,
                color = if (selected) {
                    ScootersTheme.colorScheme.onSecondaryContainer
                } else {
                    ScootersTheme.colorScheme.onSurfaceSecondary
                },
                style = if (selected) {
                    ScootersTheme.typography.bodyMediumBold
                } else {
                    ScootersTheme.typography.bodyMediumRegular
                }
            )
        },
        selectedContentColor = Color.Transparent,
    )
}

/**
 * Rendered once for each Boolean from the provider, showing both the selected and unselected looks
 * of a label that carries a count.
 */
@Preview
@Composable
private fun RewardsTabPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) selected: Boolean
) {
    ScootersTheme {
        RewardsTab(text = "Rewards (500)", selected = selected, onClick = {})
    }
}
