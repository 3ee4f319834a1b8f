/*
 * Holds the signed-in user and the chosen location as observable state, and declares the account,
 * loyalty, credit, payment and favorite-restaurant network calls. Implementations publish
 * DataState values through the two StateFlows, and the derived flows unwrap only successful states
 * for callers that want plain values. Each network call is a suspend function returning a
 * NetworkResponse, so callers get either the typed body or an ErrorResponse.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.data.models.DataState
import com.melvilor.data.models.EncryptedCreditCardDetails
import com.melvilor.data.models.SelectedLocation
import com.melvilor.data.models.User
import com.melvilor.network.models.CreateAccountBody
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.LoyaltyResponse
import com.melvilor.network.models.PaymentDetailsDto
import com.melvilor.network.models.PaymentMethodDto
import com.melvilor.network.models.UpdatePaymentDetails
import com.melvilor.network.models.UpdateUserInfoBody
import com.melvilor.network.models.UserCreditDto
import com.melvilor.network.models.UserDataDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

interface UserRepository {
    val userDataState: StateFlow<DataState<User>>
    val selectedLocationDataState: StateFlow<DataState<SelectedLocation?>>

    /**
     * Emits only the data of Success states and drops every other state, so a collector that
     * starts during a non-success state waits silently. The cast is not checked against the erased
     * Success<*> and relies on userDataState being typed DataState<User>.
     */
    val user: Flow<User>
        get() = userDataState
            .filterIsInstance<DataState.Success<*>>()
            .map { it.data as User }

    /**
     * A Success holding null is emitted as null, whereas a non-success state emits nothing at all.
     */
    val selectedLocation: Flow<SelectedLocation?>
        get() = selectedLocationDataState
            .filterIsInstance<DataState.Success<*>>()
            .map { it.data as SelectedLocation? }

    // The same four flows under their getter names, which most callers use.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("userFlow")
    fun getUser(): Flow<User> = user

    /**
     * The property getters above already compile to JVM methods such as getUser(), so each
     * function needs its own JvmName to avoid a signature clash. The suppression allows JvmName on
     * an open interface member.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("selectedLocationFlow")
    fun getSelectedLocation(): Flow<SelectedLocation?> = selectedLocation

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("userDataStateFlow")
    fun getUserDataState(): StateFlow<DataState<User>> = userDataState

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("selectedLocationDataStateFlow")
    fun getSelectedLocationDataState(): StateFlow<DataState<SelectedLocation?>> = selectedLocationDataState

    /**
     * Unlike the other operations this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun setUser(user: User)
    suspend fun getNetworkUserInfo(): NetworkResponse<User.AuthenticatedUser, ErrorResponse>
    suspend fun initializeSelectedLocation()
    suspend fun reset()
    suspend fun setSelectedLocation(location: SelectedLocation?)
    suspend fun createAccount(createAccountBody: CreateAccountBody): NetworkResponse<Unit, ErrorResponse>
    suspend fun resetUserPassword(email: String): NetworkResponse<Unit, ErrorResponse>
    suspend fun sendAuthEmail(email: String, isFromCreateAccount: Boolean): NetworkResponse<Unit, ErrorResponse>
    suspend fun getUserLoyalty(): NetworkResponse<LoyaltyResponse, ErrorResponse>
    suspend fun getUserCredits(): NetworkResponse<List<UserCreditDto>, ErrorResponse>
    suspend fun changeCreditStatus(creditId: String, enabled: Boolean): NetworkResponse<UserCreditDto, ErrorResponse>
    suspend fun getPaymentMethods(scid: String): NetworkResponse<List<PaymentMethodDto>, ErrorResponse>
    suspend fun addPaymentMethod(scid: String, encryptedCreditCardDetails: EncryptedCreditCardDetails): NetworkResponse<PaymentMethodDto, ErrorResponse>
    suspend fun deletePaymentMethod(scid: String, paymentMethodId: String): NetworkResponse<Unit, ErrorResponse>
    suspend fun setDefaultPaymentMethod(scid: String, paymentMethodId: String): NetworkResponse<Unit, ErrorResponse>
    suspend fun getPaymentDetails(scid: String): NetworkResponse<PaymentDetailsDto, ErrorResponse>
    suspend fun updatePaymentDetails(scid: String, paymentDetails: UpdatePaymentDetails): NetworkResponse<PaymentDetailsDto, ErrorResponse>
    suspend fun updateUserInfo(scid: String, updateUserInfoBody: UpdateUserInfoBody): NetworkResponse<UserDataDto, ErrorResponse>
    suspend fun deleteFavoriteRestaurants(scid: String, restaurantIds: List<String>): NetworkResponse<Unit, ErrorResponse>
    suspend fun addFavoriteRestaurants(scid: String, restaurantIds: List<String>): NetworkResponse<Unit, ErrorResponse>

    companion object {
        // Matches HTTP 401 Unauthorized.
        const val ACCESS_TOKEN_INVALID_RESPONSE_CODE = 401
        // Matches HTTP 429 Too Many Requests.
        const val RATE_LIMIT_RESPONSE_CODE = 429
        // Counted in hours and declared as a Long.
        const val SELECTED_LOCATION_EXPIRATION_HOURS = 2L
    }
}
