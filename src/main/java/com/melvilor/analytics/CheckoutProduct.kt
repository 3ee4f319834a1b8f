package com.melvilor.analytics

/**
 * Represents a single product in checkout analytics
 */
data class CheckoutProduct(
    val universalId: String,
    val name: String,
    val unitPrice: Float,
    val quantity: Int,
    val category: String?,
    val categoryId: String?,
    val modificationsApplied: String?,
    val productSize: String?
)
