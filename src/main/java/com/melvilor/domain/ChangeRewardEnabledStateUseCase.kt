package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.RewardRepository
import com.melvilor.data.models.RewardDomainData
import com.melvilor.domain.result.ChangeRewardEnabledStateUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.utils.isRequestError
import com.melvilor.utils.requestErrorMessageDetailsOrNull
import javax.inject.Inject

class ChangeRewardEnabledStateUseCase @Inject constructor(
    private val rewardRepository: RewardRepository
) {
    /**
     * isDisabled goes to the repository unchanged, and the updated reward comes back on success.
     */
    suspend operator fun invoke(rewardId: String, isDisabled: Boolean): ChangeRewardEnabledStateUseCaseResult {

        // Every NetworkResponse.Error subtype collapses into one Error result. Only isRequestError
        // decides which UI error type it carries.
        return when (val response = rewardRepository.changeRewardStatus(rewardId, isDisabled)) {

            is NetworkResponse.Success -> ChangeRewardEnabledStateUseCaseResult.Success(
                RewardDomainData.fromRewardDto(response.body)
            )

            is NetworkResponse.Error -> ChangeRewardEnabledStateUseCaseResult.Error(
                response.error,
                if (response.isRequestError()) {
                    // Details may be null, but the error is still typed as a request error.
                    UiErrorType.RequestError(response.requestErrorMessageDetailsOrNull())
                } else {
                    UiErrorType.NonRequestNetworkingError
                }
            )
        }
        
    }
}
