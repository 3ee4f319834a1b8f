package com.melvilor.ui.gift.redeemgift.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.gift.redeemgift.models.RedeemGiftUiModel

/**
 * INSTANCE of Compose composable singleton functions
 * that are cached forever and are immutable
 */
internal object ComposableSingletonsRedeemGiftCardScreenKt {

    // Screen content with an empty model and no-op callbacks
    val lambda2: @Composable () -> Unit = {
        RedeemGiftCardScreenContent(RedeemGiftUiModel(), {}, {}, Modifier, {}, {})
    }
}
