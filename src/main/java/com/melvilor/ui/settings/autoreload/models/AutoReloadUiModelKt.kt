/*
 * Turns the edited UI model back into an UpdatePaymentDetails request by finding the dropdown
 * options whose labels equal its strings and sending those options' cents.
 */
package com.melvilor.ui.settings.autoreload.models

import com.melvilor.network.models.UpdatePaymentDetails
import timber.log.Timber

fun AutoReloadUiModel.toUpdatePaymentDetails(): UpdatePaymentDetails? {
    // Only preload is set here, so turning auto-reload off never depends on the amount lookup.
    if (!isPreloadActive) {
        return UpdatePaymentDetails(
            preload = false,
        )
    }

    val selectedReloadAmountOption = MoneyDropdownOption.autoReloadAmountOptions
        .firstOrNull { it.dollarUiAmount == preloadValueAmount }

    val selectedReloadThresholdAmountOption = MoneyDropdownOption.reloadThresholdOptions
        .firstOrNull { it.dollarUiAmount == preloadReloadThresholdAmount }

    // Matching needs an exact label match: a threshold outside reloadThresholdOptions, for example
    // above 2_500 cents, is logged and gives null instead of a request.
    return if (selectedReloadAmountOption == null || selectedReloadThresholdAmountOption == null) {
        Timber.e("Could not find selected reload amount option or selected reload threshold amount option")

        null
    } else {
        UpdatePaymentDetails(
            preload = true,
            preloadValueAmount = selectedReloadAmountOption.cents,
            preloadReloadThresholdAmount = selectedReloadThresholdAmountOption.cents,
        )
    }
}
