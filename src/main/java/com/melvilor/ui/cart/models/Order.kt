package com.melvilor.ui.cart.models

import com.adyen.checkout.components.core.PaymentMethod
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.network.models.CreateOrderRequestBody
import com.melvilor.network.models.OrderSummaryDto

/**
 * Model class containing elements to perform order (request and navigate)
 * @property orderRequest the POST body to create the order
 * @property orderSummary the Order Summary to render around payment
 * @property paymentDetailsDomainData the details to collect payment for the order (using Adyen)
 * @property creditCardIds a Set of credit cards currently on file
 * @property isGooglePayAvailable showing GooglePay button
 * @property googlePayPaymentMethod payment method for googlepay
 */
data class Order(
    val orderRequest: CreateOrderRequestBody,
    val orderSummary: OrderSummaryDto,
    val paymentDetailsDomainData: PaymentDetailsDomainData,
    val creditCardIds: Set<String>,
    val isGooglePayAvailable: Boolean,
    val googlePayPaymentMethod: PaymentMethod?
)
