/*
 * Loads the loyalty levels and exposes them to the screen as UI models. fetchData asks the
 * repository to load inside launchUiBusy with the idling resource. The results arrive separately
 * through the repository's data-state flow, which uiState maps: a success becomes a list of
 * LevelUiModel, an error keeps its throwable and error type, and any other state becomes Loading.
 */
package com.melvilor.ui.rewards.levelsbenefits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.models.DataState
import com.melvilor.ui.rewards.levelsbenefits.models.LevelUiModel
import com.melvilor.utils.launchUiBusy
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LevelsBenefitsViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val idlingResource: ScootersCountingIdlingResource,
) : ViewModel() {
    fun fetchData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            loyaltyRepository.getLoyaltyLevels()
        }
    }

    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for five seconds after the last
     * collector leaves, so a quick resubscribe does not restart it. New collectors see Loading
     * until the first value is mapped.
     */
    val uiState: StateFlow<DataState<List<LevelUiModel>>> = loyaltyRepository.getLoyaltyLevelsDataState()
        .map { dataState ->
            when (dataState) {
                is DataState.Success -> DataState.Success(dataState.data.levels.map { level -> LevelUiModel.fromLevelDto(level) })
                is DataState.Error -> DataState.Error(dataState.throwable, dataState.uiErrorType)
                else -> DataState.Loading
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    /**
     * Initializers run in declaration order, so uiState is already built when this first fetch
     * starts.
     */
    init {
        fetchData()
    }
}
