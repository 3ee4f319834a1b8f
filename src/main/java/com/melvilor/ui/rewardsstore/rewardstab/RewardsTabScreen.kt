/*
 * Renders the rewards tab of the rewards store. The public screen picks a progress indicator, an
 * error with retry, or the loaded content from a DataState. The content is one LazyColumn: smile
 * count header, available rewards, redeem smiles header, redeemable reward entries and bottom
 * actions. A compact smile count header slides in once the full header has scrolled past. The list
 * state and the measured mini header height feed rememberStickyHeaderState, whose result sets each
 * section header's drop shadow and offset. A saveable flag and reward id control the start order
 * bottom sheet.
 */
package com.melvilor.ui.rewardsstore.rewardstab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.melvilor.KoverIgnore
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.rewardstab.composables.EarnSmilesReminder
import com.melvilor.ui.rewardsstore.rewardstab.composables.RedeemableRewardCard
import com.melvilor.ui.rewardsstore.rewardstab.composables.RedeemableRewardsSectionHeader
import com.melvilor.ui.rewardsstore.rewardstab.composables.SmileCountMiniHeader
import com.melvilor.ui.rewardsstore.rewardstab.composables.StartOrderBottomSheet
import com.melvilor.ui.rewardsstore.rewardstab.composables.ViewAllRedeemableRewards
import com.melvilor.ui.rewardsstore.rewardstab.composables.smileCountHeaderHeight
import com.melvilor.ui.rewards.rewardstab.models.RedeemableRewardListItem
import com.melvilor.ui.rewards.rewardstab.models.RewardsTabUiModel

