/*
 * Wraps the rewards store API for the data layer. Reward sections come back as the raw network
 * response, while placing and reverting an order turn the response into a ScootersResult whose
 * errors carry the exception and a UI error type.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.network.RewardsStoreApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.PlaceRewardStoreOrderRequestBody
import com.melvilor.network.models.RedeemableRewardSectionListDto
import com.melvilor.network.models.RevertRewardStoreOrderRequestBody
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class RewardsStoreRepositoryImpl @Inject constructor(
  private val rewardsStoreApiService: RewardsStoreApiService,
  @ApplicationScope private val applicationScope: CoroutineScope,
  private val idlingResource: ScootersCountingIdlingResource
) : RewardsStoreRepository {
  override suspend fun getRedeemableRewardSections():
    NetworkResponse<RedeemableRewardSectionListDto, ErrorResponse> {
    // Returned unmapped, so callers must handle both NetworkResponse variants themselves.
    return rewardsStoreApiService.getRedeemableRewardSections()
  }

  override suspend fun placeOrder(storeItemCampaignId: String): ScootersResult<RedeemRewardSuccessUiModel> {
    // Assigned inside the launched block and stays null if that block ends without reaching either
    // branch.
    var result: ScootersResult<RedeemRewardSuccessUiModel>? = null

    // Started from applicationScope with the idling resource, so the request runs as its own job
    // and not as part of the caller's coroutine.
    val job = applicationScope.launchUiBusy(idlingResource = idlingResource) {
      when (
        val response = rewardsStoreApiService
          .placeRewardStoreOrder(PlaceRewardStoreOrderRequestBody(storeItemCampaignId))
      ) {
        is NetworkResponse.Success -> result = ScootersResult.Success(
          RedeemRewardSuccessUiModel.fromPlaceRewardStoreOrderResponse(response.body)
        )
        is NetworkResponse.Error -> result = ScootersResult.Error(
          exception = response.error,
          uiErrorType = response.asUiErrorType()
        )
      }
    }

    // Suspends until the job completes; without it the method would return before result is set.
    job.join()

    // Falls back to a bare Error when the job finished without setting result.
    return result ?: ScootersResult.Error()
  }

  override suspend fun revertRedeemedReward(rewardStoreOrderId: String): ScootersResult<Unit> {
    // Runs directly in the caller's coroutine, sending a RevertRewardStoreOrderRequestBody built
    // with its defaults.
    return when (
      val response =
        rewardsStoreApiService.revertRedeemedReward(rewardStoreOrderId, RevertRewardStoreOrderRequestBody())
    ) {
      is NetworkResponse.Success -> ScootersResult.Success(Unit)
      is NetworkResponse.Error -> ScootersResult.Error(
        exception = response.error,
        uiErrorType = response.asUiErrorType()
      )
    }
  }
}
