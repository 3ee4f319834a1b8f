package com.melvilor.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.network.models.CheckBalanceGiftCardDto
import com.melvilor.network.models.ErrorResponse
import com.melvilor.network.models.RedeemGiftCardDto
import com.melvilor.network.models.SendGiftCardBody

/**
 * Every call returns a NetworkResponse, so callers branch on success and on ErrorResponse. A
 * successful send carries only Unit, with no order details. Checking a balance and redeeming both
 * take the card number and PIN as plain strings.
 */
interface GiftCardRepository {
    /**
     * Order a gift card.
     *
     * @param sendGiftCardBody the request body for the order API call
     *
     * @return Generic [Unit] object if successful, [ErrorResponse] otherwise
     */
    suspend fun sendGiftCard(
        sendGiftCardBody: SendGiftCardBody
    ): NetworkResponse<Unit, ErrorResponse>

    /**
     * Check a gift card balance.
     *
     * @param giftCardNumber the gift card number
     * @param pin the gift card PIN
     *
     * @return [CheckBalanceGiftCardDto] if successful, [ErrorResponse] otherwise
     */
    suspend fun checkBalance(
        giftCardNumber: String,
        pin: String
    ): NetworkResponse<CheckBalanceGiftCardDto, ErrorResponse>

    /**
     * Redeem a gift card.
     *
     * @param giftCardNumber the gift card number
     * @param pin the gift card PIN
     *
     * @return [RedeemGiftCardDto] if successful, [ErrorResponse] otherwise
     */
    suspend fun redeemGiftCard(
        giftCardNumber: String,
        pin: String
    ): NetworkResponse<RedeemGiftCardDto, ErrorResponse>
}
