/*
 * Drives surveys through MedalliaWrapper. initializeSDK starts the SDK and records success in a
 * state flow. showSurvey turns user, restaurant and transaction details into custom parameters,
 * then suspends until the form reports shown or failed. hideSurvey waits for that recorded success
 * before closing the engagement. Only authenticated users get a form; any other user yields
 * SurveyResult.Error.
 */
package com.melvilor.survey

import android.app.Application
import com.haroldadmin.cnradapter.NetworkResponse
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.melvilor.data.RestaurantRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.User
import com.melvilor.utils.format
import com.melvilor.utils.resumeWithNoCancellationHandling
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class SurveyManagerImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val restaurantRepository: RestaurantRepository,
    private val medalliaWrapper: MedalliaWrapper,
    private val clock: Clock,
) : SurveyManager {

    /**
     * Set to true only in init's onSuccess and never reset, so a failed init leaves it false; only
     * hideSurvey reads it.
     */
    private val _isSDKInitialized = MutableStateFlow(false)

    /**
     * Nothing here waits for the outcome; success is visible only through _isSDKInitialized.
     */
    override fun initializeSDK(application: Application) {
        medalliaWrapper.init(
            application,
            "YOUR_MEDALLIA_API_KEY", object :
                MDResultCallback {
                override fun onSuccess() {
                    _isSDKInitialized.value = true
                    Timber.d("MedalliaDigital.init() success")
                }

                // Errors are only logged, so the flag stays false and later hideSurvey calls keep
                // waiting.
                override fun onError(error: MDExternalError) {
                    Timber.e("MedalliaDigital.init() error: $error")
                }
            }
        )
    }

    /**
     * Only the Order type is handled, and custom parameters are set before the form is requested.
     */
    override suspend fun showSurvey(surveyType: SurveyType): SurveyResult = when (surveyType) {
        is SurveyType.Order -> {
            // first() takes the first user the flow emits, suspending until there is one, then
            // stops collecting.
            val user = userRepository.getUser().first()
            when (user) {
                is User.AuthenticatedUser -> {
                    // A non-Success response, an empty list or a missing address makes the
                    // dependent parameters null instead of failing the survey; only the first
                    // returned restaurant is used.
                    val restaurantResponse =
                        restaurantRepository.getRestaurantsByIds(listOf(surveyType.restaurantId))
                    val restaurantDto = (restaurantResponse as? NetworkResponse.Success)?.body
                    val firstRestaurantDto = restaurantDto?.restaurants?.firstOrNull()

                    // Moves the transaction instant into the clock's zone, so the date and time
                    // follow that zone; for example, 18:30 at offset +00:00 with a clock zone of
                    // UTC-05:00 becomes 13:30, which "h:mm a" writes as 1:30 PM.
                    val transactionDate =
                        surveyType.transactionOffsetDateTime.atZoneSameInstant(clock.zone)
                    val transactionTime =
                        surveyType.transactionOffsetDateTime.atZoneSameInstant(clock.zone)

                    // The timezone label comes from the current moment in the clock's zone, not
                    // from the transaction instant. Values may be null, and IS_PROD_KEY is always
                    // sent as true.
                    val params: HashMap<String, Any?> = hashMapOf(
                        TRANSACTION_ID_KEY to surveyType.transactionId,
                        TRANSACTION_DATE_KEY to transactionDate.format("MM/dd/yy"),
                        TRANSACTION_TIME_KEY to transactionTime.format("h:mm a"),
                        TRANSACTION_TIMEZONE to ZonedDateTime.now(clock)
                            .format(DateTimeFormatter.ofPattern("z")),
                        TRANSACTION_TOTAL_KEY to surveyType.transactionTotal,
                        RESTAURANT_IDENTIFIER_KEY to firstRestaurantDto?.restaurantCode,
                        RESTAURANT_STATE_KEY to firstRestaurantDto?.address?.stateAbbreviation,
                        RESTAURANT_CITY_KEY to firstRestaurantDto?.address?.city,
                        RESTAURANT_ZIP_KEY to firstRestaurantDto?.address?.zip,
                        RESTAURANT_ADDRESS_KEY to firstRestaurantDto?.address?.streetAddress,
                        FULL_NAME_KEY to "${user.firstName} ${user.lastName}",
                        EMAIL_KEY to user.email,
                        PHONE_KEY to user.phone,
                        TRANSACTION_ID_KEY to surveyType.transactionId, // Why are we duplicating this?
                        IS_PROD_KEY to true,
                    )
                    medalliaWrapper.setCustomParameters(params)

                    // Bridges the callback to a suspending result: the coroutine stays suspended
                    // until showForm calls onSuccess or onError.
                    suspendCancellableCoroutine<SurveyResult> { cancellableContinuation ->
                        medalliaWrapper.showForm(surveyType.surveyCode,
                            object : MDResultCallback {
                                override fun onSuccess() {
                                    Timber.d("Medallia form shown successfully")
                                    cancellableContinuation.resumeWithNoCancellationHandling(
                                        SurveyResult.Success,
                                    )
                                }

                                // Any SDK error maps to SurveyResult.Error; its message is only
                                // logged.
                                override fun onError(error: MDExternalError) {
                                    Timber.e("Failed to show Medallia form: ${error.message}")
                                    return cancellableContinuation.resumeWithNoCancellationHandling(
                                        SurveyResult.Error,
                                    )
                                }
                            })
                    }
                }

                else -> {
                    // No SDK call is made for such users; the exception is created for logging
                    // only and never thrown.
                    Timber.e(IllegalStateException("User is unauthenticated, cannot show survey"))
                    SurveyResult.Error
                }
            }
        }
    }

    /**
     * If init never succeeds, the wait below ends only when the calling coroutine is cancelled.
     */
    override suspend fun hideSurvey() {
        // Closing an engagement requires the SDK to have finished initializing
        _isSDKInitialized.first { it }
        // The outcome is only logged; hideSurvey does not wait for either callback before
        // returning.
        medalliaWrapper.closeEngagement(object : MDResultCallback {
            override fun onSuccess() {
                Timber.d("Medallia form hidden successfully")
            }

            override fun onError(error: MDExternalError) {
                Timber.e("Failed to hide Medallia form: $error")
            }
        })
    }

    /**
     * Custom parameter names passed to setCustomParameters; changing a string changes the key sent
     * to the SDK.
     */
    companion object {
        private const val EMAIL_KEY = "email"
        private const val FULL_NAME_KEY = "fullName"
        private const val IS_PROD_KEY = "isProd"
        private const val PHONE_KEY = "phone"
        private const val RESTAURANT_ADDRESS_KEY = "restaurantAddress"
        private const val RESTAURANT_CITY_KEY = "restaurantCity"
        private const val RESTAURANT_IDENTIFIER_KEY = "restaurantIdentifier"
        private const val RESTAURANT_STATE_KEY = "restaurantState"
        private const val RESTAURANT_ZIP_KEY = "restaurantZipcode"
        private const val TRANSACTION_DATE_KEY = "transactionDate"
        private const val TRANSACTION_ID_KEY = "transactionID"
        private const val TRANSACTION_TIMEZONE = "transactionTimezone"
        private const val TRANSACTION_TIME_KEY = "transactionTime"
        private const val TRANSACTION_TOTAL_KEY = "transactionTotal"
    }
}
