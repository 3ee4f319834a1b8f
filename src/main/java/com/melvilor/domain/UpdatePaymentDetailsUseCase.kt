/*
 * Sends updated payment details for a user id to the user repository and maps the network response
 * to a use case result. The response body becomes domain payment data, or the error keeps its
 * throwable with a UI error category.
 */
package com.melvilor.domain

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.UserRepository
import com.melvilor.data.models.PaymentDetailsDomainData
import com.melvilor.domain.result.UpdatePaymentDetailsUseCaseResult
import com.melvilor.network.models.UpdatePaymentDetails
import com.melvilor.utils.asUiErrorType
import javax.inject.Inject

class UpdatePaymentDetailsUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * Because this when is used as an expression, it must cover every response type, which the
     * Success and Error branches do.
     */
    suspend operator fun invoke(
        scid: String,
        updatePaymentDetails: UpdatePaymentDetails
    ): UpdatePaymentDetailsUseCaseResult =
        when (val response = userRepository.updatePaymentDetails(scid, updatePaymentDetails)) {
            is NetworkResponse.Success -> {
                UpdatePaymentDetailsUseCaseResult.Success(
                    PaymentDetailsDomainData.fromPaymentDetailsDto(response.body)
                )
            }
            is NetworkResponse.Error -> {
                UpdatePaymentDetailsUseCaseResult.Error(response.error, response.asUiErrorType())
            }
        }
}
