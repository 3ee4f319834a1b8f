/*
 * Draws a reward card under a gradient overlay with a "view all" label, and makes the whole area a
 * single click target. The card sits at the bottom of the stack and pads its bottom by the
 * measured label height plus 24dp. The overlay box is drawn after it, so it lies on top, fills the
 * outer box and takes every tap. The label is pinned to the bottom center of that overlay.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

@Composable
fun ViewAllRedeemableRewards(
    rewardCard: RedeemableRewardListItem.RewardCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val textMeasurer = rememberTextMeasurer()
    // Height of the "view all" label, used to leave room for it below the card
    val textHeight = with(LocalDensity.current) {
        // The measurement uses the same string and style as the Text below, so the reserved space
        // matches what is drawn. The height is converted from pixels to dp with the current
        // density.
        textMeasurer.measure(stringResource(R.string.view_all), ScootersTheme.typography.titleSmallBold).size.height.toDp()
    }
    // Also read as the accessibility description for the whole area.
    val viewAllString = stringResource(R.string.view_all)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .semantics { contentDescription = viewAllString },
    ) {
        // The empty handler leaves clicks to the overlay, which lies on top.
        RedeemableRewardCard(
            rewardCard = rewardCard,
            onClick = {},
            modifier = Modifier
                .padding(bottom = textHeight + 24.dp),
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.68f to ScootersTheme.colorScheme.background,
                    ),
                )
                .clickable { onClick() },
            contentAlignment = Alignment.BottomCenter,
        ) {
            Text(
                text = stringResource(R.string.view_all),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .testTag(
                        ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles
                            .VIEW_ALL_REDEEMABLE_REWARDS.identifier,
                    ),
                color = ScootersTheme.colorScheme.onSecondaryContainer,
                style = ScootersTheme.typography.titleSmallBold,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun ViewAllRedeemableRewardsPreview() {
    ScootersTheme {
    }
}
