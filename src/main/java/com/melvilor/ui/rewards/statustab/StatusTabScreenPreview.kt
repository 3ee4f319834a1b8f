/*
 * Renders StatusTabScreenContent in the Compose preview with mock list items, and every tap
 * callback does nothing.
 */
package com.melvilor.ui.rewards.statustab

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melvilor.ui.rewards.statustab.models.mocks.statusListItemsMock

/**
 * Being private keeps it out of other files, and the preview tool still finds it through the
 * annotation.
 */
@Preview
@Composable
private fun StatusTabScreenPreview() {
    StatusTabScreenContent(
        listItems = statusListItemsMock,
        onLevelTrackerHelpClick = { },
        onAddPromoClick = { },
        onMissingSmilesClick = { },
        onScootersRewardsDetailsClick = { },
        onBenefitsLearnMoreClick = { },
        onBenefitRedeemRewardClick = { },
        onBadgesViewAllClick = { },
        onBadgeClick = { }
    )
}
