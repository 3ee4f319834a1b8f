/*
 * Serializable pair of merchant identifiers for payment method configuration.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodConfigurationDtoV2(
    val merchantId: String,
    val gatewayMerchantId: String,
)
