/*
 * Contract for user rewards: a Flow of their data state, plus calls to fetch, find, toggle, remove
 * locally and reset.
 */
package com.melvilor.data

import com.melvilor.data.models.DataState
import com.melvilor.data.models.RewardDomainData
import com.melvilor.data.models.ScootersResult
import kotlinx.coroutines.flow.Flow

interface RewardRepository {
    val rewardsDataState: Flow<DataState<List<RewardDomainData>>>

    /**
     * The JVM name keeps this function from clashing with the property getter, which has the same
     * JVM signature. The suppression allows the annotation on an interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("rewardsDataStateFlow")
    fun getRewardsDataState(): Flow<DataState<List<RewardDomainData>>> = rewardsDataState
    suspend fun getUserRewards(): ScootersResult<List<RewardDomainData>>
    suspend fun getReward(predicate: (RewardDomainData) -> Boolean): ScootersResult<RewardDomainData?>
    fun removeRewardFromLocalRewardList(rewardStoreOrderId: String)
    suspend fun changeRewardStatus(rewardId: String, enabled: Boolean): ScootersResult<RewardDomainData>
    fun reset()
}
