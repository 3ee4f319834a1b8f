/*
 * Serializable wrapper holding the list of orders in a transaction history payload.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionHistory(
    val orders: List<TransactionHistoryOrderDto>,
)
