/*
 * Enumerates two payment kinds: a credit card and Google Pay.
 */
package com.melvilor.ui.checkout.models

enum class PaymentMethod {
    CREDIT_CARD,
    GOOGLE_PAY
}
