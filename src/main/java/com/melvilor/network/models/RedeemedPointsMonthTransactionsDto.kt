/*
 * Groups one month's redeemed-points transactions; the month goes through IsoYearMonthSerializer
 * and each entry is a RedeemedPointsTransactionDetailsDto.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoYearMonthSerializer
import java.time.YearMonth
import kotlinx.serialization.Serializable

@Serializable
data class RedeemedPointsMonthTransactionsDto(
    @Serializable(with = IsoYearMonthSerializer::class)
    val month: YearMonth,
    val redeemedLoyaltyPoints: List<RedeemedPointsTransactionDetailsDto>,
)
