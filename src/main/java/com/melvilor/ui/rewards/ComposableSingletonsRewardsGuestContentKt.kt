/*
 * Holds one shared composable showing guest rewards content with an inert sign-in click.
 */
package com.melvilor.ui.rewards

import androidx.compose.runtime.Composable

object `ComposableSingletons$RewardsGuestContentKt` {

internal val `lambda$-32920258`: @Composable () -> Unit = {
                    RewardsGuestContent(onSignInClick = {})
                }
}
