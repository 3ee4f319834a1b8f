/*
 * Shows the rewards screen's deals tab as a loading indicator, an error with retry, or a scrolling
 * list, depending on the view model's current data state. DealsTabScreen reads that state and
 * forwards every user action as a callback. DealsTabScreenContent draws the list items, adds a
 * closing row of bottom actions, and keeps its own saved state for the start-order bottom sheet.
 * Pressing start-order on a card stores that card's reward and opens the sheet. The sheet's
 * mobile-order and scan-in-store choices then pass the stored reward to the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.dealstab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.data.models.DataState
import com.melvilor.network.models.RewardType
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.StartOrderBottomSheet
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.listLastItemBottomArrangement
import com.melvilor.ui.rewards.composables.AvailableRewardCard
import com.melvilor.ui.rewards.composables.BottomActionItems
import com.melvilor.ui.rewards.composables.RewardsSectionHeader
import com.melvilor.ui.rewards.dealstab.composables.DealsSectionEmptyState
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem.DealCard
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem.SectionDivider
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem.SectionEmptyState
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem.SectionHeader
import com.melvilor.ui.rewards.rewardstab.models.AvailableRewardCardUiModel
import com.melvilor.ui.utils.HandleScreenView

@Composable
fun DealsTabScreen(
    onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onChallengeDetailsClick: (rewardId: String) -> Unit,
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onErrorRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    dealsTabViewModel: DealsTabViewModel = hiltViewModel()
) {
    // With its default settings, collectAsStateWithLifecycle gathers values only while the
    // lifecycle is at least STARTED, so the tab stops reading updates when it is in the
    // background.
    val state by dealsTabViewModel.uiState.collectAsStateWithLifecycle()
    // The success flag is true only for DataState.Success, so the view model's onScreenView
    // handler is given false while loading or after an error.
    HandleScreenView(
        onScreenView = dealsTabViewModel::onScreenView,
        screenLoadedSuccessfully = state is DataState.Success
    )
    // The state is copied into a local val so Kotlin can smart-cast it in the Success branch; a
    // delegated property cannot be smart-cast, so screenState.data would not compile on state
    // itself.
    when (val screenState = state) {
        // Only the Success branch passes along the caller's modifier; the loading indicator builds
        // its own fill-max-size modifier, and the error view gets none.
        DataState.Loading -> ScootersProgressIndicator(modifier = Modifier.fillMaxSize())
        is DataState.Error -> ScootersError(onErrorRetryClick)
        is DataState.Success -> DealsTabScreenContent(
            listItems = screenState.data.listItems,
            onRewardDetailsClick = onRewardDetailsClick,
            onChallengeDetailsClick = onChallengeDetailsClick,
            onMobileOrderClick = onMobileOrderClick,
            onScanInStoreClick = onScanInStoreClick,
            onAddPromoClick = onAddPromoClick,
            onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
            onMissingSmilesClick = onMissingSmilesClick,
            modifier = modifier
        )
    }
}

@Composable
fun DealsTabScreenContent(
    listItems: List<DealsTabListItem>,
    onRewardDetailsClick: (rewardId: String) -> Unit,
    onChallengeDetailsClick: (rewardId: String) -> Unit,
    onMobileOrderClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onScanInStoreClick: (reward: AvailableRewardCardUiModel) -> Unit,
    onAddPromoClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tapped reward is kept apart from the sheet's visibility, and closing the sheet does not
    // clear it, so a later tap simply overwrites it. rememberSaveable keeps both values when the
    // activity is recreated.
    var startOrderClickedReward by rememberSaveable { mutableStateOf<AvailableRewardCardUiModel?>(null) }
    var showStartOrderBottomSheet by rememberSaveable { mutableStateOf(false) }
    // An empty list adds the standalone empty item and removes the 24dp top padding. A list that
    // holds only a SectionEmptyState is not empty, so it still gets the padding.
    val showEmpty = listItems.isEmpty()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("dealsTabLazyColumn"),
            contentPadding = PaddingValues(top = if (!showEmpty) 24.dp else 0.dp),
            verticalArrangement = listLastItemBottomArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With an empty list, the empty state and the bottom actions are the only items.
            if (showEmpty) item(content = ComposableSingletonsDealsTabScreen.emptyDealsItem)
            // Items are looked up by index and given no keys, so Compose tracks each row by its
            // position in listItems.
            items(
                count = listItems.size,
                itemContent = { index ->
                    when (val item = listItems[index]) {
                        // SectionDivider is matched by equality rather than with is, because it is
                        // used as a single value and not as a type.
                        SectionDivider -> {
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = 24.dp),
                                thickness = 8.dp,
                                color = ScootersTheme.colorScheme.backgroundVariant
                            )
                        }

                        is SectionHeader -> {
                            RewardsSectionHeader(
                                title = item.title,
                                description = item.description,
                                modifier = Modifier.testTag("dealsSectionHeaderComposable")
                            )
                        }

                        is SectionEmptyState -> {
                            // Both the section empty state and each deal card put a 16dp spacer
                            // above themselves, inside the same lazy item.
                            Spacer(Modifier.height(16.dp))
                            DealsSectionEmptyState(text = item.text)
                        }

                        is DealCard -> {
                            Spacer(Modifier.height(16.dp))
                            // A new card model is built from the DealCard's fields every time this
                            // item is composed, and that model is what onStartOrderClick returns.
                            val cardModel = AvailableRewardCardUiModel(
                                id = item.rewardId,
                                name = item.title,
                                expirationDate = item.expirationDate,
                                rewardType = item.type,
                                description = item.description
                            )
                            AvailableRewardCard(
                                availableRewardCardUiModel = cardModel,
                                onStartOrderClick = {
                                    startOrderClickedReward = it
                                    showStartOrderBottomSheet = true
                                },
                                onDetailsClick = when (item.type) {
                                    // Only challenge rewards go to onChallengeDetailsClick. For
                                    // example, a CHALLENGE card sends its rewardId to the
                                    // challenge details route, while any other type sends the same
                                    // id to onRewardDetailsClick.
                                    RewardType.CHALLENGE -> onChallengeDetailsClick
                                    else -> onRewardDetailsClick
                                },
                                modifier = Modifier.padding(
                                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                                )
                            )
                        }
                    }
                }
            )
            // This item is added whether or not the list is empty, so the bottom actions are
            // always the last row.
            item {
                BottomActionItems(
                    onAddPromoClick = onAddPromoClick,
                    onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                    onMissingSmilesClick = onMissingSmilesClick
                )
            }
        }
        // The sheet is drawn after the LazyColumn inside the Box, so it appears above the list.
        // Each sheet option does nothing if no reward has been stored.
        if (showStartOrderBottomSheet) {
            StartOrderBottomSheet(
                onDismiss = { showStartOrderBottomSheet = false },
                onMobileOrderClick = { startOrderClickedReward?.let(onMobileOrderClick) },
                onScanInStoreClick = { startOrderClickedReward?.let(onScanInStoreClick) }
            )
        }
    }
}

/**
 * This preview's list holds one SectionEmptyState, so it is not empty: it shows the section-level
 * empty text with top padding, not the whole-list empty item.
 */
@Preview
@Composable
private fun DealsTabScreenContentEmptyPreview() {
    ScootersTheme {
        DealsTabScreenContent(
            listItems = listOf(SectionEmptyState("There are no available deals at this time")),
            onAddPromoClick = {},
            onScootersRewardsDetailsClick = {},
            onMissingSmilesClick = {},
            onRewardDetailsClick = {},
            onChallengeDetailsClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {}
        )
    }
}

/**
 * Each list supplied by DealsTabListItemsPreviewProvider is drawn as its own preview, with every
 * callback doing nothing.
 */
@Preview
@Composable
private fun DealsTabScreenContentPreview(
    @PreviewParameter(provider = DealsTabListItemsPreviewProvider::class)
    listItems: List<DealsTabListItem>
) {
    ScootersTheme {
        DealsTabScreenContent(
            listItems = listItems,
            onAddPromoClick = {},
            onScootersRewardsDetailsClick = {},
            onMissingSmilesClick = {},
            onRewardDetailsClick = {},
            onChallengeDetailsClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {}
        )
    }
}
