/*
 * Keeps the user's rewards in a state flow and runs every fetch or edit of that list as a job on
 * the application scope, launched through launchUiBusy with the idling resource. Each job takes
 * one shared mutex, so a fetch, a status change and a local removal never interleave their Loading
 * and result writes. The suspending methods join their job and read back a result that the job
 * wrote into a captured variable. reset cancels the tracked jobs and clears the cache.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.models.DataState
import com.melvilor.data.models.RewardDomainData
import com.melvilor.data.models.ScootersResult
import com.melvilor.di.ApplicationScope
import com.melvilor.models.UiErrorType
import com.melvilor.network.RewardApiService
import com.melvilor.network.models.ChangeRewardStatusBody
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.toDataStateError
import com.melvilor.utils.toScootersErrorResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RewardRepositoryImpl @Inject constructor(
    private val rewardApiService: RewardApiService,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val idlingResource: ScootersCountingIdlingResource
) : RewardRepository {

    /**
     * Null means nothing has been loaded yet, or reset ran. filterNotNull hides that value, so
     * collectors only ever see Loading, Success or Error.
     */
    private val _rewardsDataState = MutableStateFlow<DataState<List<RewardDomainData>>?>(null)
    override val rewardsDataState = _rewardsDataState.filterNotNull()

    /**
     * Only in-flight jobs are listed here, so reset can cancel them. Each job is removed in a
     * finally block once its join ends, even if the join throws.
     */
    private val getUserRewardsJobs = mutableListOf<Job>()
    private val changeRewardStatusJobs = mutableListOf<Job>()
    private val rewardsDataStateMutex = Mutex()

    override suspend fun getUserRewards(): ScootersResult<List<RewardDomainData>> {
        var result: ScootersResult<List<RewardDomainData>>? = null
        val getUserRewardsJob = applicationScope.launchUiBusy(idlingResource = idlingResource) {
            // Holding the lock keeps a concurrent status change from reading the Loading value as
            // its base list.
            rewardsDataStateMutex.withLock {
                _rewardsDataState.value = DataState.Loading

                when (val response = rewardApiService.getUserRewards()) {
                    is NetworkResponse.Success -> {
                        val rewards = response.body.map {
                            RewardDomainData.fromRewardDto(it)
                        }
                        _rewardsDataState.value = DataState.Success(rewards)
                        result = ScootersResult.Success(rewards)
                    }
                    is NetworkResponse.Error -> {
                        _rewardsDataState.value = response.toDataStateError()
                        result = response.toScootersErrorResult()
                    }
                }

            }
        }

        getUserRewardsJobs.add(getUserRewardsJob)
        try {
            getUserRewardsJob.join()
        } finally {
            getUserRewardsJobs.remove(getUserRewardsJob)
        }
        // The result is still null when the job was cancelled before either branch ran, for
        // example by reset, so the caller gets a plain Error.
        return result ?: ScootersResult.Error()
    }

    /**
     * The cached list is searched first. On a miss a full fetch runs, and a failed fetch is
     * returned unchanged. A successful fetch with no match gives the "Reward not found" error.
     */
    override suspend fun getReward(predicate: (reward: RewardDomainData) -> Boolean): ScootersResult<RewardDomainData> {
        // Falls back to fetching the rewards when the cached list has no match
        val reward = _rewardsDataState.value?.successData?.firstOrNull(predicate)
            ?: when (val rewardsResult = getUserRewards()) {
                is ScootersResult.Success -> rewardsResult.data.firstOrNull(predicate)
                is ScootersResult.Error -> return rewardsResult
            }
        if (reward == null) {
            return ScootersResult.Error(
                exception = IllegalStateException("Reward not found"),
                uiErrorType = UiErrorType.UnknownError
            )
        }
        return ScootersResult.Success(reward)
    }

    override suspend fun changeRewardStatus(
        rewardId: String,
        enabled: Boolean
    ): ScootersResult<RewardDomainData> {
        var result: ScootersResult<RewardDomainData>? = null
        val changeRewardStatusJob = applicationScope.launchUiBusy(idlingResource = idlingResource) {
            rewardsDataStateMutex.withLock {
                // The list must be read before the Loading write below overwrites it. With no
                // cached Success the base is empty, so a successful change leaves Success(empty
                // list).
                val rewards = _rewardsDataState.value?.successData ?: emptyList()

                _rewardsDataState.value = DataState.Loading

                when (val response = rewardApiService.changeRewardStatus(
                    rewardId = rewardId,
                    changeRewardStatusBody = ChangeRewardStatusBody(enabled)
                )) {
                    is NetworkResponse.Success -> {
                        val reward = RewardDomainData.fromRewardDto(response.body)
                        updateRewardInLocalRewardList(reward, rewards)
                        result = ScootersResult.Success(reward)
                    }
                    is NetworkResponse.Error -> {
                        // On failure the error state replaces the cached list, so the earlier
                        // rewards are no longer in the flow.
                        _rewardsDataState.value = response.toDataStateError()
                        result = response.toScootersErrorResult()
                    }
                }
            }
        }

        changeRewardStatusJobs.add(changeRewardStatusJob)
        try {
            changeRewardStatusJob.join()
        } finally {
            changeRewardStatusJobs.remove(changeRewardStatusJob)
        }
        return result ?: ScootersResult.Error()
    }

    /**
     * This job is not tracked, so reset does not cancel it. It changes nothing unless the cache
     * currently holds Success.
     */
    override fun removeRewardFromLocalRewardList(rewardStoreOrderId: String) {
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            rewardsDataStateMutex.withLock {
                _rewardsDataState.value?.successData?.let { rewards ->
                    val updatedRewards = rewards.filter { it.rewardStoreOrderId != rewardStoreOrderId }
                    _rewardsDataState.value = DataState.Success(updatedRewards)
                }
            }
        }
    }

    /**
     * This runs without the mutex. A cancelled job may still be holding the lock until its
     * cancellation completes.
     */
    override fun reset() {
        getUserRewardsJobs.forEach {
            it.cancel()
        }
        changeRewardStatusJobs.forEach {
            it.cancel()
        }
        _rewardsDataState.value = null
    }

    /**
     * Entries are replaced by id match. For example, [A(id 1), B(id 2)] updated with B'(id 2)
     * becomes [A, B']. An unknown id leaves the list as it was, but the state is still written as
     * Success.
     */
    private fun updateRewardInLocalRewardList(rewardDomainData: RewardDomainData, rewards: List<RewardDomainData>) {
        _rewardsDataState.value =
            DataState.Success(
                rewards.map {
                    if (it.id == rewardDomainData.id) {
                        rewardDomainData
                    } else {
                        it
                    }
                }
            )
    }
}
