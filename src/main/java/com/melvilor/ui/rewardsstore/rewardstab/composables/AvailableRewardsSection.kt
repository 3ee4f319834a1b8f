/*
 * Renders a rewards section made of a header row and a horizontal pager of reward cards, and
 * renders nothing when the list is empty. The header pairs a title with a clickable "view all"
 * entry whose label is formatted with the reward count. The pager creates one card per reward and
 * passes the start-order and details callbacks to each card unchanged. A preview shows the section
 * with mock rewards inside the app theme.
 */
package com.melvilor.ui.rewardsstore.rewardstab.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.composables.AvailableRewardCard
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.availableRewardCardsMock

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

/**
 * Component displaying a section of available rewards.
 *
 * @param rewards List of available rewards.
 * @param onStartOrderClick Callback to be invoked when the user clicks on a reward to start order.
 * @param onDetailsClick Callback to be invoked when the user clicks on details for a reward.
 * @param onViewAllClick Callback to be invoked when the user clicks on view all.
 * @param modifier The modifier to be applied to the section.
 */
@Composable
fun AvailableRewardsSection(
    rewards: PersistentList<AvailableRewardCardUiModel>,
    onStartOrderClick: (String) -> Unit,
    onDetailsClick: (String) -> Unit,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early means no header, no pager state and no pager are emitted, so onViewAllClick
    // cannot be triggered while the list is empty.
    if (rewards.isEmpty()) return

    // The pager reads the page count from this lambda, so it follows rewards.size; for example,
    // three rewards give pages 0 to 2, and each index is used to read rewards below.
    val pagerState = rememberPagerState { rewards.size }
    val horizontalPadding = Dimensions.contentMarginHorizontalDefault
    // The reward count is the format argument, so five rewards pass 5 and the label updates
    // whenever the list size changes.
    val viewAllLabel = stringResource(
        R.string.view_all_format,
        rewards.size,
    )

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Section header: title + "View all" action.
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the view-all row leaves free, which pushes
            // that row to the end of the header.
            Text(
                text = stringResource(id = R.string.your_rewards),
                modifier = Modifier
                    .weight(1f)
                    .testTag(tag = ComposeTestTags.RewardsStore.RewardsTab.AvailableRewards.SECTION_HEADER.identifier),
                style = ScootersTheme.typography.headlineLargeBold,
            )
            // The 48.dp minimum height and the clickable modifier apply to the whole
            // label-and-arrow row, so tapping either the text or the icon calls onViewAllClick.
            Row(
                modifier = Modifier
                    .heightIn(min = 48.dp)
                    .clickable(onClick = onViewAllClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = viewAllLabel,
                    modifier = Modifier.testTag(
                        tag = ComposeTestTags.RewardsStore.RewardsTab.AvailableRewards.VIEW_ALL.identifier,
                    ),
                    color = ScootersTheme.colorScheme.onSecondaryContainer,
                    style = ScootersTheme.typography.labelSmallBold,
                )
                // A null contentDescription leaves the arrow decorative, so accessibility services
                // describe the action only through the label text beside it.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = ScootersTheme.colorScheme.secondary,
                )
            }
        }
        // Using the same horizontal margin as the header lines the card edges up with the title,
        // PageSize.Fill gives each page the width left after that padding, and 10.dp separates
        // adjacent cards.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSize = PageSize.Fill,
            pageSpacing = 10.dp,
        ) { page ->
            val reward = rewards[page]
            // The card receives rewardId together with both callbacks as-is, and
            // AvailableRewardCard decides which value it passes when it invokes them.
            AvailableRewardCard(
                rewardId = reward.id,
                rewardType = reward.rewardType,
                expirationDate = reward.expirationDate,
                name = reward.name,
                description = reward.description,
                onStartOrderClick = onStartOrderClick,
                onDetailsClick = onDetailsClick,
            )
        }
    }
}

/**
 * The mock list is converted to a PersistentList to match the parameter type, and every callback
 * is a no-op.
 */
@Composable
@Preview
private fun RewardsTabSectionPreview() {
    ScootersTheme {
        AvailableRewardsSection(
            rewards = availableRewardCardsMock.toPersistentList(),
            onStartOrderClick = {},
            onDetailsClick = {},
            onViewAllClick = {},
        )
    }
}
