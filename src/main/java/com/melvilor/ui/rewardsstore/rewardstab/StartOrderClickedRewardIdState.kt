/*
 * Each call creates a new MutableState for a reward id, starting as null until a click sets it.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object StartOrderClickedRewardIdState : () -> MutableState<String?> {
  override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
