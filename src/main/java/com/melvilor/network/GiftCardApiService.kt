/*
 * Groups three gift-card POST calls that each send a JSON body. Two of them decode a DTO reply;
 * the send call returns Unit, so only its success or error status matters.
 */
package com.melvilor.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.CheckBalanceGiftCardBody
import com.melvilor.network.models.CheckBalanceGiftCardDto
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemGiftCardBody
import com.melvilor.network.models.RedeemGiftCardDto
import com.melvilor.network.models.SendGiftCardBody
import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCardApiService {
    @POST("v2/gift-cards/convert")
    suspend fun redeemGiftCard(
        @Body redeemGiftCardBody: RedeemGiftCardBody,
    ): NetworkResponse<RedeemGiftCardDto, ErrorResponse>

    @POST("v2/gift-cards/balance")
    suspend fun checkBalance(
        @Body checkBalanceGiftCardBody: CheckBalanceGiftCardBody,
    ): NetworkResponse<CheckBalanceGiftCardDto, ErrorResponse>

    /**
     * This call posts to the collection root, while the other two use sub-paths under it.
     */
    @POST("v2/gift-cards")
    suspend fun sendGiftCard(
        @Body sendGiftCardBody: SendGiftCardBody,
    ): NetworkResponse<Unit, ErrorResponse>
}
