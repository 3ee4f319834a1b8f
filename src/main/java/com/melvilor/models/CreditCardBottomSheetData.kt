/*
 * Pairs an Adyen card payment method with the key of its card component.
 */
package com.melvilor.models

import com.adyen.checkout.components.core.PaymentMethod

data class CreditCardBottomSheetData(val paymentMethod: PaymentMethod, val cardComponentKey: String)
