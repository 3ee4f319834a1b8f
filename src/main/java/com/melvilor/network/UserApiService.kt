/*
 * Retrofit interface for the user-related HTTP API: auth and password-reset emails, account
 * creation and update, payment methods and payment details, favorite restaurants, enabled
 * features, loyalty and credits. Every call is a suspend function that returns a NetworkResponse
 * with the success body type and ErrorResponse. Callers therefore handle HTTP and network failures
 * as returned values rather than caught exceptions. Most endpoints name the user through the scid
 * path segment. getUserInfo, getUserLoyalty, getUserCredits and getGuestUserEnabledFeatures carry
 * no user id in the path or body.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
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
import com.melvilor.network.models.UserEnabledFeaturesDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {

    @POST("v2/users/send-auth-email")
    suspend fun sendAuthEmail(
        @Body sendAuthEmailBody: SendAuthEmailBody,
    ): NetworkResponse<Unit, ErrorResponse>

    @POST("v2/users")
    suspend fun createAccount(
        @Body createAccountBody: CreateAccountBody,
    ): NetworkResponse<Unit, ErrorResponse>

    @POST("v2/users/send-password-reset")
    suspend fun resetUserPassword(
        @Body email: ResetPasswordBody,
    ): NetworkResponse<Unit, ErrorResponse>

    @GET("v2/users/{scid}/payment-methods")
    suspend fun getPaymentMethods(
        @Path("scid") scid: String,
    ): NetworkResponse<List<PaymentMethodDto>, ErrorResponse>

    @POST("v2/users/{scid}/payment-methods")
    suspend fun addPaymentMethod(
        @Path("scid") scid: String,
        @Body addPaymentRequestBody: AddPaymentRequestBody,
    ): NetworkResponse<PaymentMethodDto, ErrorResponse>

    @DELETE("v2/users/{scid}/payment-methods/{paymentMethodId}")
    suspend fun deletePaymentMethod(
        @Path("scid") scid: String,
        @Path("paymentMethodId") paymentMethodId: String,
    ): NetworkResponse<Unit, ErrorResponse>

    @PUT("v2/users/{scid}/payment-methods/{paymentMethodId}")
    suspend fun setDefaultPaymentMethod(
        @Path("scid") scid: String,
        @Path("paymentMethodId") paymentMethodId: String,
    ): NetworkResponse<Unit, ErrorResponse>

    /**
     * The whole id list goes in one request, so several restaurants are added in a single call.
     */
    @POST("v2/users/{scid}/restaurants")
    suspend fun addFavoriteRestaurants(
        @Path("scid") scid: String,
        @Body requestBodyRestaurantIds: List<String>,
    ): NetworkResponse<Unit, ErrorResponse>

    @HTTP(method = "DELETE", path = "v2/users/{scid}/restaurants", hasBody = true)
    suspend fun deleteFavoriteRestaurants(
        @Path("scid") scid: String,
        @Body requestBodyRestaurantIds: List<String>,
    ): NetworkResponse<Unit, ErrorResponse>

    @GET("v2/users/{scid}/payment-details")
    suspend fun getPaymentDetails(
        @Path("scid") scid: String,
    ): NetworkResponse<PaymentDetailsDto, ErrorResponse>

    @PUT("v2/users/{scid}/payment-details")
    suspend fun updatePaymentDetails(
        @Path("scid") scid: String,
        @Body updatePaymentDetails: UpdatePaymentDetails,
    ): NetworkResponse<PaymentDetailsDto, ErrorResponse>

    /**
     * Same response type as getGuestUserEnabledFeatures, but scoped to a signed-in user by scid.
     */
    @GET("v2/users/{scid}/enabled-features")
    suspend fun getAuthUserEnabledFeatures(
        @Path("scid") scid: String,
    ): NetworkResponse<UserEnabledFeaturesDto, ErrorResponse>

    @GET("v2/users/enabled-features")
    suspend fun getGuestUserEnabledFeatures(): NetworkResponse<UserEnabledFeaturesDto, ErrorResponse>

    @GET("v2/users")
    suspend fun getUserInfo(): NetworkResponse<UserDataDto, ErrorResponse>

    @GET("v2/users/loyalty")
    suspend fun getUserLoyalty(): NetworkResponse<LoyaltyResponse, ErrorResponse>

    @GET("v2/credits")
    suspend fun getUserCredits(): NetworkResponse<List<UserCreditDto>, ErrorResponse>

    /**
     * Credits are addressed by creditId alone, with no scid in the path, unlike the payment
     * endpoints.
     */
    @PUT("v2/credits/{creditId}")
    suspend fun changeCreditStatus(
        @Path("creditId") creditId: String,
        @Body changeCreditStatusBody: ChangeCreditStatusBody,
    ): NetworkResponse<UserCreditDto, ErrorResponse>

    @PUT("v2/users/{scid}")
    suspend fun updateUserInfo(
        @Path("scid") scid: String,
        @Body updateUserInfoBody: UpdateUserInfoBody,
    ): NetworkResponse<UserDataDto, ErrorResponse>
}
