/*
 * Holds a composable lambda that renders NoRewardsItem with a no-op callback.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val `lambda$-738400189` = @Composable { ->
    NoRewardsItem({})
}
