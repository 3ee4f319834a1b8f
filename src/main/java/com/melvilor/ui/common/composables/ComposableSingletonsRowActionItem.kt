/*
 * Keeps two composable lambdas that render RowActionItem with the same promo-code label resource
 * and a no-op action. One adds the tag icon and one leaves it out, so both layouts can be shown.
 */
package com.melvilor.ui.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.R

/**
 * Static content & previews for [RowActionItem]
 */
internal object `ComposableSingletons$RowActionItemKt` {

    /**
     * Label and action are passed by position and icon by name, which supplies the tag drawable as
     * the row's icon.
     */
    internal val `lambda$1886975696`: @Composable () -> Unit = {
        RowActionItem(
            stringResource(
                id = R.string.add_a_promo_code,
            ),
            {
            },
            icon = painterResource(
                id = R.drawable.ic_tag,
            ),
        )
    }

    /**
     * Leaving out icon makes RowActionItem fall back to that parameter's default, which gives the
     * variant without an icon.
     */
    internal val `lambda$1398080758`: @Composable () -> Unit = {
        RowActionItem(
            stringResource(
                id = R.string.add_a_promo_code,
            ),
            {
            },
        )
    }
}
