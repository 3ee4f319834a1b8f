/*
 * Each call creates a new, independent MutableState flag that starts at false.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowStartOrderBottomSheetState : () -> MutableState<Boolean> {
  override fun invoke() = mutableStateOf(false)
}
