/*
 * Builds one fixed CandyLandUiModel with hard-coded counts and theme states, for use where a model
 * is needed without backend data.
 */
package com.melvilor.ui.candyland.mocks

import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.models.CandyLandUiModel
import com.melvilor.ui.candyland.models.UnlockableCandyLandThemeState

/**
 * All five listed themes are unlocked, so no locked state is shown, and both counts are above
 * zero.
 */
val candyLandUiModelMock = CandyLandUiModel(
    remainingSweepstakesEntryCount = 24,
    remainingWheelSpinCount = 3,
    themeStates = listOf(
        UnlockableCandyLandThemeState(theme = AppTheme.MR_MINT, unlocked = true),
        UnlockableCandyLandThemeState(theme = AppTheme.QUEEN_FROSTINE, unlocked = true),
        UnlockableCandyLandThemeState(theme = AppTheme.GRAMMA_NUTT, unlocked = true),
        UnlockableCandyLandThemeState(theme = AppTheme.JOLLY, unlocked = true),
        UnlockableCandyLandThemeState(theme = AppTheme.KING_CANDY, unlocked = true),
    )
)
