/*
 * Supplies a fixed list of three sample levels, each using a placeholder image string and the same
 * terms line, for screens that need level data without a network call.
 */
package com.melvilor.ui.rewards.levelsbenefits.models.mocks

import com.melvilor.ui.rewards.levelsbenefits.models.LevelUiModel
import com.melvilor.ui.rewards.statustab.models.mocks.levelBenefitsMocks

/**
 * All three entries point to the same levelBenefitsMocks list, so their benefits are identical and
 * only name, description and footnote differ. The list runs from Buddy to Ride-or-Die, and the
 * descriptions show the visit counts rising from 9 to 15.
 */
val levelsMock = listOf(
    LevelUiModel(
        name = "Buddy",
        description = "Get exclusive benefits when you make Sample Roastery part of your routine",
        imageUrl = "imageUrl",
        benefits = levelBenefitsMocks,
        footnote = "*Your Buddy visit tracker resets to 0 at the start of each calendar month.",
        terms = "Terms and conditions apply."
    ),
    LevelUiModel(
        name = "Bestie",
        description = "Visit __9 times in a calendar month*__ to unlock Bestie status and enjoy:",
        imageUrl = "imageUrl",
        benefits = levelBenefitsMocks,
        footnote = "*Your Bestie visit tracker resets to 0 at the start of each calendar month.",
        terms = "Terms and conditions apply."
    ),
    LevelUiModel(
        name = "Ride-or-Die",
        description = "Visit __15 times in a calendar month*__ to unlock Ride-or-Die status and enjoy:",
        imageUrl = "imageUrl",
        benefits = levelBenefitsMocks,
        footnote = "*Your Ride-or-Die visit tracker resets to 0 at the start of each calendar month.",
        terms = "Terms and conditions apply."
    )
)
