/*
 * Maps a network prize DTO into a UI model by copying its four fields unchanged, so screens hold
 * prize data without depending on the DTO type.
 */
package com.melvilor.ui.candyland.prize.models

import com.melvilor.network.models.CandyLandPrizeDto
import com.melvilor.network.models.CandyLandPrizeType

data class CandyLandPrizeUiModel(
    val spinsAvailable: Int,
    val prizeName: String,
    val imageUrl: String,
    val prizeType: CandyLandPrizeType
) {
    companion object {
        /**
         * No validation or defaulting happens here, so values pass through exactly as received.
         */
        fun fromCandyLandPrizeDto(candyLandPrizeDto: CandyLandPrizeDto): CandyLandPrizeUiModel {
            return CandyLandPrizeUiModel(
                spinsAvailable = candyLandPrizeDto.spinsAvailable,
                prizeName = candyLandPrizeDto.prizeName,
                imageUrl = candyLandPrizeDto.imageUrl,
                prizeType = candyLandPrizeDto.prizeType
            )
        }
    }
}
