/*
 * Reverts a redeemed reward order in the rewards store and, only on success, removes that order id
 * from the local reward list. The caller suspends until both steps finish.
 */
package com.melvilor.domain

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.RewardRepository
import com.melvilor.data.RewardsStoreRepository
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class RevertRewardUseCase @Inject constructor(
    private val rewardsStoreRepository: RewardsStoreRepository,
    private val rewardRepository: RewardRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val idlingResource: ScootersCountingIdlingResource
) {
    suspend operator fun invoke(rewardStoreOrderId: String): ScootersResult<Unit> {
        var result: ScootersResult<Unit>? = null
        // The work runs in the application scope, not the caller's. If the caller is cancelled,
        // only its wait at join stops, and the revert and removal keep running.
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            result = rewardsStoreRepository.revertRedeemedReward(rewardStoreOrderId).also {
                if (it is ScootersResult.Success) {
                    rewardRepository.removeRewardFromLocalRewardList(rewardStoreOrderId)
                }
            }
        }.join()
        // Null means the launched block never assigned a result, which is reported as a generic
        // error.
        return result ?: ScootersResult.Error()
    }
}
