package com.melvilor.ui.scan.models.mocks

import com.melvilor.ui.checkout.models.RewardsItemUiModel
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.models.ScanAndPayUiModel
import com.melvilor.ui.scan.models.ScanOnlyUiModel
import com.melvilor.ui.scan.models.ScanUiState

/**
 * The four rewards cover every pairing of isChecked and isCheckable (true/true, false/true,
 * true/false, false/false), so one list exercises each layout. The expiration values are fixed
 * display strings, not parsed dates, so they stay the same whatever the current date. The pay model
 * is non-null, with no tip, no card, no auto-reload and a zero balance.
 */
val scanUiStateSuccessMock =
    ScanUiState.Success(
        scanAndPay =
            ScanAndPayUiModel(
                tip = TipConstants.NO_TIP,
                hasDefaultCard = false,
                cardDetails = null,
                showAutoReloadIcon = false,
                availableBalance = "$0.00",
            ),
        scanOnly =
            ScanOnlyUiModel(
                qrCodeImageBitmap = null,
            ),
        rewards =
            listOf(
                RewardsItemUiModel(
                    id = "1",
                    name = "Free Drink",
                    expirationDate = "12/31/2024",
                    isChecked = true,
                    isCheckable = true,
                    description = "Get a free drink after 10 purchases",
                    fullTerms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "2",
                    name = "Free Latte",
                    expirationDate = "12/31/2024",
                    isChecked = false,
                    isCheckable = true,
                    description = "Get a free latte after 5 purchases",
                    fullTerms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "3",
                    name = "Free Cappuccino",
                    expirationDate = "12/31/2024",
                    isChecked = true,
                    isCheckable = false,
                    description = "Get a free cappuccino after 5 purchases",
                    fullTerms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "4",
                    name = "Free Espresso",
                    expirationDate = "12/31/2024",
                    isChecked = false,
                    isCheckable = false,
                    description = "Get a free espresso after 5 purchases",
                    fullTerms = "Full terms and conditions",
                ),
            ),
    )
