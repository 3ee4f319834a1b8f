/*
 * Draws one reward as a clickable, elevated card: an 80dp image on the left, then a title row and
 * a description on the right. A single flag, `isLocked`, changes the look throughout. It sets the
 * card's content color, fades the image, adds a lock icon, and dims and recolors the title. When a
 * card is locked, screen readers also hear a different title text from the one shown. Test tags on
 * the image, title and description let UI tests find each part.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem.RewardCard

@Composable
internal fun RedeemableRewardCard(
    rewardCard: RewardCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole card is the click target, so the caller's onClick fires for locked and unlocked
    // cards alike. Setting defaultElevation and disabledElevation to the same 3dp keeps the shadow
    // the same whether or not the card is enabled.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = ScootersTheme.colorScheme.surface,
            contentColor = if (rewardCard.isLocked) {
                ScootersTheme.colorScheme.onSurfaceSecondary
            } else {
                ScootersTheme.colorScheme.onSurface
            },
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 3.dp,
            disabledElevation = 3.dp,
        ),
    ) {
        // End padding is 22dp while the other sides are 8dp, which leaves a wider margin on the
        // trailing side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 22.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Inside this scope, imageUrl and isLocked resolve against rewardCard.
            with(rewardCard) {
                // Coil uses the same placeholder drawable while loading, when loading fails, and
                // when the model is null, so the 80dp slot is never left empty. A locked image is
                // drawn at half opacity.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .alpha(if (isLocked) 0.5f else 1f)
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.Card.IMAGE.identifier),
                    placeholder = painterResource(id = R.drawable.menu_category_holder),
                    error = painterResource(id = R.drawable.menu_category_holder),
                    fallback = painterResource(id = R.drawable.menu_category_holder),
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives this column the width left after the 80dp image and 8dp spacer, so
            // long text wraps instead of pushing the card wider.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Locked cards announce the points still needed to unlock them.
                val locked = if (rewardCard.isLocked) {
                    // Formats the resource with two arguments, the reward name and its points, in
                    // that order; the resource's placeholders must match this order.
                    stringResource(
                        R.string.points_needed_to_unlock,
                        rewardCard.name,
                        rewardCard.points,
                    )
                } else {
                    rewardCard.name
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 13dp lock icon and its 2dp gap appear only for locked cards. The icon
                    // has no content description, so it is skipped by accessibility and the
                    // title's semantics carry the locked state.
                    if (rewardCard.isLocked) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            modifier = Modifier
                                .size(13.dp)
                                .alpha(0.7f),
                            tint = ScootersTheme.colorScheme.onSurfaceSecondary,
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }

                    // The visible text is always just the name. The semantics block replaces what
                    // accessibility services read with `locked`, so a locked card is announced
                    // with the points text while sighted users see only the name. Locked titles
                    // are drawn at 0.8 opacity in onSurfaceSecondary; unlocked ones use
                    // textTertiary.
                    Text(
                        text = rewardCard.name,
                        modifier = Modifier
                            .alpha(if (rewardCard.isLocked) 0.8f else 1f)
                            .semantics(mergeDescendants = false) {
                                contentDescription = locked
                            }.testTag(ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.Card.TITLE.identifier),
                        color = if (rewardCard.isLocked) {
                            ScootersTheme.colorScheme.onSurfaceSecondary
                        } else {
                            ScootersTheme.colorScheme.textTertiary
                        },
                        style = ScootersTheme.typography.titleMediumBold,
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                // No color is passed, so this text takes the card's contentColor and therefore
                // also dims when the card is locked.
                Text(
                    text = rewardCard.description,
                    modifier = Modifier.testTag(ComposeTestTags.RewardsStore.RewardsTab.RedeemSmiles.Card.DESCRIPTION.identifier),
                    style = ScootersTheme.typography.labelSmallRegular,
                )
            }
        }
    }
}

/**
 * Renders a locked and an unlocked card one after the other so both states can be compared.
 */
@Preview
@Composable
private fun RedeemableRewardCardPreview() {
    ScootersTheme {
        // The two sample cards are identical except for isLocked, so any visual difference between
        // them comes only from the locked branches.
        val lockedCard = RewardCard(
            name = "KING CRAB",
            description = "Wild-caught Alaskan King Crab Meat, 8oz. Serves 1-2.",
            points = 0,
            imageUrl = "",
            longDescription = "",
            isLocked = true,
            storeItemCampaignId = "",
        )
        val unlockedCard = RewardCard(
            name = "KING CRAB",
            description = "Wild-caught Alaskan King Crab Meat, 8oz. Serves 1-2.",
            points = 0,
            imageUrl = "",
            longDescription = "",
            isLocked = false,
            storeItemCampaignId = "",
        )

        RedeemableRewardCard(
            rewardCard = lockedCard,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )

        RedeemableRewardCard(
            rewardCard = unlockedCard,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}
