package com.melvilor.analytics

import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import java.util.HashMap

/**
 * Internal data structure for commerce events
 */
internal data class CommerceEventData(
    val eventName: String,
    val products: List<Product>,
    val eventAttributes: HashMap<String, String?>,
    val transactionAttributes: TransactionAttributes? = null
)
