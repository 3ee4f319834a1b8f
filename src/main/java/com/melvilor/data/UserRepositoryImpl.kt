/*
 * Keeps the signed-in user and the chosen restaurant location as observable state, and sends
 * account, favorite, payment, loyalty and credit requests to the user API. Most network methods
 * return the service result unchanged. sendAuthEmail adds a rate-limit check and reports each
 * successful send to the auth manager. The selected location is persisted by restaurant id only;
 * initializeSelectedLocation rebuilds it from that cache within two hours of selection by fetching
 * the restaurant again. reset puts both flows back to a guest user and no location, and clears the
 * persisted location.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.R
import com.melvilor.auth.AuthManager
import com.melvilor.data.models.DataState
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.SelectedLocation
import com.melvilor.data.models.User
import com.melvilor.network.RestaurantApiService
import com.melvilor.network.UserApiService
import com.melvilor.network.models.AddPaymentRequestBody
import com.melvilor.network.models.ChangeCreditStatusBody
import com.melvilor.network.models.CreateAccountBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.LoyaltyResponse
import com.melvilor.network.models.PaymentDetailsDto
import com.melvilor.network.models.PaymentMethodDto
import com.melvilor.network.models.ResetPasswordBody
import com.melvilor.network.models.SendAuthEmailBody
import com.melvilor.network.models.UpdatePaymentDetails
import com.melvilor.network.models.UpdateUserInfoBody
import com.melvilor.network.models.UserCreditDto
import com.melvilor.network.models.UserDataDto
import com.melvilor.persistence.SelectedLocationPersistence
import com.melvilor.persistence.models.PersistedSelectedLocation
import com.melvilor.resources.StringResources
import com.melvilor.utils.asTypedError
import com.melvilor.utils.buildSuccessResponse

import java.time.OffsetDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

import timber.log.Timber

class UserRepositoryImpl @Inject constructor(
    private val selectedLocationPersistence: SelectedLocationPersistence,
    private val userApiService: UserApiService,
    private val restaurantApiService: RestaurantApiService,
    private val authManager: AuthManager,
    private val stringResources: StringResources,
) : UserRepository {

    /**
     * Starts as Loading and leaves it only through setUser, which reset also calls; nothing else
     * in this class writes it.
     */
    private val _userDataState = MutableStateFlow<DataState<User>>(DataState.Loading)

    override val userDataState: StateFlow<DataState<User>> = _userDataState.asStateFlow()

    /**
     * Success(null) means resolved with no location, which is different from Loading.
     * initializeSelectedLocation uses the Success state to skip work it has already done.
     */
    private val _selectedLocationDataState = MutableStateFlow<DataState<SelectedLocation?>>(DataState.Loading)

    override val selectedLocationDataState: StateFlow<DataState<SelectedLocation?>> =
        _selectedLocationDataState.asStateFlow()

    /**
     * Passed straight to the service; this does not change userDataState.
     */
    override suspend fun createAccount(
        createAccountBody: CreateAccountBody
    ): NetworkResponse<Unit, ErrorResponse> {
        return userApiService.createAccount(createAccountBody)
    }

    /**
     * When rate limited, no request is made. The caller gets a ServerError that pairs a localized
     * ErrorResponse with a Retrofit error Response, built from RATE_LIMIT_RESPONSE_CODE and an
     * empty body, so it can be handled like a real server rejection.
     */
    override suspend fun sendAuthEmail(
        email: String,
        isFromCreateAccount: Boolean
    ): NetworkResponse<Unit, ErrorResponse> {
        // Rate limit SendAuthEmail API to prevent sending multiple emails to the same address
        if (authManager.shouldRateLimit(email)) {
            // Fake 429 Error from the API
            return NetworkResponse.ServerError(
                ErrorResponse(
                    type = "rate_limit",
                    code = "SC429",
                    title = stringResources.getString(
                        id = R.string.hang_tight
                    ),
                    details = stringResources.getString(
                        id = R.string.email_on_way
                    ),
                    traceId = "rate_limit"

                ),
                response = Response.error<Unit>(UserRepository.RATE_LIMIT_RESPONSE_CODE, "".toResponseBody(null))
            )
        }
        val authEmailRequestBody = SendAuthEmailBody(email)
        val response = userApiService.sendAuthEmail(authEmailRequestBody)
        // Only a successful send is reported to authManager, so failed requests are not recorded
        // there.
        if (response is NetworkResponse.Success) {
            authManager.authEmailSent(email, isFromCreateAccount)
        }

        return response
    }

    override fun setUser(user: User) {
        // Only sets the in-memory state; the user is not persisted here.
        _userDataState.value = DataState.Success(user)
    }

    /**
     * Persistence is written before the flow is updated, so observers see the new value only after
     * the cache write completes.
     */
    override suspend fun setSelectedLocation(location: SelectedLocation?) {
        selectedLocationPersistence.setSelectedLocation(
            location?.let {
                // Only the restaurant id is stored, and a null location stores null. That is why
                // initializeSelectedLocation must fetch the full restaurant again.
                PersistedSelectedLocation(it.restaurantId)
            }
        )

        _selectedLocationDataState.value = DataState.Success(location)
    }

    /**
     * True only for a non-null time where now is strictly before time plus two hours. For example,
     * a selection at 10:00 is valid at 11:59 but not at 12:00. A missing time gives false.
     */
    private fun isSelectedLocationTimeValid(locationSelectionTime: OffsetDateTime?): Boolean =
        locationSelectionTime?.let {
            OffsetDateTime.now().isBefore(it.plusHours(2))
        } == true

    override suspend fun initializeSelectedLocation() {
        // Any Success, including Success(null), returns early. After reset or
        // setSelectedLocation(null), this method does nothing more.
        if (_selectedLocationDataState.value is DataState.Success) return

        // Check if the time saved in cache is valid (2 hrs difference)
        val isTimeValid = isSelectedLocationTimeValid(
            selectedLocationPersistence.getLocationSelectionTime().firstOrNull()
        )

        // If it isn't, the selected location is cleared from cache.
        if (!isTimeValid) {
            // Clears the persisted id and also settles the state to Success(null), so the return
            // leaves no Loading state behind.
            setSelectedLocation(null)
            return
        }

        // If it is still within time range, fetch the selectedLocationId from cache
        val locationId = selectedLocationPersistence.getSelectedLocation().firstOrNull()?.locationId
        // If there is a location id in cache, fetch the restaurant from the network by its id.

        locationId?.let {
            // Asks for a list holding the one cached id; only the first restaurant returned is
            // used.
            restaurantApiService.getRestaurants(
                restaurantIds = listOf(it)
            ).let { selectedLocationResponse ->
                when (selectedLocationResponse) {
                    is NetworkResponse.Success -> {
                        selectedLocationResponse.body.let {
                            // A null or empty restaurants list leaves the state unchanged, and the
                            // fallback below then sets Success(null).
                            it.restaurants?.firstOrNull()?.let { restaurant ->
                                _selectedLocationDataState.value = DataState.Success(
                                    SelectedLocation.fromRestaurantDto(
                                        restaurant
                                    )
                                )
                            }
                        }
                    }

                    is NetworkResponse.Error -> {
                        // The error is only logged; the state is resolved by the fallback below.
                        Timber.e(selectedLocationResponse.error, "Error getting selected location")
                    }
                }
            }
        }

        // If we are unable to fetch it, we set the data state value to null.
        if (_selectedLocationDataState.value !is DataState.Success) {
            // Reached when there is no cached id, the request fails, or no restaurant comes back.
            // The cached id itself is left in persistence.
            _selectedLocationDataState.value = DataState.Success(null)
        }
    }

    /**
     * Forwarded as is; the user state is not updated locally.
     */
    override suspend fun addFavoriteRestaurants(
        scid: String,
        restaurantIds: List<String>
    ): NetworkResponse<Unit, ErrorResponse> =
        userApiService.addFavoriteRestaurants(scid, restaurantIds)

    /**
     * Forwarded as is, the same as addFavoriteRestaurants.
     */
    override suspend fun deleteFavoriteRestaurants(
        scid: String,
        restaurantIds: List<String>
    ): NetworkResponse<Unit, ErrorResponse> =
        userApiService.deleteFavoriteRestaurants(scid, restaurantIds)

    override suspend fun getPaymentMethods(scid: String):
        NetworkResponse<List<PaymentMethodDto>, ErrorResponse> {
        // Returns the service response unchanged, with no caching.
        return userApiService.getPaymentMethods(scid)
    }

    override suspend fun getPaymentDetails(scid: String):
        NetworkResponse<PaymentDetailsDto, ErrorResponse> {
        // Returns the service response unchanged.
        return userApiService.getPaymentDetails(scid)
    }

    override suspend fun resetUserPassword(
        email: String
    ): NetworkResponse<Unit, ErrorResponse> {
        // The plain email is wrapped in ResetPasswordBody before sending.
        return userApiService.resetUserPassword(
            email = ResetPasswordBody(email = email)
        )
    }

    override suspend fun addPaymentMethod(
        scid: String,
        encryptedCreditCardDetails: EncryptedCreditCardDetails
    ): NetworkResponse<PaymentMethodDto, ErrorResponse> {
        // Each card field maps one to one.
        return userApiService.addPaymentMethod(
            scid,
            AddPaymentRequestBody(
                cardNumber = encryptedCreditCardDetails.cardNumber,
                expirationMonth = encryptedCreditCardDetails.expirationMonth,
                expirationYear = encryptedCreditCardDetails.expirationYear,
                securityCode = encryptedCreditCardDetails.securityCode,
                holderName = encryptedCreditCardDetails.holderName,
                postalCode = encryptedCreditCardDetails.postalCode,
            )
        )
    }

    override suspend fun deletePaymentMethod(
        scid: String,
        paymentMethodId: String
    ): NetworkResponse<Unit, ErrorResponse> {
        // Any local list of payment methods is not changed; callers must fetch again.
        return userApiService.deletePaymentMethod(
            scid, paymentMethodId
        )
    }

    override suspend fun setDefaultPaymentMethod(
        scid: String,
        paymentMethodId: String
    ): NetworkResponse<Unit, ErrorResponse> {
        // Forwarded with the same scid and id arguments.
        return userApiService.setDefaultPaymentMethod(
            scid, paymentMethodId
        )
    }

    override suspend fun updateUserInfo(
        scid: String,
        updateUserInfoBody: UpdateUserInfoBody
    ): NetworkResponse<UserDataDto, ErrorResponse> {
        // Returns the updated UserDataDto, but does not call setUser, so userDataState keeps its
        // old value until a caller sets it.
        return userApiService.updateUserInfo(scid, updateUserInfoBody)
    }

    override suspend fun getNetworkUserInfo():
        NetworkResponse<User.AuthenticatedUser, ErrorResponse> {
        // On success, the DTO is mapped to AuthenticatedUser and wrapped with
        // buildSuccessResponse. Errors are converted with asTypedError to match the new success
        // type. userDataState is not changed.
        return when (val response = userApiService.getUserInfo()) {
            is NetworkResponse.Success ->
                buildSuccessResponse(User.AuthenticatedUser.fromUserDataDto(response.body))

            is NetworkResponse.Error -> response.asTypedError()
        }
    }

    override suspend fun updatePaymentDetails(
        scid: String,
        paymentDetails: UpdatePaymentDetails,
    ): NetworkResponse<PaymentDetailsDto, ErrorResponse> {
        // Returns the service response unchanged.
        return userApiService.updatePaymentDetails(scid, paymentDetails)
    }

    override suspend fun getUserLoyalty(): NetworkResponse<LoyaltyResponse, ErrorResponse> {
        // Returns the service response unchanged.
        return userApiService.getUserLoyalty()
    }

    override suspend fun getUserCredits(): NetworkResponse<List<UserCreditDto>, ErrorResponse> {
        // Returns the service response unchanged.
        return userApiService.getUserCredits()
    }

    override suspend fun changeCreditStatus(
        creditId: String,
        enabled: Boolean
    ): NetworkResponse<UserCreditDto, ErrorResponse> {
        // The body gets the negation of enabled; for example, enabled = true sends false.
        return userApiService.changeCreditStatus(
            creditId,
            ChangeCreditStatusBody(!enabled)
        )
    }

    override suspend fun reset() {
        // The user goes to GuestUser before the location is cleared. Clearing the location also
        // writes null to persistence.
        setUser(User.GuestUser)
        setSelectedLocation(null)
    }
}
