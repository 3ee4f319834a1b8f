/*
 * Shows the rewards area as either guest content or signed-in content, depending on a nullable
 * sign-in flag from RewardsViewModel. For a signed-in user it collects state from three view
 * models and builds remembered state holders for the rewards, deals and status tabs. It then
 * passes these holders, along with the onboarding state and callbacks, to the authenticated
 * content. Caller callbacks are wrapped so each tab tags its reward, challenge, mobile order and
 * scan-in-store actions with its own AnalyticsScreen value. Each tab's refresh asks
 * RewardsViewModel for common data and then asks the tab's own view model for its data.
 */
package com.melvilor.ui.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.ui.rewards.dealstab.DealsTabViewModel
import com.melvilor.ui.rewards.models.RewardsTab
import com.melvilor.ui.rewards.models.rememberDealsTabState
import com.melvilor.ui.rewards.models.rememberRewardsTabState
import com.melvilor.ui.rewards.models.rememberStatusTabState
import com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel

/**
 * The three view models default to Hilt-provided instances, and a caller can pass its own instead.
 * Every flow here is read through collectAsStateWithLifecycle, so it is collected only while the
 * lifecycle is active.
 */
@Composable
fun RewardsScreen(
    initialTab: RewardsTab,
    onSignInClick: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (String) -> Unit,
    onAddPromoClick: () -> Unit, // Open Promo code (Add promo code)
    onShowOnboardingRequestSuccess: () -> Unit, // Show onboarding request success
    onRewardDetailsClick: (rewardId: String, analyticsScreen: AnalyticsScreen) -> Unit, // Open Reward Details
    onChallengeDetailsClick: (challengeId: String, analyticsScreen: AnalyticsScreen) -> Unit, // Open Challenge Page
    onMobileOrderClick: (reward: AvailableRewardCardUiModel, analyticsScreen: AnalyticsScreen) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel, analyticsScreen: AnalyticsScreen) -> Unit,
    onMissingSmilesClick: () -> Unit, // Open "Where are my smiles at"

    onViewMenuClick: () -> Unit, // Open Menu

    onLevelTrackerHelpClick: () -> Unit, // Open Level Tracker "?"
    onBenefitsLearnMoreClick: () -> Unit, // Open Level Benefits

    onBadgesViewAllClick: () -> Unit,

    modifier: Modifier = Modifier,
    rewardsViewModel: RewardsViewModel = hiltViewModel(),
    rewardsTabViewModel: RewardsTabViewModel = hiltViewModel(),
    dealsTabViewModel: DealsTabViewModel = hiltViewModel()
) {

    // isSignedIn is a nullable Boolean, so the when below handles three cases: false, true and
    // null.
    val isSignedIn by rewardsViewModel.isSignedIn.collectAsStateWithLifecycle()

    when (isSignedIn) {
        false -> RewardsGuestContent(onSignInClick, modifier)
        true -> {

            // Onboarding
            val onboardingRequestState by rewardsViewModel.onboardingRequestState.collectAsStateWithLifecycle()
            // This value is also nullable, and it is turned into false where it is passed to the
            // authenticated content.
            val shouldAutomaticallyShowOnboarding by
                rewardsViewModel.shouldAutomaticallyShowOnboarding.collectAsStateWithLifecycle()

            // These two UI states feed the rewards and deals tab holders below. The holders take
            // their arguments by position, so the order must match their parameter lists.
            val rewardsTabUiState by rewardsTabViewModel.uiState.collectAsStateWithLifecycle()
            val dealsTabUiState by dealsTabViewModel.uiState.collectAsStateWithLifecycle()

            // Rewards tab
            val rewardsTabState = rememberRewardsTabState(
                rewardsTabUiState,
                rewardsTabViewModel::onScreenView,
                onViewHistoryClick, // Open Rewards history
                onViewAllAvailableRewardsClick,
                rewardsTabViewModel::onViewAllRedeemableRewardsClick,
                onRedeemableRewardClick,
                onAddPromoClick, // Open Promo code (Add promo code)
                {
                    // Refresh for the rewards tab requests the shared data first and then the
                    // rewards-tab data. The deals tab does the same with its own view model.
                    rewardsViewModel.fetchCommonData()
                    rewardsTabViewModel.fetchTabSpecificData()
                },
                {
                    // The rewards tab tags every outgoing action with
                    // AnalyticsScreen.RewardsStore. For example, opening details for reward id
                    // "r1" calls onRewardDetailsClick("r1", RewardsStore).
                    onRewardDetailsClick(it, AnalyticsScreen.RewardsStore) // Open Reward Details
                },
                onMissingSmilesClick,
                {
                    onMobileOrderClick(it, AnalyticsScreen.RewardsStore)
                },
                {
                    onScanInStoreClick(it, AnalyticsScreen.RewardsStore)
                },
                onViewMenuClick
            )

            // Deals tab
            val dealsTabState = rememberDealsTabState(
                dealsTabUiState,
                { onRewardDetailsClick(it, AnalyticsScreen.Deals) }, // Open Reward Details
                {
                    // Challenge, reward details, mobile order and scan actions from the deals tab
                    // all carry AnalyticsScreen.Deals, so the same caller callbacks can tell which
                    // tab they came from.
                    onChallengeDetailsClick(
                        it,
                        AnalyticsScreen.Deals
                    )
                }, // Open Challenge Page
                {
                    onMobileOrderClick(it, AnalyticsScreen.Deals)
                },
                {
                    onScanInStoreClick(it, AnalyticsScreen.Deals)
                },
                {
                    // This is the deals tab's refresh, in the same order as the rewards tab:
                    // shared data first, then deals data.
                    rewardsViewModel.fetchCommonData()
                    dealsTabViewModel.fetchTabSpecificData()
                },
                onAddPromoClick, // Open Promo code (Add promo code)
                onMissingSmilesClick
            )

            // Status tab
            val statusTabState = rememberStatusTabState(
                onLevelTrackerHelpClick, // Open Level Tracker "?"
                onBenefitsLearnMoreClick, // Open Level Benefits
                onViewHistoryClick, // Open Rewards history
                onAddPromoClick, // Open Promo code (Add promo code)
                onMissingSmilesClick, // Open "Where are my smiles at"
                onBadgesViewAllClick
            )

            // A null auto-show flag becomes false, so onboarding is not shown automatically while
            // that flag is still unknown.
            RewardsAuthenticatedContent(
                initialTab = initialTab,
                rewardsTabState = rewardsTabState,
                dealsTabState = dealsTabState,
                statusTabState = statusTabState,
                onOnboardingRequest = rewardsViewModel::onOnboardingRequest,
                onShowOnboardingRequestSuccess = onShowOnboardingRequestSuccess,
                onOnboardingErrorDismiss = rewardsViewModel::onOnboardingErrorDismiss,
                onboardingRequestState = onboardingRequestState,
                shouldAutomaticallyShowOnboarding = shouldAutomaticallyShowOnboarding ?: false,
                modifier = modifier
            )
        }
        // Nothing is emitted while the sign-in state is null, so neither guest nor signed-in
        // content appears before the first known value arrives.
        null -> { /* Skip rendering until isSignedIn is known */
        }
    }
}
