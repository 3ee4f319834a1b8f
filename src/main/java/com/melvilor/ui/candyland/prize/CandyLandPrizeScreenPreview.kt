/*
 * Shows the prize screen content in the IDE preview with fixed sample data, the QUEEN_FROSTINE
 * theme and click handlers that do nothing.
 */
package com.melvilor.ui.candyland.prize

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.models.AppTheme
import com.melvilor.network.models.CandyLandPrizeType
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel

@Preview(name = "Normal Prize", showBackground = true)
@Composable
fun CandyLandPrizeScreenPreview() {
    // Calls the content composable directly with a hand-built model, so no view model,
    // SavedStateHandle or navigation arguments are involved.
    CandyLandPrizeScreenContent(
        appTheme = AppTheme.QUEEN_FROSTINE,
        onReturnHomeClick = {},
        onSpinAgainClick = {},
        onGoToMenuClick = {},
        onViewThemeClick = {},
        uiModel = CandyLandPrizeUiModel(
            spinsAvailable = 5,
            prizeName = "Candy Cane",
            imageUrl = "https://images.example/media/logo/default/logo-400x400.png",
            prizeType = CandyLandPrizeType.THEME
        )
    )
}
