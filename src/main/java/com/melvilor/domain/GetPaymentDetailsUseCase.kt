/*
 * Loads the current user's payment details. It takes the first emitted user and requires an
 * authenticated user with an SCID. It then calls the repository and maps the network response to a
 * Success with domain data or an Error carrying a UI error type.
 */
package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.UserRepository
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.domain.exceptions.NoUserScidException
import com.melvilor.domain.result.GetPaymentDetailsUseCaseResult
import com.melvilor.models.UiErrorType
import com.melvilor.utils.asUiErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import timber.log.Timber

class GetPaymentDetailsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): GetPaymentDetailsUseCaseResult {
        // first() suspends until the user flow emits and uses only that one value.
        val user = userRepository.getUser().first()
        val scid = user.asAuthenticatedUser?.scid
        // Null covers both an unauthenticated user and one without an SCID; no network call is
        // made in either case.
        if (scid == null) {
            Timber.e("SCID is null, cannot associate payment information with user")
            return GetPaymentDetailsUseCaseResult.Error(
                NoUserScidException(),
                UiErrorType.UnknownError
            )
        }

        return when (val result = userRepository.getPaymentDetails(scid)) {
            is NetworkResponse.Error -> GetPaymentDetailsUseCaseResult.Error(
                throwable = result.error,
                errorType = result.asUiErrorType()
            )
            is NetworkResponse.Success -> GetPaymentDetailsUseCaseResult.Success(
                PaymentDetailsDomainData.fromPaymentDetailsDto(result.body)
            )
        }
    }
}
