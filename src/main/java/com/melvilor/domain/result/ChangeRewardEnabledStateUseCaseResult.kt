/*
 * Carries the outcome of changing a reward's enabled state: the updated reward, or a nullable
 * throwable with a UI error type.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.RewardDomainData
import com.melvilor.models.UiErrorType

sealed class ChangeRewardEnabledStateUseCaseResult {
    data class Success(val updatedReward: RewardDomainData) : ChangeRewardEnabledStateUseCaseResult()
    data class Error(val throwable: Throwable?, val errorType: UiErrorType) : ChangeRewardEnabledStateUseCaseResult()
}
