/*
 * Implements GameRepository on top of GameApiService. Loading Candyland data starts the spins and
 * themes requests concurrently inside one coroutine scope, waits for both, and builds the UI model
 * only when both succeed. Spinning makes a single call and maps its success or error onto
 * ScootersResult.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.ScootersResult
import com.melvilor.network.GameApiService
import com.melvilor.network.models.ErrorResponse
import com.melvilor.ui.candyland.models.CandyLandUiModel
import com.melvilor.ui.candyland.prize.models.CandyLandPrizeUiModel
import com.melvilor.utils.asTypedError
import com.melvilor.utils.asUiErrorType
import com.melvilor.utils.buildSuccessResponse

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GameRepositoryImpl @Inject constructor(
    private val gameApiService: GameApiService
) : GameRepository {

    /**
     * Retrieves the Candyland themes and the spins available to the user from the backend.
     */
    override suspend fun getCandyLandData(): NetworkResponse<CandyLandUiModel, ErrorResponse> = coroutineScope {
        // Both requests start before either await, so the wait is about the slower call rather
        // than the sum of both; an exception thrown in one cancels the other through
        // coroutineScope.
        val availableSpinsDeferred = async { gameApiService.getAvailableSpins() }
        val themesResponseDeferred = async { gameApiService.getThemes() }

        val availableSpins = availableSpinsDeferred.await()
        val themesResponse = themesResponseDeferred.await()

        // Success needs both calls to succeed; a single failure takes the else branch.
        if (availableSpins is NetworkResponse.Success && themesResponse is NetworkResponse.Success) {
            buildSuccessResponse(
                CandyLandUiModel.fromBackendData(
                    themesResponse.body,
                    availableSpins.body
                )
            )
        } else {
            when {
                // The themes error is checked first, so if both calls fail, the caller sees only
                // the themes error.
                themesResponse is NetworkResponse.Error -> themesResponse.asTypedError()
                availableSpins is NetworkResponse.Error -> availableSpins.asTypedError()
                else -> NetworkResponse.UnknownError(
                    IllegalStateException("Either themes or spins response should be an error"),
                    null
                )
            }
        }
    }

    /**
     * Calls the backend spin endpoint and converts the result to a model usable by the UI
     * (CandyLandPrizeUiModel).
     */
    override suspend fun spinWheel(): ScootersResult<CandyLandPrizeUiModel> {
        return when (val prizeResponse = gameApiService.spinWheel()) {
            is NetworkResponse.Success -> {
                ScootersResult.Success(
                    CandyLandPrizeUiModel.fromCandyLandPrizeDto(prizeResponse.body)
                )
            }
            is NetworkResponse.Error -> {
                // Keeps the raw backend error together with a UI-facing error type derived from
                // the same response.
                ScootersResult.Error(prizeResponse.error, prizeResponse.asUiErrorType())
            }
        }
    }
}
