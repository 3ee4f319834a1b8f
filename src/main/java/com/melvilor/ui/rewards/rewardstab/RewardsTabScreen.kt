/*
 * Renders the rewards tab from a DataState: a progress indicator while loading, an error view with
 * retry on failure, and on success a scrolling list. The list holds the smile count header, an
 * optional carousel of available rewards, a "redeem smiles" section with sticky tier headers, and
 * bottom actions. RewardsTabContent owns the scroll state. The measured height of the big header
 * decides when a mini header slides in over the list, and the mini header's measured height feeds
 * rememberStickyHeaderState. That state works out, from the visible layout, how far to shift each
 * sticky header and which one gets a shadow, and redeemableRewardListItems reads it when it builds
 * the headers. Tapping "start order" on an available reward stores that reward and opens a bottom
 * sheet, whose actions pass it to the caller's callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.rewardstab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.StartOrderBottomSheet
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.composables.BottomActionItems
import com.melvilor.ui.rewards.composables.RewardsSectionHeader
import com.melvilor.ui.rewards.rewardstab.composables.AvailableRewardsSection
import com.melvilor.ui.rewards.rewardstab.composables.EarnSmilesReminder
import com.melvilor.ui.rewards.rewardstab.composables.RedeemableRewardCard
import com.melvilor.ui.rewards.rewardstab.composables.RedeemableRewardsSectionHeader
import com.melvilor.ui.rewards.rewardstab.composables.SmileCountHeader
import com.melvilor.ui.rewards.rewardstab.composables.SmileCountMiniHeader
import com.melvilor.ui.rewards.rewardstab.composables.ViewAllRedeemableRewards
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel
import com.melvilor.ui.utils.HandleScreenView
import kotlinx.collections.immutable.toPersistentList

/**
 * Public entry point. Only the Success branch receives the modifier, so the loading and error
 * views are placed without the caller's modifier.
 */
