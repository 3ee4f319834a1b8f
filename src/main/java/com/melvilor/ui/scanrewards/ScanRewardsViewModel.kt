package com.melvilor.ui.scanrewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.domain.ChangeRewardEnabledStateUseCase
import com.melvilor.domain.GetRewardsUseCase
import com.melvilor.domain.result.ChangeRewardEnabledStateUseCaseResult
import com.melvilor.domain.result.GetRewardsUseCaseResult
import com.melvilor.ui.payment.models.RewardsItemUiModel
import com.melvilor.ui.scanrewards.models.ScanRewardState
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Holds the rewards list and a single screen state that both fetching and toggling write to.
 */
@HiltViewModel
class ScanRewardsViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
    private val getRewardsUseCase: GetRewardsUseCase,
    private val changeRewardEnabledStateUseCase: ChangeRewardEnabledStateUseCase,
) : ViewModel() {

    // stateflow UI state
    private val _scanRewardUiState =
        MutableStateFlow<ScanRewardState>(ScanRewardState.Loading)
    /**
     * Read-only views, so only this ViewModel can change the state or the list.
     */
    val scanRewardUiState: StateFlow<ScanRewardState> = _scanRewardUiState.asStateFlow()

    // Rewards list state
    private val _rewards = MutableStateFlow<List<RewardsItemUiModel>>(
        emptyList(),
    )
    val rewards: StateFlow<List<RewardsItemUiModel>> = _rewards.asStateFlow()

    /**
     * This is called from the fragment's onViewCreated
     * It start fetching data
     */
    fun handleFragmentViewCreation() {
        // Runs on every view creation, so each new view triggers a fresh fetch.
        getUserRewards()
    }

    /**
     * This function gets called from ui when the retry button is clicked
     * It initiates a refetch of rewards
     */
    fun handleRetryClick() {
        // reset the rewardLIst view we are reloading, to force the adapter to clear its list
        // for meaningful animations
        _rewards.value = emptyList()
        getUserRewards()
    }

    /**
     * Helper function the switch the status of a reward based on it's id and current checked
     * status
     */
    fun handleRewardToggle(rewardId: String, isChecked: Boolean) {
        val rewardList = _rewards.value
        val clickedReward = rewardList.find { it.id == rewardId }
        // An id that is not in the current list is ignored without any call.
        clickedReward?.let {
            // A toggle matching the stored state makes no call and leaves the screen state
            // unchanged.
            if (clickedReward.isChecked == isChecked) {
                // nothing changed, enough work for today !
                return
            }
            viewModelScope.launchUiBusy(idlingResource = idlingResource) {
                // Toggling reuses the screen-wide Loading and Error states, so it looks like a
                // fetch to the UI.
                _scanRewardUiState.value = ScanRewardState.Loading
                when (
                    val useCaseResult =
                        changeRewardEnabledStateUseCase(
                            clickedReward.id,
                            clickedReward.isChecked,
                        )
                ) {
                    is ChangeRewardEnabledStateUseCaseResult.Success -> {
                        // handle result
                        // by updating the ui with the new reward status
                        val newRewardList = _rewards.value.map {
                            // Only the toggled item is rebuilt, from the reward the use case
                            // returned; other items keep their instances.
                            if (it.id == clickedReward.id) {
                                RewardsItemUiModel.fromRewardDomainData(
                                    useCaseResult.updatedReward,
                                )
                            } else {
                                it
                            }
                        }
                        // The list is updated before Success is emitted, so Success never precedes
                        // the new item.
                        _rewards.value = newRewardList
                        _scanRewardUiState.value = ScanRewardState.Success
                    }

                    is ChangeRewardEnabledStateUseCaseResult.Error -> {
                        // handle error
                        // log error and display error message to user
                        Timber.e(
                            useCaseResult.throwable,
                            "Error changing reward status",
                        )
                        // The list is left as it was, so the item keeps its previous checked
                        // state.
                        _scanRewardUiState.value = ScanRewardState.Error
                    }
                }
            }
        }
    }

    /**
     * Private helper function to get (fetch ) all rewards for this customer
     * @see _rewards
     */
    private fun getUserRewards() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // notify the ui that we are currently loading rewards
            _scanRewardUiState.value = ScanRewardState.Loading
            // On error the list is not touched: it stays empty after a retry, or keeps whatever
            // was last loaded.
            when (val useCaseResult = getRewardsUseCase()) {
                is GetRewardsUseCaseResult.Success -> {
                    val rewardsDataList = useCaseResult.rewardsList
                    // set reward list UI model
                    _rewards.value = rewardsDataList.map {
                        RewardsItemUiModel
                            .fromRewardDomainData(it)
                    }
                    _scanRewardUiState.value = ScanRewardState.Success
                }

                is GetRewardsUseCaseResult.Error -> {
                    // display error message to user
                    _scanRewardUiState.value = ScanRewardState.Error
                }
            }
        }
    }
}
