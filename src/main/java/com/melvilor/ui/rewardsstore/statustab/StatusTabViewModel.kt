/*
 * Loads loyalty status tiers for a tab and exposes them as a DataState flow that starts at
 * Loading. fetchData runs from init and may be called again. The first successful result is
 * cached, so later calls publish it at once with no user lookup and no repository call. Uncached
 * loads run inside launchUiBusy with the idling resource. That path reads the current user first
 * and sets Loading only for non-guests.
 */
package com.melvilor.ui.rewardsstore.statustab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.User
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem
import com.melvilor.utils.launchUiBusy

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class StatusTabViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * This stays null until a Success arrives. An Error leaves it null, so the next fetchData call
     * requests the tiers again.
     */
    private var statusTierListItems: List<StatusTierListItem>? = null

    private val _uiState: MutableStateFlow<DataState<List<StatusTierListItem>>> =
        MutableStateFlow(DataState.Loading)
    val uiState: StateFlow<DataState<List<StatusTierListItem>>> = _uiState.asStateFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        statusTierListItems?.let {
            _uiState.value = DataState.Success(data = it)
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Guest users have no loyalty tiers to load.
            val user = userRepository.getUser().first()
            if (user is User.GuestUser) return@launchUiBusy

            // This resets the state on a retry, so the UI stops showing an earlier Error while the
            // new request runs.
            _uiState.value = DataState.Loading

            // An error result becomes a bare DataState.Error(), and none of its details are
            // carried into the UI state.
            when (val loyaltyTiersOrNull = loyaltyRepository.getLoyaltyTiers()) {
                is ScootersResult.Error -> _uiState.value = DataState.Error()
                is ScootersResult.Success -> {
                    // The tiers are cached before they are published, so any later fetchData call
                    // takes the early-return path above.
                    statusTierListItems = loyaltyTiersOrNull.data

                    _uiState.value = DataState.Success(data = loyaltyTiersOrNull.data)
                }
            }
        }
    }
}
