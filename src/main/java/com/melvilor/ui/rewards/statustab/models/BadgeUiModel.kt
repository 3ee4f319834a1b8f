/*
 * Converts a loyalty badge DTO into a display model, deriving an optional progress value and a
 * locked flag from the DTO's unlocked state.
 */
package com.melvilor.ui.rewards.statustab.models

import com.melvilor.network.models.LoyaltyBadgeDto
import com.melvilor.utils.format

data class BadgeUiModel(
  val id: String,
  val name: String,
  val imageUrl: String,
  val progress: BadgeProgress?,
  val description: String,
  val isLocked: Boolean,
) {

  companion object {

    fun fromLoyaltyBadgeDto(loyaltyBadgeDto: LoyaltyBadgeDto): BadgeUiModel {
      val isUnlocked = loyaltyBadgeDto.unlocked
      // Locked badges with progress data give InProgress, and unlocked badges with an earnedAt
      // give Earned, formatted with the pattern "MMM d, yyyy". Any other mix, such as an unlocked
      // badge lacking earnedAt, gives null.
      val badgeProgress =
        when {
          // in progress
          !isUnlocked && loyaltyBadgeDto.progress != null ->
            BadgeProgress.InProgress(
              currentProgress = loyaltyBadgeDto.progress.current,
              requiredProgressToUnlock = loyaltyBadgeDto.progress.requiredToUnlock,
            )
          // unlocked
          isUnlocked && loyaltyBadgeDto.earnedAt != null ->
            BadgeProgress.Earned(
              earnedAt = loyaltyBadgeDto.earnedAt.toLocalDate().format("MMM d, yyyy")
            )
          else -> null
        }
      return BadgeUiModel(
        id = loyaltyBadgeDto.id,
        name = loyaltyBadgeDto.name,
        imageUrl = loyaltyBadgeDto.imageUrl,
        progress = badgeProgress,
        description = loyaltyBadgeDto.description,
        isLocked = isUnlocked.not(),
      )
    }
  }
}
