package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.RewardRepository
import com.melvilor.data.models.RewardDomainData
import com.melvilor.domain.result.GetRewardsUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.utils.isRequestError
import com.melvilor.utils.requestErrorMessageDetailsOrNull
import javax.inject.Inject
import timber.log.Timber

class GetRewardsUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) {

    suspend operator fun invoke(): GetRewardsUseCaseResult {

        return when (val response = rewardRepository.getUserRewards()) {

            is NetworkResponse.Success -> {
                // An empty response body gives Success with an empty list, not an Error.
                GetRewardsUseCaseResult.Success(
                    rewardsList = response.body.map { RewardDomainData.fromRewardDto(it) }
                )
            }

            is NetworkResponse.Error -> {
                // The error is logged here, while ChangeRewardEnabledStateUseCase returns its
                // errors without logging.
                Timber.e(response.error, "Error getting user rewards")
                // Any non-success response, request or not, becomes a single Error result with its
                // throwable passed through.
                GetRewardsUseCaseResult.Error(
                    response.error,
                    if (response.isRequestError()) {
                        UiErrorType.RequestError(response.requestErrorMessageDetailsOrNull())
                    } else {
                        UiErrorType.NonRequestNetworkingError
                    }
                )
            }
        }
    }
}
