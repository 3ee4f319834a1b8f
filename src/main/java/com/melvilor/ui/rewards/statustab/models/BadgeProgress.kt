/*
 * Describes a badge's state as either a formatted earned date or numeric unlock progress.
 */
package com.melvilor.ui.rewards.statustab.models

sealed interface BadgeProgress {

  data class Earned(val earnedAt: String) : BadgeProgress

  data class InProgress(
    val currentProgress: Int,
    val requiredProgressToUnlock: Int
  ) : BadgeProgress
}
