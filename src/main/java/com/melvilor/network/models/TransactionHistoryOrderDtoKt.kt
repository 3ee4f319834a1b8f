/*
 * Extension helpers that classify orders by type and detect recent store or mobile purchases.
 */
package com.melvilor.network.models

import java.time.OffsetDateTime

private const val FIVE_MINUTES = 5L

fun TransactionHistoryOrderDto.isMoaOrStorePurchase(): Boolean =
    orderType == OrderType.STORE || orderType == OrderType.MOBILE_ORDER

fun List<TransactionHistoryOrderDto>.hasRecentRestaurantTransaction(): Boolean {
    // The cutoff is five minutes before the system clock's current time, and isAfter is strict, so
    // an order exactly at the cutoff doesn't count; an empty list gives false.
    val time = OffsetDateTime.now().minusMinutes(FIVE_MINUTES)
    return any { history ->
        history.isMoaOrStorePurchase() && history.transactedAt.isAfter(time)
    }
}
