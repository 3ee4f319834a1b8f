/*
 * Holds a loyalty level's visit progress, display texts and tracker colors, decoded and encoded
 * with kotlinx.serialization; the expiry date goes through a custom LocalDate serializer.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * The expiry date is nullable, so a level may carry no expiry.
 */
@Serializable
data class LoyaltyLevelStatusDto(
    val currentVisits: Int,
    val requiredVisitsForNextLevel: Int,
    val title: String,
    val message: String,
    val messageShort: String,
    val trackerStrokeColor: String,
    val trackerEmptyCellColor: String,
    val trackerFilledCellColor: String,
    val currentLevelId: String,
    @Serializable(with = IsoLocalDateSerializer::class)
    val currentLevelExpiryDate: LocalDate?
)
