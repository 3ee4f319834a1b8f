package com.melvilor.domain

import com.melvilor.data.RewardRepository
import com.melvilor.data.models.ScootersResult
import com.melvilor.domain.result.ChangeRewardEnabledStateUseCaseResult
import com.melvilor.models.UiErrorType
import javax.inject.Inject

class ChangeRewardEnabledStateUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) {
    /**
     * The repository takes the enabled state, the opposite of isDisabled, and the updated reward
     * comes back on success.
     */
    suspend operator fun invoke(rewardId: String, isDisabled: Boolean): ChangeRewardEnabledStateUseCaseResult {

        // Every error collapses into one Error result. Only a request error keeps its UI error
        // type; any other becomes NonRequestNetworkingError.
        return when (val response = rewardRepository.changeRewardStatus(rewardId, !isDisabled)) {

            is ScootersResult.Success -> ChangeRewardEnabledStateUseCaseResult.Success(response.data)

            is ScootersResult.Error -> ChangeRewardEnabledStateUseCaseResult.Error(
                response.exception,
                // Details may be null, but the error is still typed as a request error.
                response.uiErrorType as? UiErrorType.RequestError ?: UiErrorType.NonRequestNetworkingError
            )
        }
        
    }
}
