/*
 * A cold flow that turns each DataState of reward domain data into a DataState of reward UI
 * models, so Loading, Success and Error follow the upstream one for one.
 */
package com.melvilor.ui.scan

import com.melvilor.data.models.DataState
import com.melvilor.data.models.RewardDomainData
import com.melvilor.ui.checkout.models.RewardsItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardsStateFlow(private val upstream: Flow<DataState<List<RewardDomainData>>>) : Flow<DataState<List<RewardsItemUiModel>>> {
    override suspend fun collect(collector: FlowCollector<DataState<List<RewardsItemUiModel>>>) {
        upstream.collect { state ->
            val mapped = when (state) {
                // Success converts each domain item through fromRewardDomainData, so three rewards
                // become three UI items in the same order; Error is rebuilt with no arguments.
                DataState.Loading -> DataState.Loading
                is DataState.Success -> DataState.Success(state.data.map { rewardDomain ->
                    RewardsItemUiModel.fromRewardDomainData(rewardDomain)
                })
                is DataState.Error -> DataState.Error()
            }
            // Each upstream state yields exactly one mapped emission.
            collector.emit(mapped)
        }
    }
}
