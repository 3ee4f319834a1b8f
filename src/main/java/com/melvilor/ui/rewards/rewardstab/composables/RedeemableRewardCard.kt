/*
 * Renders one redeemable reward as a tappable elevated card, with an image on the left and a title
 * row above a description on the right. The isLocked flag drives the locked styling: a dimmed
 * image, a lock icon, secondary colors, a faded title, and a title accessibility description that
 * also states the points. Taps go straight to the caller's onClick, and the card keeps no state of
 * its own. A preview renders an unlocked card with no image URL across screen sizes, font scales
 * and light and dark themes.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem

@Composable
fun RedeemableRewardCard(
    rewardCard: RedeemableRewardListItem.RewardCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The contentColor chosen here becomes the default for children that set no color of their
    // own, so the description text turns secondary when locked while the title sets its color
    // explicitly; default and disabled elevation are both 3.dp so the shadow never changes.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.elevatedCardColors(
            contentColor = if (rewardCard.isLocked) ScootersTheme.colorScheme.onSurfaceSecondary else ScootersTheme.colorScheme.onSurface
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 22.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One holder drawable serves as placeholder while loading, as error on a failed load
            // and as fallback when imageUrl is null, so the 80.dp slot is never empty; the null
            // contentDescription leaves the image to the title's semantics.
            AsyncImage(
                model = rewardCard.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .alpha(if (rewardCard.isLocked) 0.5f else 1f)
                    .testTag(ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.Card.IMAGE.identifier),
                placeholder = painterResource(R.drawable.menu_category_holder),
                error = painterResource(R.drawable.menu_category_holder),
                fallback = painterResource(R.drawable.menu_category_holder)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the column whatever width remains after the 8.dp start padding, the
            // 80.dp image, the 8.dp spacer and the 22.dp end padding, so long text wraps instead
            // of overflowing the row.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is resolved here, outside the semantics block, because stringResource is
                // composable and cannot be called inside that lambda; a locked card reads the
                // format filled with name and points, for example "Item 1" and 100, while an
                // unlocked card reads just the name.
                val contentDescription = if (rewardCard.isLocked) {
                    stringResource(
                        R.string.points_needed_to_unlock_format,
                        rewardCard.name,
                        rewardCard.points
                    )
                } else {
                    rewardCard.name
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has a null contentDescription because the title's description
                    // already carries the locked state for screen readers.
                    if (rewardCard.isLocked) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier
                                .size(13.dp)
                                .alpha(0.7f),
                            tint = ScootersTheme.colorScheme.onSurfaceSecondary
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    Text(
                        text = rewardCard.name,
                        modifier = Modifier
                            .alpha(if (rewardCard.isLocked) 0.8f else 1f)
                            .semantics {
                                // This replaces what accessibility services announce for the
                                // title, while the visible text stays the plain name.
                                this.contentDescription = contentDescription
                            }
                            .testTag(ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.Card.TITLE.identifier),
                        color = if (rewardCard.isLocked) ScootersTheme.colorScheme.onSurfaceSecondary else ScootersTheme.colorScheme.textTertiary,
                        style = ScootersTheme.typography.titleMediumBold
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                // No color is set, so this text inherits the card's contentColor chosen from
                // isLocked.
                Text(
                    text = rewardCard.description,
                    modifier = Modifier
                        .testTag(ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.Card.DESCRIPTION.identifier),
                    style = ScootersTheme.typography.labelSmallRegular
                )
            }
        }
    }
}

@PreviewScreenSizes
@PreviewFontScale
@PreviewLightDark
@Composable
private fun RedeemableRewardCardPreview() {
    ScootersTheme {
        // A null imageUrl exercises the fallback drawable, and isLocked = false shows only the
        // unlocked styling.
        RedeemableRewardCard(
            rewardCard = RedeemableRewardListItem.RewardCard(
                storeItemCampaignId = "1",
                name = "Item 1",
                description = "Description 1",
                longDescription = "Description 1",
                imageUrl = null,
                isLocked = false,
                points = 100
            ),
            onClick = {}
        )
    }
}
