/*
 * Draws a reward card partly covered by a fading overlay with a "view all" label, so the whole
 * block acts as one tappable entry. The label's height is measured first and reserved as bottom
 * padding on the card. A full-size overlay box is then drawn on top of the card: it fades into the
 * background colour, takes the click and holds the label at its bottom centre.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.mocks.redeemableRewardCardUnlockedMock

@Composable
fun ViewAllRedeemableRewards(
    rewardCard: RedeemableRewardListItem.RewardCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label is measured off-screen so its height is known before layout and can be turned into
    // the card's bottom padding.
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Height of the "view all" label, reserved below the card so the label sits under it
    val titleHeight = with(density) {
        // The pixel height becomes dp through the current density, so a 60 px label at density 3
        // gives 20 dp, and the card gets 44 dp of bottom padding.
        textMeasurer
            .measure(
                text = stringResource(R.string.view_all),
                style = ScootersTheme.typography.titleSmallBold,
            )
            .size
            .height
            .toDp()
    }
    val viewAllText = stringResource(R.string.view_all)

    // The minimum intrinsic height ties the box to the padded card's height, so the overlay's
    // fillMaxSize covers the card plus the reserved space.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .semantics { contentDescription = viewAllText },
        contentAlignment = Alignment.TopStart,
    ) {
        // The card's own click does nothing because taps land on the clickable overlay drawn above
        // it.
        RedeemableRewardCard(
            rewardCard = rewardCard,
            onClick = {},
            modifier = Modifier.padding(bottom = titleHeight + 24.dp),
        )
        // The gradient turns fully opaque at 68% of the box height, hiding the lower part of the
        // card behind the label. The 10 dp clip keeps the overlay's corners rounded.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape = RoundedCornerShape(10.dp))
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.68f to ScootersTheme.colorScheme.background,
                    ),
                )
                .clickable { onClick() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            val text = stringResource(R.string.view_all)
            val color = ScootersTheme.colorScheme.onSecondaryContainer
            val titleStyle = ScootersTheme.typography.titleSmallBold
            // The test tag lets UI tests find this label, which sits 16 dp above the bottom edge.
            Text(
                text = text,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag(
                        ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.VIEW_ALL_REDEEMABLE_REWARDS.identifier,
                    ),
                color = color,
                style = titleStyle,
            )
        }
    }
}

/**
 * Renders the unlocked mock card in both the light and the dark theme.
 */
@PreviewLightDark
@Composable
private fun ViewAllRedeemableRewardsPreview() {
    ScootersTheme {
        ViewAllRedeemableRewards(
            rewardCard = redeemableRewardCardUnlockedMock,
            onClick = {},
        )
    }
}
