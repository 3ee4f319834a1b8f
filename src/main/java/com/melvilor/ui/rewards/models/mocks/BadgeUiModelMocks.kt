/*
 * Builds a fixed, hard-coded list of badge display models at load time, with no data source behind
 * it.
 */
package com.melvilor.ui.rewards.models.mocks

import com.melvilor.ui.rewards.statustab.models.BadgeProgress
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel

/**
 * Three entries, one for each progress case: earned and unlocked, in progress at 2 of 5 and
 * locked, and locked with null progress. All three share one image.
 */
val badgesMock = listOf(
        BadgeUiModel(
            id = "1",
            name = "Flavor Explorer",
            description = "Try 5 different flavors",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = BadgeProgress.Earned(earnedAt = "Jan 14, 2025"),
            isLocked = false,
        ),
        BadgeUiModel(
            id = "2",
            name = "Seasonal Sipper",
            description = "Try 5 seasonal drinks",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = BadgeProgress.InProgress(currentProgress = 2, requiredProgressToUnlock = 5),
            isLocked = true,
        ),
        BadgeUiModel(
            id = "3",
            name = "Caffeine Connoisseur",
            description = "Try 5 different caffeinated drinks",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = null,
            isLocked = true,
        ),
    )
