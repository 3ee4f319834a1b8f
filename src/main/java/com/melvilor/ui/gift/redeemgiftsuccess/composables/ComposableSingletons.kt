/*
 * Holds a prebuilt preview lambda that renders RedeemGiftSuccessScreen with the text "$10.00" and
 * two empty callbacks, so the preview triggers no actions.
 */
package com.melvilor.ui.gift.redeemgiftsuccess.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melvilor.R

object ComposableSingletons {
    object RedeemGiftSuccessScreenKt {
        internal val previewLambda: @Composable () -> Unit = {
            RedeemGiftSuccessScreen("$10.00", {}, {})
        }
    }
}
