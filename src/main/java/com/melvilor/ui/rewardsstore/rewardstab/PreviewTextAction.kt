/*
 * No-op callback that accepts a string argument and ignores it.
 */
package com.melvilor.ui.rewardsstore.rewardstab

internal object PreviewTextAction : (String) -> Unit {
  override fun invoke(it: String) = Unit
}
