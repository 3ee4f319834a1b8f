/*
 * Keeps one composable lambda that draws CreditCardBottomSheet for a card payment method built in
 * place. Its success, error and dismiss callbacks are empty, so adding a card or closing the sheet
 * has no further effect.
 */
package com.melvilor.ui.common.composables

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import com.adyen.checkout.components.core.PaymentMethod
import com.melvilor.models.CreditCardBottomSheetData

internal object `ComposableSingletons$CreditCardBottomSheetKt` {
    /**
     * The sheet state starts Expanded, so the sheet is open on first composition. The payment
     * method lists six card brands, and cardComponentKey is a literal string.
     */
    internal val `lambda$-553728175`: @Composable () -> Unit = {
        CreditCardBottomSheet(
            data = CreditCardBottomSheetData(
                paymentMethod = PaymentMethod(
                    type = "scheme",
                    name = "Cards",
                    brands = listOf("amex", "diners", "discover", "jcb", "mc", "visa"),
                ),
                cardComponentKey = "cardComponentKey",
            ),
            onAddCardSuccess = {},
            onAddCardError = {},
            onDismiss = {},
            sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        )
    }
}
