/*
 * Wraps a single promo code string for kotlinx.serialization, keyed by the property name.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RedeemPromoCodeRequestBody(
    val code: String
)
