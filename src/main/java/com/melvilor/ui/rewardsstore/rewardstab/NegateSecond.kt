/*
 * Maps an int index to its negative: 0 stays 0 and 5 gives -5.
 */
package com.melvilor.ui.rewardsstore.rewardstab

internal object NegateSecond : (Int) -> Int {
  override fun invoke(index: Int) = -index
}
