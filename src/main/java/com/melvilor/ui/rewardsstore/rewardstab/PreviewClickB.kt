/*
 * No-op click callback; invoking it has no effect and returns Unit.
 */
package com.melvilor.ui.rewardsstore.rewardstab

internal object PreviewClickB : () -> Unit {
  override fun invoke() = Unit
}
