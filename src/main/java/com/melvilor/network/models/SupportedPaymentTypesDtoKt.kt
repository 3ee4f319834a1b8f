/*
 * Maps the supported-payment-types model onto the Adyen checkout library's
 * PaymentMethodsApiResponse, keeping only scheme entries.
 */
@file:JvmName("SupportedPaymentTypesDtoKt")

package com.melvilor.network.models

import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse

fun SupportedPaymentTypesDto.toPaymentMethodsApiResponse(): PaymentMethodsApiResponse =
  PaymentMethodsApiResponse(
    paymentMethods = paymentMethods
      .filter { it.type == "scheme" }
      .map { method ->
        PaymentMethod(
          type = method.type,
          name = method.name,
          brands = method.brands,
          brand = method.brand,
          fundingSource = method.fundingSource?.toString(),
          configuration = Configuration(
            merchantId = method.configuration?.merchantId,
            gatewayMerchantId = method.configuration?.gatewayMerchantId
          )
        )
      }
  )
