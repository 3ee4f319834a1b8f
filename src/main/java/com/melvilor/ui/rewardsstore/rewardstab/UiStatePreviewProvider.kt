/*
 * Supplies Compose previews with three rewards tab states in this order: success with the mock
 * model, loading, and error.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.rewardsTabUiModelMock

/**
 * Each listed value becomes one preview parameter, so a preview using this provider is drawn once
 * per state.
 */
internal class UiStatePreviewProvider : CollectionPreviewParameterProvider<DataState<RewardsTabUiModel>>(
    listOf(
        DataState.Success(rewardsTabUiModelMock),
        DataState.Loading,
        DataState.Error(),
    ),
)
