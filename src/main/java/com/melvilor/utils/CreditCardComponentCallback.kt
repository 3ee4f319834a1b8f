/*
 * Adapts the Adyen card component's callbacks to two lambdas. On submit, the card payment method
 * and the billing postal code become encrypted card details for onAddCardSuccess. Component errors
 * and failed conversions both go to onError, and additional-details actions are ignored.
 */
package com.melvilor.utils

import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.toEncryptedCreditCardDetails

class CreditCardComponentCallback(
    val onAddCardSuccess: (EncryptedCreditCardDetails) -> Unit,
    val onError: () -> Unit,
) : ComponentCallback<CardComponentState> {
    override fun onSubmit(state: CardComponentState) {
        val cardPaymentMethod = state.data.paymentMethod
        val billingPostalCode = state.data.billingAddress?.postalCode

        // The result is null when the state has no payment method, which routes to onError; the
        // postal code is null when there is no billing address.
        val creditCardDetails = cardPaymentMethod?.toEncryptedCreditCardDetails(
            postalCode = billingPostalCode
        )
        if (creditCardDetails != null) {
            onAddCardSuccess.invoke(creditCardDetails)
        } else {
            onError.invoke()
        }
    }

    override fun onError(componentError: ComponentError) {
        onError.invoke()
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        // Intentionally empty.
    }
}
