/*
 * Holds one stored composable lambda that renders RedeemGiftCard. Because it lives in an object,
 * the same lambda instance is returned on every access.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.composables.theme.figtreeTitleSmallBold

/**
 * Static content & previews for [RedeemGiftCard]
 */
internal object `ComposableSingletons$RedeemGiftCardKt` {

    /**
     * The empty lambda is RedeemGiftCard's only argument and is a no-op, so anything the card
     * invokes through it does nothing here.
     */
    internal val `lambda$-2021612037`: @Composable () -> Unit = {
        RedeemGiftCard({})
    }
}
