/*
 * Manages the wheel spin screen: the remaining spin count lives in SavedStateHandle, and the
 * latest spin result lives in a separate nullable flow. Both are combined into one uiModel.
 * onSpinWheelClick moves the result through Loading to Success or Error, and on success it stores
 * the new spin count. resetSpinState clears the result.
 */
package com.melvilor.ui.candyland.wheelspin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.data.GameRepository
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel
import com.melvilor.ui.candyland.wheelspin.models.CandyLandWheelSpinUiModel
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.requireInt
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CandyLandWheelSpinViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val idlingResource: ScootersCountingIdlingResource,
    private val gameRepository: GameRepository
) : ViewModel() {

    companion object {
        private const val KEY_SPINS_AVAILABLE = "spinsAvailable"
    }

    /**
     * getStateFlow emits each time this key is written, so the write in onSpinWheelClick reaches
     * uiModel without extra plumbing.
     */
    private val spinsAvailable: StateFlow<Int> =
        savedStateHandle.getStateFlow(
            KEY_SPINS_AVAILABLE,
            savedStateHandle.requireInt(KEY_SPINS_AVAILABLE)
        )

    /**
     * Null means no spin is running or waiting to be shown.
     */
    private val spinState = MutableStateFlow<DataState<CandyLandPrizeUiModel>?>(null)
    /**
     * stateIn seeds the flow with the current spin count and no spin state. WhileSubscribed(5000)
     * keeps the combine running for five seconds after the last collector leaves.
     */
    val uiModel: StateFlow<CandyLandWheelSpinUiModel> = combine(
        spinsAvailable,
        spinState
    ) { availableSpins, currentSpinState ->
        CandyLandWheelSpinUiModel(
            spinsAvailable = availableSpins,
            spinState = currentSpinState
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        CandyLandWheelSpinUiModel(spinsAvailable = spinsAvailable.value)
    )

    fun onSpinWheelClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Loading is set before the repository call, so the UI shows progress while the call
            // runs.
            spinState.value = DataState.Loading
            when (val result = gameRepository.spinWheel()) {
                is ScootersResult.Success -> {
                    // The count is written to saved state rather than kept locally, so it survives
                    // process recreation.
                    savedStateHandle[KEY_SPINS_AVAILABLE] = result.data.spinsAvailable
                    spinState.value = DataState.Success(result.data)
                }

                is ScootersResult.Error -> {
                    // On error the spin count is left unchanged.
                    spinState.value =
                        DataState.Error(result.exception, result.uiErrorType)
                }
            }
        }
    }

    /**
     * This returns to the idle null state once a shown result has been dismissed.
     */
    fun resetSpinState() {
        spinState.value = null
    }
}
