/*
 * Groups six no-argument click callbacks for a status tab into one holder, and a composable keeps
 * that holder across recompositions.
 */
package com.melvilor.ui.rewards.models

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvilor.KoverIgnore

/**
 * Holds only the callbacks as passed in, with no state of its own.
 */
@KoverIgnore(reason = "View-level helper")
class StatusTabState(
    val onLevelTrackerHelpClick: () -> Unit,
    val onBenefitsLearnMoreClick: () -> Unit,
    val onViewHistoryClick: () -> Unit,
    val onAddPromoClick: () -> Unit,
    val onMissingSmilesClick: () -> Unit,
    val onBadgesViewAllClick: () -> Unit,
)

/**
 * Keyed on all six callbacks, so a new holder is built whenever any one of them is not equal to
 * its value in the previous composition.
 */
@Composable
fun rememberStatusTabState(
    onLevelTrackerHelpClick: () -> Unit,
    onBenefitsLearnMoreClick: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onBadgesViewAllClick: () -> Unit,
) = remember(
    onLevelTrackerHelpClick,
    onBenefitsLearnMoreClick,
    onViewHistoryClick,
    onAddPromoClick,
    onMissingSmilesClick,
    onBadgesViewAllClick,
) {
    StatusTabState(
        onLevelTrackerHelpClick = onLevelTrackerHelpClick,
        onBenefitsLearnMoreClick = onBenefitsLearnMoreClick,
        onViewHistoryClick = onViewHistoryClick,
        onAddPromoClick = onAddPromoClick,
        onMissingSmilesClick = onMissingSmilesClick,
        onBadgesViewAllClick = onBadgesViewAllClick,
    )
}
