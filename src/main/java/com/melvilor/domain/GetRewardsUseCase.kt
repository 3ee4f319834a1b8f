/*
 * Loads the user's rewards from the reward repository and turns the repository result into a
 * use-case result: success carries the list, while failure is logged and carries the exception
 * with a UI error type.
 */
package com.melvilor.domain

import com.melvilor.data.RewardRepository
import com.melvilor.data.models.ScootersResult
import com.melvilor.domain.result.GetRewardsUseCaseResult
import com.melvilor.models.UiErrorType
import javax.inject.Inject
import timber.log.Timber

class GetRewardsUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) {

    suspend operator fun invoke(): GetRewardsUseCaseResult {

        return when (val response = rewardRepository.getUserRewards()) {

            is ScootersResult.Success -> {
                GetRewardsUseCaseResult.Success(rewardsList = response.data)
            }

            is ScootersResult.Error -> {
                Timber.e(response.exception, "Error getting user rewards")
                // Any UI error type other than RequestError is replaced with
                // NonRequestNetworkingError.
                GetRewardsUseCaseResult.Error(
                    response.exception,
                    response.uiErrorType as? UiErrorType.RequestError ?: UiErrorType.NonRequestNetworkingError
                )
            }
        }
    }
}
