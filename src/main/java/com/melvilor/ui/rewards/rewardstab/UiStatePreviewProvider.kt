package com.melvilor.ui.rewards.rewardstab

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.rewardsTabUiModelMock

/**
 * Feeds a preview one DataState per entry: success with the mock rewards tab model, then loading,
 * then error. A preview using it renders once for each of the three states.
 */
internal class UiStatePreviewProvider : CollectionPreviewParameterProvider<DataState<RewardsTabUiModel>>(
    listOf(
        DataState.Success(rewardsTabUiModelMock),
        DataState.Loading,
        DataState.Error()
    )
)
