/*
 * Holds what the loyalty status tracker card displays and builds it from two network objects. The
 * level object supplies the status name and image, and the status object supplies the visit
 * counts, the short message and the three tracker colors. Colors stay as plain strings here.
 */
package com.melvilor.ui.home.models

import com.melvilor.network.models.LoyaltyLevelDto
import com.melvilor.network.models.LoyaltyLevelStatusDto

/**
 * UI model used for the loyalty status tracker card.
 */
data class StatusTrackerCardUiModel(
    val statusName: String,
    val imageUrl: String,
    val currentVisits: Int,
    val requiredVisits: Int,
    val description: String,
    val borderColor: String,
    val progressBarFilledSegmentColor: String,
    val progressBarUnfilledSegmentColor: String
) {
    companion object {
        /**
         * Copies each value across unchanged, renaming fields on the way; for example,
         * requiredVisitsForNextLevel becomes requiredVisits and messageShort becomes description.
         */
        fun fromLoyaltyLevelsData(
            loyaltyLevelDto: LoyaltyLevelDto,
            loyaltyLevelStatusDto: LoyaltyLevelStatusDto
        ) =
            StatusTrackerCardUiModel(
                statusName = loyaltyLevelDto.name,
                imageUrl = loyaltyLevelDto.imageUrl,
                currentVisits = loyaltyLevelStatusDto.currentVisits,
                requiredVisits = loyaltyLevelStatusDto.requiredVisitsForNextLevel,
                description = loyaltyLevelStatusDto.messageShort,
                borderColor = loyaltyLevelStatusDto.trackerStrokeColor,
                progressBarFilledSegmentColor = loyaltyLevelStatusDto.trackerFilledCellColor,
                progressBarUnfilledSegmentColor = loyaltyLevelStatusDto.trackerEmptyCellColor
            )
    }
}
