/*
 * Saves an encrypted card for the signed-in user. It reads the scid from the user flow, posts the
 * card and maps the network result to a NewPaymentMethodUseCaseResult. On success it records a
 * transaction event, fires an identity attribute update and returns the card as domain data. On a
 * network error it logs the error and converts it to a UI error type.
 */
package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.UserRepository
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.result.NewPaymentMethodUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.utils.asUiErrorType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class NewSavedPaymentMethodUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsManager,
    @ApplicationScope private val applicationScope: CoroutineScope
) {

    suspend operator fun invoke(
        paymentMethod: EncryptedCreditCardDetails,
        analyticsScreen: AnalyticsScreen
    ): NewPaymentMethodUseCaseResult {
        // Only the first emission of the user flow is read, and a user that is not authenticated
        // gives a null scid.
        val scid = userRepository.getUser().first().asAuthenticatedUser?.scid
        // Without a scid the card cannot be attached to anyone, so the call returns UnknownError
        // before any network request is made.
        scid ?: let {
            Timber.e(IllegalStateException("SCID is null, cannot associate payment information with user"))
            return NewPaymentMethodUseCaseResult.Error(
                errorType = UiErrorType.UnknownError
            )
        }
        return when (val networkResponse = userRepository.addPaymentMethod(scid, paymentMethod)) {
            is NetworkResponse.Success -> {
                analyticsManager.trackTransaction(
                    AnalyticsAction.Transaction.AddedPaymentMethod(analyticsScreen, "card")
                )
                // Launched in the application scope so the identity update is not tied to the
                // caller's coroutine, and the success result is returned without waiting for it.
                applicationScope.launch {
                    analyticsManager.trackIdentity(
                        AnalyticsAction.Identity.PaymentSavedUserAttribute(hasSavedPayment = true)
                    )
                }
                NewPaymentMethodUseCaseResult.Success(
                    newPaymentMethod = PaymentMethodDomainData.fromPaymentMethodDto(networkResponse.body)
                )
            }
            is NetworkResponse.Error -> {
                // The error is logged before conversion, so the UI error type alone does not lose
                // the underlying cause.
                Timber.e(networkResponse.error, "Unable to save payment method")
                NewPaymentMethodUseCaseResult.Error(
                    errorType = networkResponse.asUiErrorType()
                )
            }
        }
    }
}
