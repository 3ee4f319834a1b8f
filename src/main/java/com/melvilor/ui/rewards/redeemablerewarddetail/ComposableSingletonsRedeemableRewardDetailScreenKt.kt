/*
 * Holds two composable lambdas as fixed values: one draws a close icon tinted with the theme's
 * onBackground colour, the other shows SmileCountHeader.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

public object `ComposableSingletons$RedeemableRewardDetailScreenKt` {
  /**
   * The close string serves as the icon's content description.
   */
  internal val `lambda$696535448`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close), stringResource(R.string.close),
        tint = ScootersTheme.colorScheme.onBackground)
  }

  /**
   * The count is fixed at 300.
   */
  internal val `lambda$620550406`: @Composable () -> Unit = {
    SmileCountHeader(300)
  }
}
