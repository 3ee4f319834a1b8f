/*
 * Renders the cart's rewards block: a header row with the reward count and a "view all" action, a
 * horizontally swipeable pager with one RewardCard per reward, and a thick divider underneath.
 * Everything shown comes from the rewards list passed in, and the only state held here is the
 * pager position. User actions go upward through three callbacks, keyed by each reward's id, so
 * the caller decides what toggling, details and "view all" do. A light/dark preview supplies three
 * sample rewards.
 */
package com.melvilor.ui.cart.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.cart.models.CartRewardUiModel
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.RewardCard
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * Nothing here changes the rewards. A toggle only reports the requested new state through
 * onRewardToggle, and the card shows it only after the caller passes in an updated list.
 */
@Composable
fun AvailableRewardsSection(
    rewards: List<CartRewardUiModel>,
    onViewAllClick: () -> Unit,
    onRewardToggle: (localRewardId: String, newState: Boolean) -> Unit,
    onRewardDetailsClick: (localRewardId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // pageCount is a lambda that reads the current list, so the page count follows the list as it
    // grows or shrinks without new pager state. With an empty list the pager has zero pages and
    // builds no cards, while the header still shows a count of 0.
    val pagerState = rememberPagerState(pageCount = { rewards.size })
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The surface background and the 8/20 dp vertical padding cover only the header and the
        // pager. The divider below sits outside them and stays on the outer column's background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.surface)
                .padding(top = 8.dp, bottom = 20.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the view-all row leaves free, so a long
                // title is squeezed before the action is. rewards.size fills the format string and
                // the result is uppercased, so three rewards show the formatted text with 3 in
                // capitals.
                Text(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .semantics { heading() }
                        .testTag(ComposeTestTags.Cart.Text.YOUR_REWARDS_HEADER.identifier),
                    text = stringResource(R.string.your_rewards_format, rewards.size).uppercase(),
                    style = ScootersTheme.typography.labelMediumBold,
                    color = ScootersTheme.colorScheme.onSurface
                )
                Spacer(modifier = Modifier.width(8.dp))
                // heightIn(min = 48.dp) keeps the tappable row at least 48 dp tall. Because
                // clickable comes before padding, the 8 dp start padding is inside the clickable
                // area and responds to taps too.
                Row(
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .clickable { onViewAllClick() }
                        .padding(start = 8.dp)
                        .testTag(ComposeTestTags.AvailableRewards.AvailableRewardItem.Button.VIEW_ALL.identifier),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.view_all),
                        style = ScootersTheme.typography.labelSmallBold,
                        color = ScootersTheme.colorScheme.onSecondaryContainer,
                    )
                    // The icon has a null contentDescription because the "view all" text beside it
                    // already names the action.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = ScootersTheme.colorScheme.secondary
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // PageSize.Fill together with the horizontal contentPadding makes each card the pager
            // width minus the default margin on both sides. The 8 dp pageSpacing keeps
            // neighbouring cards apart while swiping.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
                pageSize = PageSize.Fill,
                pageSpacing = 8.dp,
            ) { page ->
                val reward = rewards[page]
                // Callbacks pass reward.id rather than the page index.
                RewardCard(
                    title = reward.title,
                    expirationDate = reward.expirationDate,
                    isEnabled = reward.isEnabled,
                    isAppliedToOrder = reward.isAppliedToOrder,
                    isToggleable = reward.isToggleable,
                    onDetailsClick = {
                        onRewardDetailsClick(reward.id)
                    },
                    onToggle = { enabled ->
                        onRewardToggle(reward.id, enabled)
                    },
                    modifier = Modifier
                        .heightIn(min = 100.dp)
                        .testTag("availableRewardItemCartCard")
                )
            }
        }
        // An 8 dp divider in backgroundVariant separates this section from whatever follows it in
        // the cart.
        HorizontalDivider(
            color = ScootersTheme.colorScheme.backgroundVariant,
            thickness = 8.dp
        )
    }
}

@PreviewLightDark
@Composable
private fun AvailableRewardsSectionPreview() {
    ScootersTheme {
        // The samples pair one applied reward that has no expiration date with two unapplied ones,
        // one of them dated, so the preview shows both card states across three pages.
        AvailableRewardsSection(
            rewards = listOf(
                CartRewardUiModel(
                    id = "1",
                    title = "Verified Reward",
                    expirationDate = null,
                    isAppliedToOrder = true,
                    isToggleable = true,
                    isEnabled = true,
                ),
                CartRewardUiModel(
                    id = "2",
                    title = "Another Verified Reward",
                    expirationDate = "02/02/2025",
                    isAppliedToOrder = false,
                    isToggleable = true,
                    isEnabled = true,
                ),
                CartRewardUiModel(
                    id = "3",
                    title = "Another Local Reward",
                    expirationDate = null,
                    isAppliedToOrder = false,
                    isToggleable = true,
                    isEnabled = true,
                ),
            ),
            onViewAllClick = {},
            onRewardToggle = { _, _ -> },
            onRewardDetailsClick = { _ -> },
        )
    }
}