@Composable
fun RewardsTabScreen(
    uiState: DataState<RewardsTabUiModel>,
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (rewardId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    onMobileOrderClick: (clickedRewardId: String) -> Unit,
    onScanInStoreClick: (clickedRewardId: String) -> Unit,
    onErrorRetryClick: () -> Unit,
    onRewardDetailsClick: (clickedRewardId: String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onViewMenuClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any DataState subtype other than Loading, Success or Error renders nothing. The modifier
    // reaches only the success content; the progress indicator and the error view are drawn
    // without it.
    when (uiState) {
        DataState.Loading -> ScootersProgressIndicator()
        is DataState.Success -> RewardsTabContent(
            onViewHistoryClick = onViewHistoryClick,
            onViewAllAvailableRewardsClick = onViewAllAvailableRewardsClick,
            onViewAllRedeemableRewardsClick = onViewAllRedeemableRewardsClick,
            onRedeemableRewardClick = onRedeemableRewardClick,
            onAddPromoClick = onAddPromoClick,
            onHowSmilesWorkClick = onHowSmilesWorkClick,
            onDetailsClick = onRewardDetailsClick,
            onMissingSmilesClick = onMissingSmilesClick,
            onMobileOrderClick = onMobileOrderClick,
            onScanInStoreClick = onScanInStoreClick,
            onViewMenuClick = onViewMenuClick,
            rewardsTabUiModel = uiState.data,
            modifier = modifier
        )
        is DataState.Error -> ScootersError(onErrorRetryClick)
        else -> Unit
    }
}

@Composable
private fun RewardsTabContent(
    onViewHistoryClick: () -> Unit,
    onViewAllAvailableRewardsClick: () -> Unit,
    onViewAllRedeemableRewardsClick: () -> Unit,
    onRedeemableRewardClick: (rewardId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    onDetailsClick: (clickedRewardId: String) -> Unit,
    onMissingSmilesClick: () -> Unit,
    onMobileOrderClick: (clickedRewardId: String) -> Unit,
    onScanInStoreClick: (clickedRewardId: String) -> Unit,
    onViewMenuClick: () -> Unit,
    rewardsTabUiModel: RewardsTabUiModel,
    modifier: Modifier = Modifier
) {
    // One list state is read by the LazyColumn, by the mini header visibility check and by the
    // sticky header calculation, so all three see the same scroll position.
    val listState = rememberLazyListState()
    // The mini header's measured height in pixels. It is 0 until the first size change is reported
    // at the AnimatedVisibility below. It is passed as a remember key to the sticky header state,
    // so that state is rebuilt whenever the height changes.
    val smileCountMiniHeaderHeight = remember { mutableIntStateOf(0) }
    // The header height is converted to pixels because the list's scroll offset is reported in
    // pixels.
    val showSmileCountMiniHeaderOffset = with(LocalDensity.current) { smileCountHeaderHeight.toPx() }
    // The mini header appears once the full smile count header has scrolled out of view
    val showSmileCountMiniHeader by remember {
        derivedStateOf {
            // With a 200 px header, an offset of 150 inside item 0 keeps the mini header hidden,
            // while 200 shows it. Any scroll onto item 1 or later shows it regardless of offset.
            // derivedStateOf only notifies when the boolean flips, so ordinary scrolling does not
            // recompose on every frame.
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset >= showSmileCountMiniHeaderOffset
        }
    }
    val stickyHeaderState = rememberStickyHeaderState(listState, smileCountMiniHeaderHeight.intValue)
    // Both values are saveable, so they survive configuration changes. They are handed to
    // AvailableRewardsItem as MutableState, which lets that code write the chosen reward id and
    // open the sheet.
    val startOrderClickedRewardId: MutableState<String?> = rememberSaveable { mutableStateOf(null) }
    val showStartOrderBottomSheet = rememberSaveable { mutableStateOf(false) }
    // clipToBounds stops the mini header from drawing outside the Box while it sits above the top
    // edge during its slide.
    Box(
        modifier = modifier.clipToBounds(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("rewardsStoreLazyColumn"),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                // Each row object is built from the model and its callbacks, and then its invoke()
                // runs with that object as receiver, inside the item's composable scope.
                with(SmileCountHeaderItem(rewardsTabUiModel, onViewHistoryClick, onViewMenuClick)) { invoke() }
            }
            // The available rewards row is added only when there is at least one available reward,
            // so an empty list adds no section.
            if (rewardsTabUiModel.availableRewards.isNotEmpty()) {
                item {
                    with(AvailableRewardsItem(
                        rewardsTabUiModel,
                        startOrderClickedRewardId,
                        showStartOrderBottomSheet,
                        onDetailsClick,
                        onViewAllAvailableRewardsClick
                    )) { invoke() }
                }
            }

            item {
                with(RedeemSmilesHeaderItem(rewardsTabUiModel)) { invoke() }
            }
            // Expands into one lazy item or sticky header per entry of the list. These rows
            // therefore follow the single header items above and come before the bottom actions.
            redeemableRewardListItems(
                list = rewardsTabUiModel.redeemableRewardListItems,
                stickyHeaderState = stickyHeaderState,
                onViewAllClick = onViewAllRedeemableRewardsClick,
                onRewardClick = onRedeemableRewardClick
            )
            item {
                with(BottomActionItemsItem(
                    rewardsTabUiModel,
                    onAddPromoClick,
                    onHowSmilesWorkClick,
                    onMissingSmilesClick
                )) { invoke() }
            }
        }
        // Offsets of minus the full height make the mini header enter from just above the top edge
        // and leave the same way.
        val slideIn = slideInVertically(initialOffsetY = { -it })
        val slideOut = slideOutVertically(targetOffsetY = { -it })

        // The size callback sits on the AnimatedVisibility wrapper. Its reported height is stored
        // in smileCountMiniHeaderHeight and drives the sticky header zones.
        AnimatedVisibility(
            visible = showSmileCountMiniHeader,
            modifier = Modifier.onSizeChanged { size ->
                smileCountMiniHeaderHeight.intValue = size.height
            },
            enter = slideIn,
            exit = slideOut
        ) {
            // The touching flag from the sticky header state is passed to the mini header, so it
            // can react when a section header reaches it.
            SmileCountMiniHeader(
                smileCount = rewardsTabUiModel.smileCount,
                stickyHeaderState.isStickyHeaderTouchingMiniHeader,
                modifier = Modifier.testTag(ComposeTestTags.RewardsStore.RewardsTab.Component.SMILE_COUNT_MINI_HEADER.identifier)
            )
        }
    }
    // The sheet is composed outside the Box, so it is not clipped by it. In this code only
    // onDismiss clears the flag. The two order callbacks read the stored reward id when clicked,
    // not when the sheet opens.
    if (showStartOrderBottomSheet.value) {
        StartOrderBottomSheet(
            onDismiss = { showStartOrderBottomSheet.value = false },
            onMobileOrderClick = {
                onMobileOrderClick(startOrderClickedRewardId.value ?: "")
            },
            onScanInStoreClick = {
                onScanInStoreClick(startOrderClickedRewardId.value ?: "")
            }
        )
    }
}

// Derives which section header is pinned under the mini header and how far the headers are pushed
@Composable
private fun rememberStickyHeaderState(listState: LazyListState, smileCountMiniHeaderHeight: Int): StickyHeaderState {
    // The result is cached per list state and mini header height. Reading layoutInfo inside
    // derivedStateOf recomputes it after each layout pass, and returning .value makes the caller
    // recompose when the state changes.
    return remember(listState, smileCountMiniHeaderHeight) {
        derivedStateOf {
            // The filter string must match the contentType given to section headers in
            // redeemableRewardListItems; otherwise no header is found and every id and offset
            // stays null or 0.
            val stickyHeaderInfo =
                listState.layoutInfo.visibleItemsInfo.firstOrNull { it.contentType == "stickyHeader" }
            val stickyHeaders = listState.layoutInfo.visibleItemsInfo.filter { it.contentType == "stickyHeader"}
            val nextStickyHeader = stickyHeaders.getOrNull(1)
            // Header keys are the section smile counts. A key that is not an Int becomes null
            // here.
            val stickyHeaderItemId = stickyHeaderInfo?.key as? Int
            val nextStickyHeaderId = nextStickyHeader?.key as? Int
            val stickyHeaderHeight = stickyHeaderInfo?.size
            val stickyHeaderOffset = stickyHeaderInfo?.offset
            val nextStickyHeaderOffset = nextStickyHeader?.offset

            // The active header is the one that gets a drop shadow. Example with mini height 100
            // and header height 50: if the next header sits at 120, it is inside 100..150 and
            // pushing the pinned one, so there is no active header. If it sits at 60, it is inside
            // 0..100 and becomes active. If it is at 300 and the first header is at 0, the first
            // one is active.
            val activeStickyHeaderId = if (
                stickyHeaderHeight == null
                || nextStickyHeaderOffset == null
                || !(smileCountMiniHeaderHeight..(stickyHeaderHeight + smileCountMiniHeaderHeight)).contains(
                    nextStickyHeaderOffset
                )
            ) {
                if (
                    nextStickyHeaderOffset != null
                    && (0..smileCountMiniHeaderHeight).contains(nextStickyHeaderOffset)
                ) {
                    nextStickyHeaderId
                } else if (
                    stickyHeaderOffset != null
                    && (0..smileCountMiniHeaderHeight).contains(stickyHeaderOffset)
                ) {
                    stickyHeaderItemId
                } else {
                    null
                }
            } else {
                null
            }

            // The first header's offset, with mini height 100 and header height 50: the next
            // header at 120 gives 120 − 50 = 70. With no next header in range and the first at 0,
            // it gives 100 − 0 = 100. The touching flag, with offset 80, checks 30..100 and is
            // true; with offset 120, it checks 70..100 and is false.
            StickyHeaderState(
                activeStickyHeaderId = activeStickyHeaderId,
                firstVisibleStickyHeaderId = stickyHeaderItemId,
                secondVisibleStickyHeaderId = nextStickyHeaderId,
                firstVisibleStickyHeaderOffset = when {
                    stickyHeaderHeight != null && stickyHeaderOffset != null && nextStickyHeaderOffset != null && nextStickyHeaderOffset in (0..(smileCountMiniHeaderHeight + stickyHeaderHeight)) -> {
                        nextStickyHeaderOffset - stickyHeaderHeight
                    }
                    stickyHeaderOffset != null && stickyHeaderOffset in 0..smileCountMiniHeaderHeight -> {
                        smileCountMiniHeaderHeight - stickyHeaderOffset
                    }
                    else -> 0

                },
                secondVisibleStickyHeaderOffset = if (nextStickyHeaderOffset != null && nextStickyHeaderOffset in (0..smileCountMiniHeaderHeight)) {
                    // The next header moves down by the same amount it has entered the mini
                    // header's zone. Example: mini height 100, next header at 40 gives 60.
                    smileCountMiniHeaderHeight - nextStickyHeaderOffset
                } else {
                    0
                },
                isStickyHeaderTouchingMiniHeader = stickyHeaderInfo != null && stickyHeaderHeight != null && stickyHeaderOffset != null && stickyHeaderOffset in (stickyHeaderOffset - stickyHeaderHeight..smileCountMiniHeaderHeight)
            )
        }
    }.value
}

/**
 * Excluded from Kover coverage through the annotation's reason.
 */
@KoverIgnore(reason = "View-level helper")
private fun LazyListScope.redeemableRewardListItems(
    list: List<RedeemableRewardListItem>,
    stickyHeaderState: StickyHeaderState,
    onViewAllClick: () -> Unit,
    onRewardClick: (String) -> Unit
) {
    // Each entry looks at its neighbours to pick spacing. The first entry has no previous item and
    // the last has no next item, so those fall to the else branches.
    list.forEachIndexed { index, item ->
        val previousItem = list.getOrNull(index - 1)
        val nextItem = list.getOrNull(index + 1)
        val testTag = ComposeTestTags.RewardsStore.RewardsTab.Component.REDEEM_SMILES_SECTION_HEADER.identifier
        when (item) {
            is RedeemableRewardListItem.RewardCard -> item {
                // Top spacing is 4 dp after a section header, 12 dp between cards and 24 dp after
                // a reminder. It is 0 dp after a ViewAll entry or at the start. Bottom spacing is
                // 16 dp only when a section header follows.
                RedeemableRewardCard(
                    rewardCard = item,
                    onClick = RedeemableRewardClickLambda(onRewardClick, item),
                    modifier = Modifier
                        .padding(
                            start = Dimensions.contentMarginHorizontalDefault,
                            top = when (previousItem) {
                                is RedeemableRewardListItem.SectionHeader -> 4.dp
                                is RedeemableRewardListItem.RewardCard -> 12.dp
                                is RedeemableRewardListItem.EarnSmilesReminder -> 24.dp
                                else -> 0.dp
                            },
                            end = Dimensions.contentMarginHorizontalDefault,
                            bottom = when (nextItem) {
                                is RedeemableRewardListItem.SectionHeader -> 16.dp
                                else -> 0.dp
                            }
                        )
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.Component.REDEEMABLE_REWARD_CARD.identifier)
                )
            }
            is RedeemableRewardListItem.SectionHeader -> stickyHeader(
                key = item.smileCount,
                contentType = "stickyHeader"
            ) {
                // Section headers are keyed by smile count. Two sections with the same count would
                // give duplicate LazyColumn keys, which Compose rejects. The drop shadow shows
                // only when this header's count equals the active id, and it is off when there is
                // no active header.
                RedeemableRewardsSectionHeader(
                    sectionHeader = item,
                    showDropShadow = stickyHeaderState.activeStickyHeaderId?.let { current ->
                        item.smileCount == current
                    } ?: false,
                    modifier = Modifier
                        .testTag(testTag)
                        .zIndex(1.0f)
                        .offset {
                            // zIndex 1 draws the header above the cards that scroll under it. The
                            // offset is computed during placement by RedeemableRewardOffsetLambda
                            // from this header and the sticky state, with the Density receiver
                            // passed through.
                            RedeemableRewardOffsetLambda(item, stickyHeaderState)(this)
                        }
                )
            }
            is RedeemableRewardListItem.EarnSmilesReminder -> item {
                // A reminder gets 16 dp above it right after a section header and 24 dp otherwise.
                // It gets 16 dp below it only before a section header.
                EarnSmilesReminder(
                    modifier = Modifier
                        .padding(
                            start = Dimensions.contentMarginHorizontalDefault,
                            top = when (previousItem) {
                                is RedeemableRewardListItem.SectionHeader -> 16.dp
                                else -> 24.dp
                            },
                            end = Dimensions.contentMarginHorizontalDefault,
                            bottom = when (nextItem) {
                                is RedeemableRewardListItem.SectionHeader -> 16.dp
                                else -> 0.dp
                            }
                        )
                        .testTag(ComposeTestTags.RewardsStore.RewardsTab.Component.EARN_SMILES_REMINDER.identifier)
                )
            }
            is RedeemableRewardListItem.ViewAll -> {
                // The ViewAll entry gets only a 4 dp top gap, whatever entries surround it.
                item {
                    ViewAllRedeemableRewards(
                        rewardCard = item.rewardCard,
                        onClick = onViewAllClick,
                        Modifier.padding(
                            start = Dimensions.contentMarginHorizontalDefault,
                            top = 4.dp,
                            end = Dimensions.contentMarginHorizontalDefault
                        )
                    )
                }
            }
        }
    }
}

/**
 * Each DataState from UiStatePreviewProvider is rendered through the public screen with no-op
 * callbacks, so the loading, error and content branches can all be previewed.
 */
@Composable
private fun RewardsTabScreenPreview(
    @PreviewParameter(UiStatePreviewProvider::class) uiState: DataState<RewardsTabUiModel>
) {
    ScootersTheme {
        RewardsTabScreen(
            uiState = uiState,
            onViewHistoryClick = {},
            onViewAllAvailableRewardsClick = {},
            onViewAllRedeemableRewardsClick = {},
            onRedeemableRewardClick = {},
            onAddPromoClick = {},
            onHowSmilesWorkClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
            onErrorRetryClick = {},
            onRewardDetailsClick = {},
            onMissingSmilesClick = {},
            onViewMenuClick = {}
        )
    }
}
