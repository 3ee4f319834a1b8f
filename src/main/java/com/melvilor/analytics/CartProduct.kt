/*
 * One cart line; its Float unitPrice is the type toProductAnalyticsUnitPrice accepts.
 */
package com.melvilor.analytics

data class CartProduct(
    val universalId: String,
    val name: String,
    val unitPrice: Float,
    val quantity: Int,
    val category: String,
    val categoryId: String
)
