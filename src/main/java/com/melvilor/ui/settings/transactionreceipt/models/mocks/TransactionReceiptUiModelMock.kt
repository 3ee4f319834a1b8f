/*
 * Builds one fixed TransactionReceiptUiModel filled with sample receipt values, for use where a
 * populated receipt is needed without a real order.
 */
package com.melvilor.ui.settings.transactionreceipt.models.mocks

import com.melvilor.models.ReceiptRequestButtonUiState
import com.melvilor.network.models.CreditCardType
import com.melvilor.network.models.OrderType
import com.melvilor.ui.settings.transactionreceipt.OrderStatus
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptCardInfoUiModel
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptItemUiModel
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptRewardUiModel
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptUiModel
import java.time.OffsetDateTime

/**
 * Arguments are positional, so each value's meaning depends on the constructor's parameter order,
 * and reordering it would silently mismatch the many String fields. OffsetDateTime.now() runs when
 * this top-level value is first initialized, while the formatted date string stays fixed. Rewards
 * are built from title-to-points pairs through map.
 */
val transactionReceiptUiModelMock = TransactionReceiptUiModel(
    "$13.55",
    "$13.55",
    "$1.23",
    "$2.00",
    null,
    "$16.78",
    "$14.78",
    "$10.00",
    "0fad7f4c-c3da-4462-9cb9-61933669afc4",
    "972862502912",
    OrderType.MOBILE_ORDER,
    OrderStatus.Completed,
    "Sample Plaza",
    "123",
    "123",
    "100 Example Ave Ste 1",
    "Springfield, ST 00000",
    "$2.00",
    "$11.45",
    null,
    OffsetDateTime.now(),
    true,
    "April 5, 2023, 12:20pm EST",
    listOf(
        TransactionReceiptItemUiModel("Caramelicious Extra Long Title Test", "$5.00", 1, "No Whip"),
        TransactionReceiptItemUiModel("Praline Caramelicious", "$7.00", 1, "Extra shot"),
    ),
    listOf(
        "Free Drink With An Extra Long Title Test" to "$5.00",
        "Free Drink" to "$5.00",
    ).map { (source, pointsUsed) -> TransactionReceiptRewardUiModel(source, pointsUsed) },
    TransactionReceiptCardInfoUiModel(
        cardType = CreditCardType.MASTERCARD,
        lastFour = "1234",
    ),
    ReceiptRequestButtonUiState.defaultState,
    null,
    10,
)
