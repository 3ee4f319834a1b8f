/*
 * Holds the wheel-spin screen state: the number of spins left and an optional DataState of a
 * CandyLandPrizeUiModel, null by default.
 */
package com.melvilor.ui.candyland.wheelspin.models

import com.melvilor.data.models.DataState
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel

data class CandyLandWheelSpinUiModel(
    val spinsAvailable: Int,
    val spinState: DataState<CandyLandPrizeUiModel>? = null
)
