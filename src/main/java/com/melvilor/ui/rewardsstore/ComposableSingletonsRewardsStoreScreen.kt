/*
 * Holds two internal composable lambdas for the rewards store screen: one that draws nothing, and
 * one that renders the full screen content from fixed data. The second builds each tab's state
 * with the remember-based factories, so it must be invoked from inside a composition. Rewards come
 * from a Success state wrapping the mock model, and deals stay in Loading. Every callback does
 * nothing, the theme is the default, and the sign-in prompt is absent and not required.
 */
package com.melvilor.ui.rewardsstore

import androidx.compose.runtime.Composable
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewardsstore.models.rememberDealsTabState
import com.melvilor.ui.rewardsstore.models.rememberRewardsTabState
import com.melvilor.ui.rewardsstore.models.rememberStatusTabState
import com.melvilor.ui.rewards.rewardstab.models.mocks.rewardsTabUiModelMock

/**
 * Emits no UI when invoked, so it can fill a composable slot that needs a value but should show
 * nothing.
 */
internal val lambda1: @Composable () -> Unit = {}

// Screen content with mocked rewards, loading deals and no-op callbacks.
internal val lambda2: @Composable () -> Unit = {
    RewardsStoreScreenContent(
        rewardsTabState = rememberRewardsTabState(
            state = DataState.Success(rewardsTabUiModelMock),
            onActiveChipClicked = {},
            onRewardActivated = {},
            onActivationStarted = {},
            onActivatedRewardTimerNudged = {},
            onActivatedRewardExpired = {},
            onSessionsOrderClicked = {},
            onRedeemNowClicked = {},
            onShowQrCodeClicked = {},
            onRewardClicked = {},
            onRewardInfoClicked = {},
        ) {},
        dealsTabState = rememberDealsTabState(
            dealsTabState = com.melvilor.data.models.DataState.Loading,
            onDealAddClicked = {},
            onDealCategorySelected = {},
            onActiveCategoryClicked = {},
            onApplyCategoriesClicked = {},
            onRetryClicked = {},
            onFilterButtonClicked = {},
            onDealDeleteClicked = {},
        ),
        statusTabState = rememberStatusTabState(
            onCoffeeClubClicked = {},
            onPointsHowItWorksClicked = {},
            onActiveSessionClicked = {},
        ),
        appTheme = AppTheme.DEFAULT,
        onSearchClicked = {},
        onSettingsClicked = {},
        onEditPreferencesClicked = {},
        signInPromptState = null,
        signInRequired = false,
    )
}
