/*
 * Exposes cart rewards to the UI as a state flow that starts at Loading and switches to Success
 * once fetchRewards has built the model from a local mock list. The fetch starts from init and
 * runs through launchUiBusy with the injected idling resource.
 */
package com.melvilor.ui.cartrewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.models.DataState
import com.melvilor.ui.cart.models.mocks.cardRewardsMock
import com.melvilor.ui.cartrewards.models.CartAvailableRewardsUiModel
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CartRewardsViewModel @Inject constructor(
    private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state until the first fetch assigns Success.
     */
    val uiState = MutableStateFlow<DataState<CartAvailableRewardsUiModel>>(DataState.Loading)

    init {
        fetchRewards()
    }

    fun fetchRewards() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // API call mocked
            val rewards = cardRewardsMock
            
            // The count is taken from the list size, so three mocked rewards give rewardCount 3.
            uiState.value = DataState.Success(
                CartAvailableRewardsUiModel(
                    rewardCount = rewards.size,
                    rewards = rewards
                )
            )
        }
    }

    fun onRewardToggle(rewardId: String, isChecked: Boolean) {
    }
}
