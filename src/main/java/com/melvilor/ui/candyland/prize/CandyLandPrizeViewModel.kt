/*
 * Builds the prize screen's UI model a single time, when the view model is created, from the
 * navigation arguments held in its SavedStateHandle.
 */
package com.melvilor.ui.candyland.prize

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melvilor.network.models.CandyLandPrizeType
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel
import com.melvilor.utils.requireInt
import com.melvilor.utils.requireSerializable
import com.melvilor.utils.requireString
import javax.inject.Inject

class CandyLandPrizeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each key is taken from the matching CandyLandPrizeFragmentArgs property name, for example
     * spinsAvailable, so it equals the key that toSavedStateHandle and toBundle write. The prize
     * type is read as a Serializable CandyLandPrizeType, and uiModel is a plain val computed once.
     */
    val uiModel = CandyLandPrizeUiModel(
        spinsAvailable = savedStateHandle.requireInt(CandyLandPrizeFragmentArgs::spinsAvailable.name),
        prizeName = savedStateHandle.requireString(CandyLandPrizeFragmentArgs::prizeName.name),
        imageUrl = savedStateHandle.requireString(CandyLandPrizeFragmentArgs::prizeImageUrl.name),
        prizeType = savedStateHandle.requireSerializable<CandyLandPrizeType>(CandyLandPrizeFragmentArgs::prizeType.name)
    )
}
