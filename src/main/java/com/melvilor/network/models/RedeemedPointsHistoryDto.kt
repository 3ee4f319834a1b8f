package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * Monthly breakdown of redeemed loyalty points.
 */
@Serializable
data class RedeemedPointsHistoryDto(
    val monthlyRedeemedLoyaltyPoints: List<RedeemedPointsMonthTransactionsDto>,
)
