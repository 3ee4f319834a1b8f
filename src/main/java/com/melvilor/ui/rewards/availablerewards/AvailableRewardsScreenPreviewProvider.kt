/*
 * Provides Compose previews of the available-rewards screen with sample UI models.
 */
package com.melvilor.ui.rewards.availablerewards

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.rewards.availablerewards.models.AvailableRewardsUiModel
import com.melvilor.ui.rewards.availablerewards.models.mocks.availableRewardsUiModelEmptyMock
import com.melvilor.ui.rewards.availablerewards.models.mocks.availableRewardsUiModelMock

/**
 * The preview tool renders one preview per list element: first the filled mock, then the
 * empty-state mock.
 */
internal class AvailableRewardsScreenPreviewProvider :
    CollectionPreviewParameterProvider<AvailableRewardsUiModel?>(
        listOf(
            availableRewardsUiModelMock,
            availableRewardsUiModelEmptyMock
        )
    )
