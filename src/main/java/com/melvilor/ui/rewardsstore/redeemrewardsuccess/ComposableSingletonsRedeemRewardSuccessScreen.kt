package com.melvilor.ui.rewardsstore.redeemrewardsuccess

import androidx.compose.runtime.Composable
import com.melvilor.models.AppTheme
import com.melvilor.ui.rewardsstore.redeemrewardsuccess.models.mocks.mockRedeemRewardSuccessUiModelMock

/**
 * Keeps the preview lambda in a singleton property, so it is created once and the same instance is
 * reused on every access.
 */
object ComposableSingletonsRedeemRewardSuccessScreen {
    // Preview content: the success screen with no-op callbacks, the mock UI model and the default theme
    internal val `lambda-1`: @Composable () -> Unit = {
        RedeemRewardSuccessScreenContent(
            {},
            {},
            {},
            {},
            {},
            {},
            null,
            mockRedeemRewardSuccessUiModelMock,
            AppTheme.DEFAULT
        )
    }
}
