/*
 * Provides Compose previews with two detail models, built from the unlocked card mock and the
 * locked card mock. Both go through the same conversion with 200, so a preview that uses this
 * provider renders once for each state with the same input.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.rewardstab.models.toRedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardLockedMock
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardUnlockedMock

internal class RedeemableRewardDetailScreenPreviewProvider : CollectionPreviewParameterProvider<RedeemableRewardDetailUiModel>(
    listOf(
        redeemableRewardCardUnlockedMock
            .toRedeemableRewardDetailUiModel(200),
        redeemableRewardCardLockedMock
            .toRedeemableRewardDetailUiModel(200)
    )
)
