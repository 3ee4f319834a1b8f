package com.melvilor.ui.rewards.models.mocks

import com.melvilor.ui.rewards.statustab.models.BadgeProgress
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel

/**
 * Covers each progress state once: earned and unlocked, in progress at 2 of 5 and locked, and no
 * progress (null) and locked. All three share one image URL.
 */
val badgesMock = listOf(
        BadgeUiModel(
            badgeId = "1",
            label = "Flavor Explorer",
            description = "Try 5 different flavors",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = BadgeProgress.Earned(dateString = "Jan 14, 2025"),
            locked = false,
        ),
        BadgeUiModel(
            badgeId = "2",
            label = "Seasonal Sipper",
            description = "Try 5 seasonal drinks",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = BadgeProgress.InProgress(currentProgress = 2, totalProgress = 5),
            locked = true,
        ),
        BadgeUiModel(
            badgeId = "3",
            label = "Caffeine Connoisseur",
            description = "Try 5 different caffeinated drinks",
            imageUrl = "https://i.imgur.com/rZyw7Mo.png",
            progress = null,
            locked = true,
        ),
    )
