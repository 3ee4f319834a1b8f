package com.melvilor.ui.scan.models.mocks

import com.melvilor.ui.checkout.models.RewardsItemUiModel
import com.melvilor.ui.common.models.TipConstants
import com.melvilor.ui.scan.models.ScanAndPayUiModel
import com.melvilor.ui.scan.models.ScanOnlyUiModel
import com.melvilor.ui.scan.models.ScanUiState

/**
 * The four rewards cover every pairing of showBelow and showProgress (true/true, false/true,
 * true/false, false/false), so one list exercises each layout. The expiry values are fixed display
 * strings, not parsed dates, so they stay the same whatever the current date. The pay model is
 * non-null, with no tip, a null percentage, no open sheet or failure, and a zero balance.
 */
val scanUiStateSuccessMock =
    ScanUiState.Success(
        scanAndPay =
            ScanAndPayUiModel(
                tipAmount = TipConstants.NO_TIP,
                showTipsSheet = false,
                tipPercentage = null,
                showTipFailure = false,
                balance = "$0.00",
            ),
        scanOnly =
            ScanOnlyUiModel(
                month = null,
            ),
        rewards =
            listOf(
                RewardsItemUiModel(
                    id = "1",
                    title = "Free Drink",
                    expiry = "12/31/2024",
                    showBelow = true,
                    showProgress = true,
                    description = "Get a free drink after 10 purchases",
                    terms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "2",
                    title = "Free Latte",
                    expiry = "12/31/2024",
                    showBelow = false,
                    showProgress = true,
                    description = "Get a free latte after 5 purchases",
                    terms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "3",
                    title = "Free Cappuccino",
                    expiry = "12/31/2024",
                    showBelow = true,
                    showProgress = false,
                    description = "Get a free cappuccino after 5 purchases",
                    terms = "Full terms and conditions",
                ),
                RewardsItemUiModel(
                    id = "4",
                    title = "Free Espresso",
                    expiry = "12/31/2024",
                    showBelow = false,
                    showProgress = false,
                    description = "Get a free espresso after 5 purchases",
                    terms = "Full terms and conditions",
                ),
            ),
    )
