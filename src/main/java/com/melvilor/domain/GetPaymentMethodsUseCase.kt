/*
 * Loads the current user's saved payment methods behind the same SCID guard as
 * GetPaymentDetailsUseCase. On success it records, as an analytics identity attribute, whether any
 * methods are saved. It then maps each DTO to domain data. A network error returns early and
 * nothing is tracked.
 */
package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.data.UserRepository
import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.domain.exceptions.NoUserScidException
import com.melvilor.domain.result.GetPaymentMethodsUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.utils.asUiErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Silences the static-analysis limit on return statements, since both the SCID guard and the
 * network error branch exit early.
 */
@Suppress("ReturnCount")
class GetPaymentMethodsUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsManager,
) {
    suspend operator fun invoke(): GetPaymentMethodsUseCaseResult {
        val user = userRepository.getUser().first()
        val scid = user.asAuthenticatedUser?.scid
        if (scid == null) {
            Timber.e("SCID is null, cannot associate payment information with user")
            return GetPaymentMethodsUseCaseResult.Error(
                NoUserScidException(),
                UiErrorType.UnknownError
            )
        }

        val networkResponse = userRepository.getPaymentMethods(scid)

        // The Error branch returns from invoke itself, so paymentMethodDtos is only ever the
        // success body.
        val paymentMethodDtos = when (networkResponse) {
            is NetworkResponse.Error -> return GetPaymentMethodsUseCaseResult.Error(
                throwable = networkResponse.error,
                errorType = networkResponse.asUiErrorType()
            )
            is NetworkResponse.Success -> networkResponse.body
        }

        // Zero methods sets hasSavedPayment to false and two sets it to true; this is tracked on
        // every successful fetch.
        analyticsManager.trackIdentity(
            AnalyticsAction.Identity
                .PaymentSavedUserAttribute(
                    hasSavedPayment = paymentMethodDtos.isNotEmpty()
                )
        )

        // Order is kept with one domain item per DTO, so an empty list yields an empty Success
        // rather than an error.
        val paymentMethodDomainData = paymentMethodDtos.map {
            PaymentMethodDomainData.fromPaymentMethodDto(it)
        }

        return GetPaymentMethodsUseCaseResult.Success(paymentMethodDomainData)
    }
}
