/*
 * Fetches the supported payment methods, passing null, and picks the entry whose type is "scheme".
 * It wraps that entry with a timestamped component key. Any failure is logged and returned as a
 * bare ScootersResult.Error.
 */
package com.melvilor.domain

import com.melvilor.data.PaymentRepository
import com.melvilor.data.models.ScootersResult
import com.melvilor.models.CreditCardBottomSheetData
import java.time.Clock
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case for creating the [CreditCardBottomSheetData] necessary to display the
 * Adyen credit card component
 */
class AddCreditCardUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val clock: Clock
) {
    /**
     * Returns Success only when the fetch succeeds and the list holds a scheme entry.
     */
    suspend operator fun invoke(): ScootersResult<CreditCardBottomSheetData> {
        return when (val supportedPaymentMethods = paymentRepository.getSupportedPaymentMethods(null)) {
            is ScootersResult.Success -> {
                // The first scheme entry wins if there are several, and a null paymentMethods list
                // gives null, handled like a missing entry.
                val creditCardPaymentMethod = supportedPaymentMethods.data.paymentMethods
                    ?.find { it.type == "scheme" }

                if (creditCardPaymentMethod != null) {
                    // A clock reading of 1000 ms gives the key "CardComponent_1000", so calls made
                    // in different milliseconds get distinct keys.
                    ScootersResult.Success(
                        CreditCardBottomSheetData(
                            paymentMethod = creditCardPaymentMethod,
                            cardComponentKey = "CardComponent_${clock.millis()}"
                        )
                    )
                } else {
                    Timber.e("Supported payment methods is missing the scheme payment method")
                    ScootersResult.Error()
                }
            }
            is ScootersResult.Error -> {
                Timber.e(
                    supportedPaymentMethods.exception,
                    "Failed to fetch supported payment methods"
                )
                // The exception is only logged; callers receive an Error built without it.
                ScootersResult.Error()
            }
        }
    }
}
