/*
 * Declares the suspending contract for loading Candyland game data and spinning the wheel; loading
 * reports errors as NetworkResponse, while spinning wraps them in ScootersResult.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.models.ErrorResponse
import com.melvilor.ui.candyland.models.CandyLandUiModel
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel

interface GameRepository {
    suspend fun getCandyLandData(): NetworkResponse<CandyLandUiModel, ErrorResponse>
    suspend fun spinWheel(): ScootersResult<CandyLandPrizeUiModel>
}
