/*
 * Holds a gift card's number, pin, display balance and add-button flag, built from either a redeem
 * or a check-balance response; it is Parcelable and Serializable so it can be passed or saved.
 */
package com.melvilor.ui.gift.redeemgift.models

import android.os.Parcelable
import com.melvilor.network.models.CheckBalanceGiftCardDto
import com.melvilor.network.models.RedeemGiftCardDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RedeemGiftUiModel(
    val giftNumber: String = "",
    val pin: String = "",
    val balance: String = "",
    val isAddButtonEnabled: Boolean = false,
) : Parcelable {
    companion object {
        private const val GIFT_NUMBER_GROUP_SIZE = 4

        /**
         * Redeeming shows the converted amount as the balance and always leaves the add button
         * disabled.
         */
        fun fromRedeemGiftCardDto(redeemGiftCardDto: RedeemGiftCardDto, pin: String) =
            RedeemGiftUiModel(
                giftNumber = redeemGiftCardDto.giftCardNumber,
                pin = pin,
                balance = redeemGiftCardDto.convertedAmount.centsToDollars().dollarsUiFormat(),
                isAddButtonEnabled = false
            )

        /**
         * The add button is enabled only when the raw balance is above zero.
         */
        fun fromCheckBalanceGiftCardDto(
            checkBalanceGiftCardDto: CheckBalanceGiftCardDto,
            pin: String
        ) = RedeemGiftUiModel(
            giftNumber = checkBalanceGiftCardDto.giftCardNumber,
            pin = pin,
            balance = checkBalanceGiftCardDto.balance.centsToDollars().dollarsUiFormat(),
            isAddButtonEnabled = checkBalanceGiftCardDto.balance > 0
        )

        /**
         * Groups the number in fours for display, e.g. "1234567890" becomes "1234 5678 90"; a
         * shorter last group is kept.
         */
        fun RedeemGiftUiModel.spacedGiftNumber() =
            giftNumber.chunked(GIFT_NUMBER_GROUP_SIZE).joinToString(" ")
    }
}
