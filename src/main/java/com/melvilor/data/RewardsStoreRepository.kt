/*
 * Contract for the rewards store. Redeemable sections come back as a raw network response, while
 * reverting and placing an order return ScootersResult, with placing an order carrying a
 * RedeemRewardSuccessUiModel.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemableRewardSectionListDto
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel

interface RewardsStoreRepository {
    suspend fun getRedeemableRewardSections(): NetworkResponse<RedeemableRewardSectionListDto, ErrorResponse>
    suspend fun revertRedeemedReward(rewardStoreOrderId: String): ScootersResult<Unit>
    suspend fun placeOrder(storeItemCampaignId: String): ScootersResult<RedeemRewardSuccessUiModel>
}
