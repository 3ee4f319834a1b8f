/*
 * Draws a rewards status tier that is not the user's current one as a full-width, top-aligned
 * column, with a header above its benefits list. Both children get the same hard-coded inactive
 * flag, so they always share one look. The lock state and the optional subtext go only to the
 * header. Two previews show it unlocked and locked in light and dark themes.
 */
package com.melvilor.ui.rewardsstore.statustab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.statustab.models.StatusTier

@Composable
fun InactiveTier(
    tier: StatusTier,
    tierName: String,
    benefits: List<String>,
    isLocked: Boolean,
    modifier: Modifier = Modifier,
    tierNameSubText: String? = null
) {

    // An inactive tier is never drawn in the current-tier state
    val isCurrentTransitioning = false

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TierHeader(
            active = isCurrentTransitioning,
            tier = tier,
            tierName = tierName,
            isLocked = isLocked,
            tierNameSubText = tierNameSubText
        )
        // The 24dp gap stays fixed, whether or not the header shows subtext.
        Spacer(modifier = Modifier.height(24.dp))
        TierBenefitsList(
            benefits = benefits,
            active = isCurrentTransitioning
        )
    }
}

@PreviewLightDark
@Composable
private fun InactiveTierBelowCurrentTierPreview() {
    ScootersTheme {
        // This preview shows an unlocked tier with no subtext, so the header receives the null
        // default.
        InactiveTier(
            tier = StatusTier.SCOOTER_DOODLE,
            tierName = "Legendary",
            benefits = listOf(
                "Same benefits as silver +",
                "Product level discounts",
                "Birthday reward"
            ),
            isLocked = false
        )
    }
}

@PreviewLightDark
@Composable
private fun InactiveTierLockedPreview() {
    ScootersTheme {
        // This preview differs from the first only in its tier, its name and isLocked set to true.
        InactiveTier(
            tier = StatusTier.CARAMELICIOUS,
            tierName = "Mythical",
            benefits = listOf(
                "Same benefits as silver +",
                "Product level discounts",
                "Birthday reward"
            ),
            isLocked = true
        )
    }
}
