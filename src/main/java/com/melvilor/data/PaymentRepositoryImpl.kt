/*
 * Serves payment data. It fetches the supported payment methods from the app config service, keeps
 * only "scheme" and "googlepay" entries, and caches the last non-empty result together with the
 * merchant id it was fetched for. isGooglePayAvailable reuses that lookup, then turns the
 * availability provider's callback into a suspend call. Separately, a StateFlow holds the outcome
 * of adding a card until the consumer clears it.
 */
package com.melvilor.data

import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.AddPaymentResult
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.ScootersResult.Error
import com.melvilor.data.models.ScootersResult.Success
import com.melvilor.network.AppConfigApiService
import com.melvilor.payment.GooglePayAvailabilityProvider
import com.melvilor.utils.toScootersErrorResult
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PaymentRepositoryImpl @Inject constructor(
    private val appConfigApiService: AppConfigApiService,
    private val googlePayAvailabilityProvider: GooglePayAvailabilityProvider,
) : PaymentRepository {
    private var supportedPaymentMethods: PaymentMethodsApiResponse? = null
    /**
     * Merchant id the cached response belongs to. Null is a valid key, so a request with a null id
     * matches a cache filled for a null id.
     */
    private var supportedPaymentMethodsRestaurantMerchantId: String? = null

    /**
     * Method types kept from the server response; every other type is dropped before the result is
     * cached or returned.
     */
    private val supportedPaymentMethodTypes = listOf("scheme", "googlepay")

    private val _addPaymentResult = MutableStateFlow<AddPaymentResult?>(null)
    override val addPaymentResult: StateFlow<AddPaymentResult?> = _addPaymentResult

    /**
     * Details that could not be read from the card (null) are reported as MissingPaymentInfo.
     */
    override fun processAddPaymentResult(encryptedCreditCardDetails: EncryptedCreditCardDetails?) {
        _addPaymentResult.value = encryptedCreditCardDetails?.let { AddPaymentResult.Success(it) } ?: AddPaymentResult.MissingPaymentInfo
    }

    override fun onAddPaymentResultConsumed() {
        // A StateFlow replays its current value to each new collector, so resetting to null keeps
        // a late collector from handling the same result twice.
        _addPaymentResult.value = null
    }

    override suspend fun getSupportedPaymentMethods(
        restaurantMerchantId: String?,
        useCache: Boolean,
    ): ScootersResult<PaymentMethodsApiResponse> {
        val methods = supportedPaymentMethods
        // All three conditions must hold to skip the network. For example, with "m1" cached, a
        // request for "m1" with useCache true returns the cache, while "m2" or useCache false
        // fetches again.
        if (restaurantMerchantId == supportedPaymentMethodsRestaurantMerchantId && useCache && methods != null) {
            return Success(methods)
        }

        return when (val result = appConfigApiService.getSupportedPaymentMethods(restaurantMerchantId)) {
            is NetworkResponse.Success -> {
                return try {
                    val body = result.body
                    val paymentMethodResponseFull =
                        PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(body))

                    // Example: a response listing scheme, paypal and googlepay keeps scheme and
                    // googlepay. A null method list becomes empty.
                    val filteredPaymentMethods =
                        paymentMethodResponseFull.paymentMethods?.filter { paymentMethod ->
                            supportedPaymentMethodTypes.contains(paymentMethod.type)
                        } ?: emptyList()

                    // The cache is written only here, so an empty filtered list or a parse failure
                    // leaves any earlier cached entry in place.
                    if (filteredPaymentMethods.isNotEmpty()) {
                        val paymentMethodResponseFiltered =
                            paymentMethodResponseFull.copy(paymentMethods = filteredPaymentMethods)
                        supportedPaymentMethods = paymentMethodResponseFiltered
                        supportedPaymentMethodsRestaurantMerchantId = restaurantMerchantId
                        Success(paymentMethodResponseFiltered)
                    } else {
                        Error(IllegalStateException("No supported payment methods found"))
                    }
                } catch (jsonException: JSONException) {
                    Timber.e(jsonException, "Failed to deserialize supported payment methods")
                    Error(jsonException)
                }
            }

            is NetworkResponse.Error -> result.toScootersErrorResult()
        }
    }

    override suspend fun isGooglePayAvailable(restaurantMerchantId: String): Boolean {
        // Called with one argument, so useCache takes the interface's default. A failed lookup is
        // logged and reported as unavailable.
        val supportedPaymentMethodsResponse = getSupportedPaymentMethods(restaurantMerchantId)
        if (supportedPaymentMethodsResponse !is Success) {
            Timber.e("Failed to get supported payment types")
            return false
        } else {
            val availablePaymentMethods = supportedPaymentMethodsResponse.data.paymentMethods
            // Suspends until the provider's callback fires. The isActive checks skip resuming once
            // the coroutine is no longer active.
            return suspendCancellableCoroutine { continuation ->
                availablePaymentMethods?.find { it.type == "googlepay" }?.let {
                    googlePayAvailabilityProvider.isAvailable(it) { isAvailable ->
                        if (continuation.isActive) {
                            continuation.resume(isAvailable)
                        }
                    }
                } ?: if (continuation.isActive) {
                    continuation.resume(false)
                } else Unit
            }
        }
    }
}
