/*
 * Gift card operations delegate to GiftCardApiService and return its NetworkResponse unchanged.
 * Ordering passes the caller's body straight through, while balance checks and redemption first
 * wrap the card number and PIN into their own request bodies.
 */
package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.GiftCardApiService
import com.melvilor.network.models.CheckBalanceGiftCardBody
import com.melvilor.network.models.CheckBalanceGiftCardDto
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemGiftCardBody
import com.melvilor.network.models.RedeemGiftCardDto
import com.melvilor.network.models.SendGiftCardBody
import javax.inject.Inject

class GiftCardRepositoryImpl @Inject constructor(
    private val giftCardApiService: GiftCardApiService
) : GiftCardRepository {
    override suspend fun sendGiftCard(
        sendGiftCardBody: SendGiftCardBody
    ): NetworkResponse<Unit, ErrorResponse> {
        return giftCardApiService.sendGiftCard(sendGiftCardBody)
    }

    override suspend fun checkBalance(
        giftCardNumber: String,
        pin: String
    ): NetworkResponse<CheckBalanceGiftCardDto, ErrorResponse> {
        // The pin argument goes into the body's pinNumber field.
        val checkBalanceGiftCardBody = CheckBalanceGiftCardBody(
            giftCardNumber = giftCardNumber,
            pinNumber = pin
        )
        return giftCardApiService.checkBalance(checkBalanceGiftCardBody)
    }

    override suspend fun redeemGiftCard(
        giftCardNumber: String,
        pin: String
    ): NetworkResponse<RedeemGiftCardDto, ErrorResponse> {
        // Built the same way as the balance-check body, but as a RedeemGiftCardBody for the redeem
        // call.
        val redeemGiftCardBody = RedeemGiftCardBody(
            giftCardNumber = giftCardNumber,
            pinNumber = pin
        )
        return giftCardApiService.redeemGiftCard(redeemGiftCardBody)
    }
}