@Suppress("detekt.LongParameterList", "detekt.LongMethod", "detekt.CyclomaticComplexMethod")
@Composable
fun RewardsTabScreen(
    uiState: DataState<RewardsTabUiModel>,
    onScreenView: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (storeItemCampaignId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onErrorRetryClick: () -> Unit,
    onRewardDetailsClick: (promoTypeId: String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onViewMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Readiness is true only for Success, so Loading and Error are both passed to HandleScreenView
    // as not ready.
    val isScreenReady = uiState is DataState.Success
    HandleScreenView(onScreenView, isScreenReady)

    // The when matches Loading as a single object and the other two cases by type, and covers
    // every case the screen handles.
    when (uiState) {
        DataState.Loading -> {
            ScootersProgressIndicator()
        }

        is DataState.Success -> {
            RewardsTabContent(
                onViewHistoryClick = onViewHistoryClick,
                onViewAllAvailableRewardsClick = onViewAllAvailableRewardsClick,
                onViewAllRedeemableRewardsClick = onViewAllRedeemableRewardsClick,
                onRedeemableRewardClick = onRedeemableRewardClick,
                onAddPromoClick = onAddPromoClick,
                onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                onMobileOrderClick = onMobileOrderClick,
                onScanInStoreClick = onScanInStoreClick,
                onRewardDetailsClick = onRewardDetailsClick,
                onMissingSmilesClick = onMissingSmilesClick,
                onViewMenuClick = onViewMenuClick,
                model = uiState.data,
                modifier = modifier,
            )
        }

        is DataState.Error -> {
            ScootersError(
                onButtonClick = onErrorRetryClick,
            )
        }
    }
}

/**
 * Holds the scroll, header-height and bottom-sheet state, and builds the list plus the overlaid
 * mini header.
 */
@Suppress("detekt.LongParameterList", "detekt.LongMethod")
@Composable
private fun RewardsTabContent(
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (storeItemCampaignId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onRewardDetailsClick: (promoTypeId: String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onViewMenuClick: () -> Unit,
    model: RewardsTabUiModel,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Heights are in pixels and stay 0 until the first measurement reports back. A zero header
    // height keeps the mini header hidden, so it cannot flash before layout.
    var smileCountHeaderHeight by remember { mutableIntStateOf(0) }
    var miniHeaderHeight by remember { mutableIntStateOf(0) }
    // derivedStateOf makes readers update only when the boolean flips, not on every scroll pixel.
    // Example with a 600 px header: item index 0 at offset 599 gives false, offset 600 gives true,
    // and any index above 0 gives true whatever the offset.
    val isMiniHeaderVisible by remember {
        derivedStateOf {
            smileCountHeaderHeight != 0 &&
                (
                    listState.firstVisibleItemIndex > 0 ||
                        listState.firstVisibleItemScrollOffset >= smileCountHeaderHeight
                    )
        }
    }
    // Keyed on the mini header height, so the sticky header maths is rebuilt whenever that overlay
    // is measured at a new size.
    val stickyHeaderState = rememberStickyHeaderState(listState, miniHeaderHeight)
    // rememberSaveable keeps the chosen reward and the sheet flag across recreation, so an open
    // sheet comes back with its reward.
    var selectedReward by rememberSaveable { mutableStateOf<AvailableRewardCardUiModel?>(null) }
    var showSheet by rememberSaveable { mutableStateOf(false) }
    // With one reward or none, the carousel shows no page indicators and the redeem header gets
    // 32dp top padding instead of 14dp.
    val hasMultipleRewards = model.availableRewards.size > 1
    // clipToBounds stops the mini header's slide animation from drawing outside the tab's area.
    Box(
        modifier = modifier.clipToBounds(),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("rewardsLazyColumn"),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This header is always item index 0, and isMiniHeaderVisible depends on that when it
            // treats any first visible index above 0 as scrolled past it.
            item {
                SmileCountHeader(
                    smileCount = model.smileCount,
                    expiringSmileCount = model.expiringSmileCount,
                    expiringSmilesMonthDayText = model.expiringSmilesMonthDayText,
                    onViewHistoryClick = onViewHistoryClick,
                    onViewMenuClick = onViewMenuClick,
                    onHeightChange = { height -> smileCountHeaderHeight = height },
                    modifier = Modifier.testTag(
                        ComposeTestTags.Rewards.RewardsTab.Component.SMILE_COUNT_HEADER.identifier,
                    ),
                )
            }

            // With no available rewards the carousel item is left out entirely, and the redeem
            // header moves up to index 1.
            if (model.availableRewards.isNotEmpty()) {
                item {
                    // Starting an order does not call the caller directly. It records the reward
                    // and opens the sheet, which later forwards it.
                    AvailableRewardsSection(
                        rewards = model.availableRewards.toPersistentList(),
                        onStartOrderClick = { reward ->
                            selectedReward = reward
                            showSheet = true
                        },
                        onDetailsClick = onRewardDetailsClick,
                        onViewAllClick = onViewAllAvailableRewardsClick,
                        modifier = Modifier
                            .padding(top = 22.dp)
                            .testTag(ComposeTestTags.Rewards.RewardsTab.Component.AVAILABLE_REWARDS.identifier),
                        showPageIndicators = hasMultipleRewards,
                    )
                }
            }

            // Despite its name, topPadding is applied below as this header's bottom padding. It is
            // 16dp when the first redeemable item is a section header and 0dp otherwise, including
            // for an empty list.
            item {
                val topPadding =
                    when (model.redeemableRewardListItems.getOrNull(0)) {
                        is RedeemableRewardListItem.SectionHeader -> 16.dp
                        else -> 0.dp
                    }
                val topPaddingHeader =
                    if (hasMultipleRewards) 14.dp else 32.dp

                RewardsSectionHeader(
                    titleContent = {
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(
                                text = stringResource(id = R.string.redeem_smiles),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .semantics { heading() },
                                style = ScootersTheme.typography.headlineLargeBold,
                            )
                            // Tapping the title's info button opens the rewards details, the same
                            // callback used by the bottom actions.
                            IconButton(
                                onClick = onScootersRewardsDetailsClick,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .clickable(
                                        onClick = onScootersRewardsDetailsClick,
                                    )
                                    .offset(x = -(9.dp)),
                            ) {
                                ComposableSingletonsRewardsTabScreen.`lambda$438115390`()
                            }
                        }
                    },
                    description = stringResource(id = R.string.pick_your_treat),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            top = topPaddingHeader,
                            end = 0.dp,
                            bottom = topPadding,
                        )
                        .testTag(ComposeTestTags.Rewards.RewardsTab.RedeemSmiles.HEADER.identifier),
                )
            }

            // Adds the redeemable items straight into this LazyColumn's scope, between the redeem
            // header and the bottom actions.
            redeemableRewardListItems(
                redeemableRewardListItems = model.redeemableRewardListItems,
                stickyHeaderState = stickyHeaderState,
                onViewAllClick = onViewAllRedeemableRewardsClick,
                onRewardClick = onRedeemableRewardClick,
            )

            // The bottom actions get a 16dp gap after a trailing "view all" item and 32dp
            // otherwise, including when there are no redeemable items.
            item {
                BottomActionItems(
                    onAddPromoClick = onAddPromoClick,
                    onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                    onMissingSmilesClick = onMissingSmilesClick,
                    modifier = Modifier.padding(
                        top = when (model.redeemableRewardListItems.lastOrNull()) {
                            is RedeemableRewardListItem.ViewAll -> 16.dp
                            else -> 32.dp
                        },
                    ),
                )
            }
        }
        // onSizeChanged on the AnimatedVisibility wrapper reports the mini header's height, and
        // rememberStickyHeaderState docks sticky headers below that height. Each slide starts or
        // ends one full height above the resting spot, so the header enters from the top edge and
        // leaves through it.
        AnimatedVisibility(
            visible = isMiniHeaderVisible,
            modifier = Modifier.onSizeChanged { miniHeaderHeight = it.height },
            enter = slideInVertically { fullHeight -> -fullHeight },
            exit = slideOutVertically { fullHeight -> -fullHeight },
        ) {
            // The transparent area is filled only while a sticky header reaches up to the mini
            // header's bottom edge, so the two read as one bar.
            SmileCountMiniHeader(
                smileCount = model.smileCount,
                fillTransparentArea = stickyHeaderState.isStickyHeaderTouchingMiniHeader,
                modifier = Modifier.testTag(
                    ComposeTestTags.Rewards.RewardsTab.Component.SMILE_COUNT_MINI_HEADER.identifier,
                ),
            )
        }
    }
    // The sheet is drawn outside the Box, after the list. Its action lambdas do nothing when no
    // reward is selected and leave showSheet unchanged, so only onDismiss clears the flag.
    if (showSheet) {
        StartOrderBottomSheet(
            onDismiss = {
                showSheet = false
            },
            onMobileOrderClick = {
                selectedReward?.let(onMobileOrderClick)
            },
            onScanInStoreClick = {
                selectedReward?.let(onScanInStoreClick)
            },
        )
    }
}

/**
 * Computes the offsets and ids for the sticky section headers from the list's visible layout.
 * Reading .value at the end subscribes the caller, so it recomposes when the derived result
 * changes.
 */
@Composable
@Suppress("detekt.LongMethod", "detekt.NestedBlockDepth")
private fun rememberStickyHeaderState(
    listState: LazyListState,
    miniHeaderHeight: Int,
): StickyHeaderState = remember(listState, miniHeaderHeight) {
    derivedStateOf {
        // Only items whose contentType is "stickyHeader" count. visibleItemsInfo is in layout
        // order, so first and second are the two topmost visible headers, and their offsets are
        // pixels from the top of the viewport.
        listState.layoutInfo.visibleItemsInfo.let { visibleItems ->
            val first = visibleItems.firstOrNull { it.contentType == "stickyHeader" }
            val stickyHeaders = visibleItems.filter { it.contentType == "stickyHeader" }
            val second = stickyHeaders.getOrNull(1)

            // The ids are the item keys, which redeemableRewardListItems sets to each header's
            // smileCount. The cast gives null when a key is not an Int.
            val firstId = first?.key as? Int
            val secondId = second?.key as? Int
            val firstHeight = first?.size
            val firstOffset = first?.offset
            val secondOffset = second?.offset

            // Worked case with a 100 px mini header and a 60 px first header. If the second header
            // sits at 130, it falls in [100, 160], so no header is active. At 80 it becomes active
            // itself. At 300, with the first header at 40, the first header is active. The first
            // branch is checked before the second, so an offset of exactly 100 gives null.
            val firstVisibleStickyHeaderId = when {
                // The second sticky header lies between the bottom of the mini header and one
                // first-header height below it, so no header is active.
                firstHeight != null &&
                    secondOffset != null &&
                    secondOffset >= miniHeaderHeight &&
                    secondOffset <= firstHeight + miniHeaderHeight -> {
                    null
                }

                // The second sticky header is between the top of the screen and the bottom of the
                // mini header.
                secondOffset != null &&
                    secondOffset >= 0 &&
                    secondOffset <= miniHeaderHeight -> {
                    secondId
                }

                // The first sticky header is between the top of the screen and the bottom of the
                // mini header.
                firstOffset != null && firstOffset >= 0 && firstOffset <= miniHeaderHeight -> {
                    firstId
                }

                // Neither sticky header is visible in the mini header.
                else -> null
            }

            // Same 100 px and 60 px sizes. Second header at 130 gives 70, so the first header is
            // drawn 30 px above its docked spot and looks pushed up. Second header at 160 gives
            // 100, which is the docked spot. Once the second header is below 160, a first header
            // pinned at 0 gets 100 - 0 = 100, and one at 40 gets 60, so either way it is drawn at
            // 100.
            val firstVisibleStickyHeaderOffset = when {
                // The second sticky header is close enough to push the first one up.
                firstHeight != null &&
                    firstOffset != null &&
                    secondOffset != null &&
                    secondOffset >= 0 &&
                    secondOffset <= firstHeight + miniHeaderHeight -> {
                    secondOffset - firstHeight
                }

                // The first sticky header is between the top of the screen and the bottom of the
                // mini header.
                firstOffset != null && firstOffset >= 0 && firstOffset <= miniHeaderHeight -> {
                    miniHeaderHeight - firstOffset
                }

                else -> 0
            }

            // The second sticky header is only offset while it is between the top of the screen
            // and the bottom of the mini header.
            val secondVisibleStickyHeaderOffset =
                if (secondOffset != null && secondOffset >= 0 && secondOffset <= miniHeaderHeight) {
                    miniHeaderHeight - secondOffset
                } else {
                    0
                }

            // True when the first visible sticky header reaches up to the bottom of the mini header.
            val isStickyHeaderTouchingMiniHeader =
                first != null &&
                    firstHeight != null &&
                    firstOffset != null &&
                    firstOffset - firstHeight <= firstOffset &&
                    firstOffset <= miniHeaderHeight

            // activeStickyHeaderId drives the drop shadow. The first and second ids pick which
            // offset each header receives.
            StickyHeaderState(
                activeStickyHeaderId = firstVisibleStickyHeaderId,
                firstVisibleStickyHeaderId = firstId,
                secondVisibleStickyHeaderId = secondId,
                firstVisibleStickyHeaderOffset = firstVisibleStickyHeaderOffset,
                secondVisibleStickyHeaderOffset = secondVisibleStickyHeaderOffset,
                isStickyHeaderTouchingMiniHeader = isStickyHeaderTouchingMiniHeader,
            )
        }
    }
}.value

/**
 * Not composable: it runs while the LazyColumn content is built and emits one list item per entry.
 * The previous and next neighbours of each entry choose its spacing.
 */
@KoverIgnore(reason = "View-level helper")
private fun LazyListScope.redeemableRewardListItems(
    redeemableRewardListItems: List<RedeemableRewardListItem>,
    stickyHeaderState: StickyHeaderState,
    onViewAllClick: () -> Unit,
    onRewardClick: (storeItemCampaignId: String) -> Unit,
) {
    redeemableRewardListItems.forEachIndexed { index, item ->
        val prev = redeemableRewardListItems.getOrNull(index - 1)
        val next = redeemableRewardListItems.getOrNull(index + 1)
        when (item) {
            is RedeemableRewardListItem.SectionHeader -> {
                // The key is smileCount, so two section headers with the same smile count would
                // break LazyColumn's rule that keys are unique. The same value is compared with
                // the ids in StickyHeaderState.
                stickyHeader(
                    key = item.smileCount,
                    contentType = "stickyHeader",
                ) {
                    RedeemableRewardsSectionHeader(
                        sectionHeader = item,
                        modifier = Modifier
                            .testTag(
                                ComposeTestTags.Rewards.RewardsTab.Component.REDEEM_SMILES_SECTION_HEADER.identifier,
                            )
                            .zIndex(1f)
                            .offset {
                                // The header is matched to the state by smileCount. The first id
                                // is checked before the second, and a header matching neither is
                                // drawn at its normal layout position.
                                when (item.smileCount) {
                                    stickyHeaderState.firstVisibleStickyHeaderId ->
                                        IntOffset(
                                            0,
                                            stickyHeaderState.firstVisibleStickyHeaderOffset,
                                        )

                                    stickyHeaderState.secondVisibleStickyHeaderId ->
                                        IntOffset(
                                            0,
                                            stickyHeaderState.secondVisibleStickyHeaderOffset,
                                        )

                                    else ->
                                        IntOffset(0, 0)
                                }
                            },
                        showDropShadow =
                            stickyHeaderState.activeStickyHeaderId != null &&
                                item.smileCount == stickyHeaderState.activeStickyHeaderId,
                    )
                }
            }

            is RedeemableRewardListItem.RewardCard -> {
                // Spacing from the item above: 4dp after a section header, 12dp between cards,
                // 24dp after a reminder, and 0dp as the first entry. Below a card there is 16dp
                // only when the next item is a section header.
                val topPadding = when (prev) {
                    is RedeemableRewardListItem.SectionHeader -> 4.dp
                    is RedeemableRewardListItem.RewardCard -> 12.dp
                    is RedeemableRewardListItem.EarnSmilesReminder -> 24.dp
                    else -> 0.dp
                }
                val bottomPadding = when (next) {
                    is RedeemableRewardListItem.SectionHeader -> 16.dp
                    else -> 0.dp
                }
                item {
                    // A tap reports the card's storeItemCampaignId, which the caller uses to open
                    // that reward.
                    RedeemableRewardCard(
                        rewardCard = item,
                        onClick = {
                            onRewardClick(item.storeItemCampaignId)
                        },
                        modifier = Modifier
                            .padding(
                                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                top = topPadding,
                                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                bottom = bottomPadding,
                            )
                            .testTag(
                                ComposeTestTags.Rewards.RewardsTab.Component.REDEEMABLE_REWARD_CARD.identifier,
                            ),
                    )
                }
            }

            is RedeemableRewardListItem.ViewAll -> {
                // "View all" always sits 4dp below the previous item, with no bottom padding. The
                // bottom actions add their own gap after it.
                item {
                    ViewAllRedeemableRewards(
                        rewardCard = item.rewardCard,
                        onClick = onViewAllClick,
                        modifier = Modifier
                            .padding(
                                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                top = 4.dp,
                                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                bottom = 0.dp,
                            ),
                    )
                }
            }

            is RedeemableRewardListItem.EarnSmilesReminder -> {
                // The reminder sits 16dp under a section header and 24dp under anything else,
                // including when it is the first entry. Its bottom padding follows the same rule
                // as the cards.
                val topPadding = when (prev) {
                    is RedeemableRewardListItem.SectionHeader -> 16.dp
                    else -> 24.dp
                }
                val bottomPadding = when (next) {
                    is RedeemableRewardListItem.SectionHeader -> 16.dp
                    else -> 0.dp
                }
                item {
                    EarnSmilesReminder(
                        modifier = Modifier
                            .padding(
                                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                top = topPadding,
                                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                                bottom = bottomPadding,
                            )
                            .testTag(
                                ComposeTestTags.Rewards.RewardsTab.Component.EARN_SMILES_REMINDER.identifier,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen once for each state supplied by UiStatePreviewProvider, with no-op callbacks.
 * It is wrapped in ScootersTheme so the theme's typography and dimensions resolve.
 */
@Composable
private fun RewardsTabScreenPreview(
    @PreviewParameter(UiStatePreviewProvider::class)
    state: DataState<RewardsTabUiModel>,
) {
    ScootersTheme {
        RewardsTabScreen(
            uiState = state,
            onScreenView = {},
            onViewHistoryClick = {},
            onViewAllAvailableRewardsClick = {},
            onViewAllRedeemableRewardsClick = {},
            onRedeemableRewardClick = {},
            onAddPromoClick = {},
            onScootersRewardsDetailsClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
            onErrorRetryClick = {},
            onRewardDetailsClick = {},
            onViewMenuClick = {},
            onMissingSmilesClick = {},
        )
    }
}
