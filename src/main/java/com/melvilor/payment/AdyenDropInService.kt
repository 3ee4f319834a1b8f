package com.melvilor.payment

import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.checkout.dropin.DropInService
import com.adyen.checkout.dropin.DropInServiceResult
import com.melvilor.KoverIgnore
import com.melvilor.data.PaymentRepository
import com.melvilor.data.models.toEncryptedCreditCardDetails

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Adyen Drop-In Service for handling add payment method.
 */
@KoverIgnore("PaymentRepository and helper functions do heavy lifting and are tested separately")
@AndroidEntryPoint(DropInService::class)
class AdyenDropInService : Hilt_AdyenDropInService() {

    /**
     * Hilt fills this field when the service is created, since the system builds the service and
     * no constructor injection is possible.
     */
    @Inject
    lateinit var paymentRepository: PaymentRepository

    /**
     * Drop-In is started with only "scheme" methods, so the submitted method is read as a card.
     */
    override fun onSubmit(state: PaymentComponentState<*>) {
        // On Add Payment Method submission. PaymentComponentState holds payment info, which is
        // handed to the repository together with the billing postal code.
        val data = state.data.paymentMethod as CardPaymentMethod
        val cardEncryptedCreditCardDetails = data.toEncryptedCreditCardDetails(state.data.billingAddress?.postalCode)
        paymentRepository.processAddPaymentResult(cardEncryptedCreditCardDetails)
        // Finished is sent right after the repository call, carrying only state.toString().
        sendResult(DropInServiceResult.Finished(state.toString()))
    }

    override fun onAdditionalDetails(actionComponentData: ActionComponentData) {
        // Additional details are not handled.
    }
}
