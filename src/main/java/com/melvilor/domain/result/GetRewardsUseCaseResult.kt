/*
 * Carries the outcome of loading rewards: the reward list, or a nullable throwable with a UI error
 * type.
 */
package com.melvilor.domain.result

import com.melvilor.data.models.RewardDomainData
import com.melvilor.models.UiErrorType

sealed class GetRewardsUseCaseResult {
    data class Success(val rewardsList: List<RewardDomainData>) : GetRewardsUseCaseResult()
    data class Error(val throwable: Throwable?, val errorType: UiErrorType) : GetRewardsUseCaseResult()
}
