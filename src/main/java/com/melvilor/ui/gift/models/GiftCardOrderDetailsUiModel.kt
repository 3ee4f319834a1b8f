/*
 * Turns the gift form state into a serializable, parcelable snapshot of the order details. The
 * companion factory copies the recipient fields. It also stores the selected amount in cents along
 * with its display text.
 */
package com.melvilor.ui.gift.models

import android.os.Parcelable
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GiftCardOrderDetailsUiModel(
    val recipientEmail: String,
    val recipientMessage: String,
    val recipientName: String,
    val giftValueAmount: Int,
    val giftValueUiFormat: String
) : Parcelable {

    companion object {

        /**
         * With no amount selected, giftValueAmount becomes 0 and the display text is 0 passed
         * through the same centsToDollars and dollarsUiFormat steps, so the number and its text
         * still match.
         */
        fun fromGiftUiModel(giftUiModel: GiftUiModel): GiftCardOrderDetailsUiModel {
            return GiftCardOrderDetailsUiModel(
                recipientEmail = giftUiModel.email,
                recipientMessage = giftUiModel.message,
                recipientName = giftUiModel.name,
                giftValueAmount = giftUiModel.selectedGiftCardAmount?.amount ?: 0,
                giftValueUiFormat = giftUiModel.selectedGiftCardAmount?.let { it.amount.centsToDollars().dollarsUiFormat() } ?: 0.centsToDollars()
                    .dollarsUiFormat()
            )
        }
    }
}
