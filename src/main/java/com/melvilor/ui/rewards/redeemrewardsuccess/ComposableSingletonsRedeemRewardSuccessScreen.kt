package com.melvilor.ui.rewards.redeemrewardsuccess

import androidx.compose.runtime.Composable
import com.melvilor.ui.rewards.redeemrewardsuccess.models.mocks.mockRedeemRewardSuccessUiModelMock

/**
 * Holds the composable lambda that renders the success screen content
 * with mock data and no-op callbacks.
 */
internal object `ComposableSingletons$RedeemRewardSuccessScreenKt` {
    /**
     * Every callback is a no-op and state is null, so this shows only the success content
     * built from the mock model, never an error state.
     */
    val `lambda$719766767`: @Composable () -> Unit = {
        RedeemRewardSuccessScreenContent(
            onBackClick = {},
            onErrorDialogDismiss = {},
            onStartMobileOrderClick = {},
            onScanInStoreClick = {},
            onRevertClick = {},
            onRevertSuccess = {},
            state = null,
            model = mockRedeemRewardSuccessUiModelMock
        )
    }
}
