/*
 * Holds one stored composable lambda that renders the redeem gift card preview content with empty
 * callbacks and a fixed sample model.
 */
package com.melvilor.ui.gift.redeemgiftpreview.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel

// Shared composable lambdas used by the redeem gift card preview screen.
internal object ComposableSingletonsRedeemGiftCardPreviewScreenKt {
    /**
     * Each remember keeps the same empty lambda across recompositions, so the content gets stable
     * callbacks alongside the four literal model values.
     */
    val `lambda-1372328419`: @Composable () -> Unit = {
        val composerState = remember { {} }
        val composerState_1 = remember { {} }
        RedeemGiftCardPreviewScreenContent(
            composerState,
            composerState_1,
            RedeemGiftUiModel("1234123412341234", "1234", "\$50.00", true),
        )
    }
}
