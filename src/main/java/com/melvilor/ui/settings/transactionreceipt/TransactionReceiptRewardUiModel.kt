/*
 * Maps a reward applied to a transaction into a receipt row and uses its name as the title. The
 * amount stays null when amountApplied is null; otherwise the cents are converted and formatted as
 * dollars.
 */
package com.melvilor.ui.settings.transactionreceipt

import com.melvilor.network.models.TransactionHistoryRewardDto
import com.melvilor.utils.centsToDollars
import com.melvilor.utils.dollarsUiFormat

data class TransactionReceiptRewardUiModel(
    val title: String,
    val amount: String?,
) {
    companion object {
        fun fromTransactionHistoryRewardDto(
            transactionHistoryRewardDto: TransactionHistoryRewardDto,
        ): TransactionReceiptRewardUiModel =
            TransactionReceiptRewardUiModel(
                title = transactionHistoryRewardDto.name,
                amount = transactionHistoryRewardDto.amountApplied?.centsToDollars()?.dollarsUiFormat(),
            )
    }
}
