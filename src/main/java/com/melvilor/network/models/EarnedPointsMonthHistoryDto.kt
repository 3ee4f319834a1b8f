/*
 * Serializable monthly points record; month is converted by IsoYearMonthSerializer, and
 * expiredLoyaltyPoints may be null.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoYearMonthSerializer
import java.time.YearMonth
import kotlinx.serialization.Serializable

@Serializable
data class EarnedPointsMonthHistoryDto(
    @Serializable(with = IsoYearMonthSerializer::class)
    val month: YearMonth,
    val earnedLoyaltyPoints: List<EarnedPointsTransactionDto>,
    val expiredLoyaltyPoints: Int?
)
