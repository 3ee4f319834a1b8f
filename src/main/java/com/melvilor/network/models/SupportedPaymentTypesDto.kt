/*
 * Serializable network model wrapping the list of supported payment method entries.
 */
package com.melvilor.network.models

import com.melvilor.ui.gift.redeemgiftpreview.composables.PaymentTypeDtoV2
import kotlinx.serialization.Serializable

@Serializable
data class SupportedPaymentTypesDto(
  val paymentMethods: List<PaymentTypeDtoV2>,
)
