/*
 * Shows the user's available rewards as a titled, swipeable carousel of reward cards. It renders
 * nothing when the list is empty. A header carries a "view all" action labelled with the reward
 * count. A horizontal pager then shows one card per reward, and dot indicators can follow it. The
 * pager state is shared by the pager and the indicators, so the dots follow whatever page the user
 * swipes to. Card clicks are passed straight up through the callbacks.
 */
package com.melvilor.ui.rewards.rewardstab.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.CarouselPageIndicators
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.composables.AvailableRewardCard
import com.melvilor.ui.rewards.composables.RewardStoreSectionHeaderAction
import com.melvilor.ui.rewards.composables.RewardsSectionHeader
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.availableRewardCardsMock

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Whether the dots appear defaults from the list size, so one reward gives false and two or more
 * give true; callers can override it either way.
 */
@Composable
fun AvailableRewardsSection(
    rewards: PersistentList<AvailableRewardCardUiModel>,
    onStartOrderClick: (AvailableRewardCardUiModel) -> Unit,
    onDetailsClick: (String) -> Unit,
    onViewAllClick: () -> Unit,
    modifier: Modifier = Modifier,
    showPageIndicators: Boolean = rewards.size > 1,
) {
    // Because this returns before anything is emitted, an empty list shows neither the header nor
    // its "view all" action.
    if (rewards.isEmpty()) {
        // Bail out if we have no rewards.
        return
    }

    // Page count is a lambda reading the current list size, so the pager picks up a new count when
    // the list changes.
    val pagerState = rememberPagerState(pageCount = { rewards.size })

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The action label is formatted with the count, so two rewards pass 2 into the view-all
        // string.
        RewardsSectionHeader(
            title = stringResource(R.string.your_rewards),
            modifier = Modifier.testTag(ComposeTestTags.Rewards.RewardsTab.AvailableRewards.SECTION_HEADER.identifier),
            action = RewardStoreSectionHeaderAction(
                stringResource(
                    R.string.view_all_format,
                    rewards.size,
                ),
                onViewAllClick,
                Modifier.testTag(ComposeTestTags.Rewards.RewardsTab.AvailableRewards.VIEW_ALL.identifier),
            ),
        )

        // With PageSize.Fill, each page spans the pager's width minus the horizontal content
        // padding. Indexing rewards[page] stays in range because the page count equals the list
        // size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            pageSize = PageSize.Fill,
            pageSpacing = 10.dp,
        ) { page ->
            AvailableRewardCard(
                availableRewardCardUiModel = rewards[page],
                onStartOrderClick = onStartOrderClick,
                onDetailsClick = onDetailsClick,
            )
        }

        // The indicators read pagerState.currentPage, so they recompose as the user swipes.
        if (showPageIndicators) {
            Spacer(modifier = Modifier.height(10.dp))

            CarouselPageIndicators(
                activePage = pagerState.currentPage,
                pageCount = rewards.size,
                indicatorColor = ScootersTheme.colorScheme.onBackgroundSecondary,
            )
        }
    }
}

/**
 * Two mock rewards are enough to make the default show the page indicators.
 */
@Preview
@Composable
private fun RewardsTabSectionPreview() {
    ScootersTheme {
        AvailableRewardsSection(
            rewards = persistentListOf(
                availableRewardCardsMock[0],
                availableRewardCardsMock[1],

            ),
            onStartOrderClick = {},
            onDetailsClick = {},
            onViewAllClick = {},
            modifier = Modifier.padding(all = 16.dp),
        )
    }
}
