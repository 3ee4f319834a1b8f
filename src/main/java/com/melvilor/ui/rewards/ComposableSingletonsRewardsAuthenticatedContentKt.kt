/*
 * Holds composable lambdas as vals of a singleton object, so each lambda is built once and the
 * same instance is handed out on every read. The main lambda renders the authenticated rewards
 * screen opened on the rewards tab. It feeds that tab a successful mock model, leaves the deals
 * tab loading, and builds the status tab with no data state. Every callback in it does nothing.
 */
package com.melvilor.ui.rewards

import androidx.compose.runtime.Composable
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.models.RewardsTab
import com.melvilor.ui.rewards.models.rememberDealsTabState
import com.melvilor.ui.rewards.models.rememberRewardsTabState
import com.melvilor.ui.rewards.models.rememberStatusTabState
import com.melvilor.ui.rewards.rewardstab.models.mocks.rewardsTabUiModelMock

/**
 * As a Kotlin object, this is initialised once on first access. The remember*TabState calls sit
 * inside the lambda bodies, so tab state is created when a lambda is composed, not when the object
 * loads. The trailing null and false in the first lambda are positional, so their meaning follows
 * RewardsAuthenticatedContent's parameter order; reordering that signature silently changes what
 * they bind to.
 */
object `ComposableSingletons$RewardsAuthenticatedContentKt` {

// Mock rewards data, loading deals and no-op callbacks.
internal val `lambda$539625836`: @Composable () -> Unit = {
                    RewardsAuthenticatedContent(
                        initialTab = RewardsTab.REWARDS,
                        rewardsTabState = DataState.Success(rewardsTabUiModelMock).let { state ->
                            rememberRewardsTabState(
                                uiState = state,
                                onScreenView = {},
                                onViewHistoryClick = {},
                                onViewAllAvailableRewardsClick = {},
                                onViewAllRedeemableRewardsClick = {},
                                onRedeemableRewardClick = {},
                                onAddPromoClick = {},
                                onErrorRetryClick = {},
                                onRewardDetailsClick = {},
                                onMissingSmilesClick = {},
                                onMobileOrderClick = {},
                                onScanInStoreClick = {},
                                onViewMenuClick = {},
                            )
                        },
                        dealsTabState = DataState.Loading.let { state ->
                            rememberDealsTabState(
                                uiState = state,
                                onRewardDetailsClick = {},
                                onChallengeDetailsClick = {},
                                onMobileOrderClick = {},
                                onScanInStoreClick = {},
                                onErrorRetryClick = {},
                                onAddPromoClick = {},
                                onMissingSmilesClick = {},
                            )
                        },
                        statusTabState = rememberStatusTabState(
                            onLevelTrackerHelpClick = {},
                            onBenefitsLearnMoreClick = {},
                            onViewHistoryClick = {},
                            onAddPromoClick = {},
                            onMissingSmilesClick = {},
                            onBadgesViewAllClick = {},
                        ),
                        onOnboardingRequest = { _, _ -> },
                        onShowOnboardingRequestSuccess = {},
                        onOnboardingErrorDismiss = {},
                        null,
                        false,
                    )
                }

/**
 * An empty composable body, so invoking it emits no UI and has no side effects.
 */
internal val `lambda$108753930`: @Composable () -> Unit = {}
}
