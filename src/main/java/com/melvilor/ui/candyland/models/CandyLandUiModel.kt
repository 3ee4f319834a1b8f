/*
 * Holds the Candy Land screen state and builds it from backend theme and spin DTOs through a
 * companion factory.
 */
package com.melvilor.ui.candyland.models

import com.melvilor.network.models.CandyLandAvailableSpinsDto
import com.melvilor.network.models.CandyLandThemeDto

data class CandyLandUiModel(
    val remainingSweepstakesEntryCount: Int,
    val remainingWheelSpinCount: Int,
    val themeStates: List<UnlockableCandyLandThemeState>
) {
    companion object {
        /**
         * Copies both counts straight from spinsDto and maps each theme DTO one to one in list
         * order, so an empty themeDtos gives an empty themeStates.
         */
        fun fromBackendData(
            themeDtos: List<CandyLandThemeDto>,
            spinsDto: CandyLandAvailableSpinsDto
        ): CandyLandUiModel {
            return CandyLandUiModel(
                remainingSweepstakesEntryCount = spinsDto.sweepstakesEntries,
                remainingWheelSpinCount = spinsDto.spins,
                themeStates = themeDtos.map { dto ->
                    UnlockableCandyLandThemeState(
                        theme = dto.theme,
                        unlocked = dto.unlocked
                    )
                }
            )
        }
    }
}
