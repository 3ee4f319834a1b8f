/*
 * Serializable payment method group whose type and payment data stay plain, unparsed strings.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodGroupDtoV2(
    val name: String,
    val paymentMethodData: String,
    val type: String,
)
