/*
 * Represents whether a loyalty summary can be shown, carrying the summary only when available.
 */
package com.melvilor.ui.rewardsoriginal.models

sealed class OriginalLoyaltyAvailabilityState {
    data class Available(val originalLoyaltySummaryUiModel: OriginalLoyaltySummaryUiModel) :
        OriginalLoyaltyAvailabilityState()

    object Unavailable : OriginalLoyaltyAvailabilityState()
}
