/*
 * Click handler that stores the clicked reward id and then sets the bottom-sheet flag to true.
 * Both values live in MutableState holders owned by the caller.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.runtime.MutableState

internal class StartOrderClickListener(
  private val startOrderClickedRewardId: MutableState<String?>,
  private val showStartOrderBottomSheet: MutableState<Boolean>
) : (String) -> Unit {
  override fun invoke(rewardId: String) {
    startOrderClickedRewardId.value = rewardId
    showStartOrderBottomSheet.value = true
  }
}
