/*
 * Holds the card brand and last four digits shown on a transaction receipt, built from a network
 * payment record.
 */
package com.melvilor.ui.settings.transactionreceipt

import com.melvilor.network.models.CreditCardType
import com.melvilor.network.models.TransactionHistoryPaymentInfoDto

data class TransactionReceiptCardInfoUiModel(
    val cardType: CreditCardType,
    val lastFour: String
) {
    companion object {
        /**
         * Copies cardType and lastFour unchanged from the payment record, with no formatting
         * applied here.
         */
        fun fromTransactionHistoryPaymentInfoDto(
            transactionHistoryPaymentInfoDto: TransactionHistoryPaymentInfoDto
        ) = TransactionReceiptCardInfoUiModel(
            cardType = transactionHistoryPaymentInfoDto.cardType,
            lastFour = transactionHistoryPaymentInfoDto.lastFour
        )
    }
}
