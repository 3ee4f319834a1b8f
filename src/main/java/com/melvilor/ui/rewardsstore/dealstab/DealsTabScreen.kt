/*
 * Renders the deals tab of the rewards store. DealsTabScreen collects the view model's uiState and
 * shows a progress indicator, the deal list, or an error view, depending on which DataState it
 * holds. On success, DealsTabScreenContent turns a flat list of DealsTabListItem values into a
 * LazyColumn and always appends the bottom action items at the end. Tapping start order on a deal
 * card stores that reward id and opens StartOrderBottomSheet. Both values are kept in
 * rememberSaveable state, so they survive configuration changes, and the sheet's two actions pass
 * the stored id up to the caller's callbacks.
 */
package com.melvilor.ui.rewardsstore.dealstab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.data.models.DataState
import com.melvilor.network.models.RewardType
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.listLastItemBottomArrangement
import com.melvilor.ui.rewardsstore.composables.AvailableRewardCard
import com.melvilor.ui.rewardsstore.composables.BottomActionItems
import com.melvilor.ui.rewards.dealstab.composables.DealsSectionEmptyState
import com.melvilor.ui.rewards.composables.RewardsSectionHeader
import com.melvilor.ui.rewards.dealstab.DealsTabListItemsPreviewProvider
import com.melvilor.ui.rewards.dealstab.models.DealsTabListItem
import com.melvilor.ui.rewardsstore.rewardstab.composables.StartOrderBottomSheet

/**
 * Connects the view model's state to the caller's navigation callbacks. Any DataState other than
 * Loading, Success or Error falls into the empty else branch and draws nothing, so the tab stays
 * blank.
 */
@Composable
fun DealsTabScreen(
    onMobileOrderClick: (String) -> Unit,
    onScanInStoreClick: (String) -> Unit,
    onRewardDetailsClick: (String) -> Unit,
    onChallengeDetailsClick: (String) -> Unit,
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onErrorRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: DealsTabViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made while the screen is stopped are picked up when it resumes.
    when(val state = model.uiState.collectAsStateWithLifecycle().value) {
        is DataState.Loading -> {
            ScootersProgressIndicator(Modifier.fillMaxSize())
        }

        is DataState.Success -> {
            DealsTabScreenContent(
                listItems = state.data.listItems,
                onRewardDetailsClick = onRewardDetailsClick,
                onChallengeDetailsClick = onChallengeDetailsClick,
                onMobileOrderClick = onMobileOrderClick,
                onScanInStoreClick = onScanInStoreClick,
                onAddPromoClick = onAddPromoClick,
                onHowSmilesWorkClick = onHowSmilesWorkClick,
                onMissingSmilesClick = onMissingSmilesClick,
                modifier = modifier
            )
            // Keyed on Unit, so onScreenRender runs once when the Success branch enters
            // composition, not on every recomposition with new data. If the state moves to Loading
            // or Error and back to Success, the effect leaves and re-enters composition and runs
            // again.
            LaunchedEffect(Unit) {
                model.onScreenRender()
            }
        }

        is DataState.Error -> {
            ScootersError(onErrorRetryClick)
        }

        else -> {
        }
    }
}

/**
 * Takes the already built item list and keeps only the bottom sheet's state itself. All clicks are
 * forwarded to the callbacks passed in.
 */
@Composable
fun DealsTabScreenContent(
    listItems: List<DealsTabListItem>,
    onRewardDetailsClick: (String) -> Unit,
    onChallengeDetailsClick: (String) -> Unit,
    onMobileOrderClick: (String) -> Unit,
    onScanInStoreClick: (String) -> Unit,
    onAddPromoClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With items present, the list gets 24dp of top padding. With an empty list it gets 0dp, so
    // the empty state sits flush with the top.
    val showSectionHeaders = listItems.isNotEmpty()

    // Stays null until the first start-order tap. Each later tap overwrites it, and dismissing the
    // sheet does not clear it.
    var startOrderClickedRewardId: String? by rememberSaveable { mutableStateOf(null) }
    var startOrderBottomSheetIsShowing by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = if (showSectionHeaders) 24.dp else 0.dp),
            verticalArrangement = listLastItemBottomArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For an empty list this adds one empty-state row and the items call below adds
            // nothing. BottomActionItems is still shown underneath.
            if (listItems.isEmpty()) item { DealsTabEmptyState() }
            // DealCard and SectionEmptyState rows are each preceded by a 16dp spacer.
            // SectionDivider is matched by equality rather than by type. Any other subtype renders
            // nothing.
            items(listItems) { item ->
                when (item) {
                    is DealsTabListItem.DealCard -> {
                        Spacer(modifier = Modifier.height(16.dp))
                        // onDetailsClick routes CHALLENGE rewards to onChallengeDetailsClick and
                        // every other reward type to onRewardDetailsClick, passing whatever id the
                        // card hands back.
                        AvailableRewardCard(
                            rewardId = item.rewardId,
                            rewardType = item.type,
                            expirationDate = item.expirationDate,
                            name = item.title,
                            description = item.description,
                            onStartOrderClick = {
                                startOrderClickedRewardId = it
                                startOrderBottomSheetIsShowing = true
                            },
                            onDetailsClick = {
                                if (item.type == RewardType.CHALLENGE) onChallengeDetailsClick(
                                    it
                                )
                                else onRewardDetailsClick(it)
                            },
                            modifier = Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                        )
                    }

                    // A wide 8dp band with 24dp above and below visually separates sections,
                    // rather than acting as a thin rule.
                    DealsTabListItem.SectionDivider -> {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 24.dp),
                            thickness = 8.dp,
                            color = ScootersTheme.colorScheme.backgroundVariant
                        )
                    }

                    is DealsTabListItem.SectionEmptyState -> {
                        Spacer(modifier = Modifier.height(16.dp))
                        DealsSectionEmptyState(
                            text = item.text
                        )
                    }

                    is DealsTabListItem.SectionHeader -> {
                        RewardsSectionHeader(
                            title = item.title,
                            description = item.description
                        )
                    }

                    else -> {
                    }
                }
            }
            // Always the last row, whether the list is empty or full, so the promo and help
            // actions stay reachable by scrolling to the end.
            item {
                BottomActionItems(
                    onAddPromoClick,
                    onHowSmilesWorkClick,
                    onMissingSmilesClick
                )
            }
        }
        // The sheet is drawn inside the Box but outside the LazyColumn, so it overlays the list
        // instead of scrolling with it. Within this code, only onDismiss sets the flag back to
        // false; the two action lambdas do not hide the sheet.
        if (startOrderBottomSheetIsShowing) {
            StartOrderBottomSheet(
                onDismiss = { startOrderBottomSheetIsShowing = false },
                onMobileOrderClick = { onMobileOrderClick(startOrderClickedRewardId ?: "") },
                onScanInStoreClick = { onScanInStoreClick(startOrderClickedRewardId ?: "") },
            )
        }
    }
}

/**
 * Previews the empty case, which shows the empty state, no top padding, and the bottom action
 * items.
 */
@Composable @Preview
private fun DealsTabScreenContentEmptyPreview() {
    ScootersTheme {
        DealsTabScreenContent(
            listItems = emptyList(),
            onRewardDetailsClick = {},
            onChallengeDetailsClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
            onAddPromoClick = {},
            onHowSmilesWorkClick = {},
            onMissingSmilesClick = {}
        )
    }
}

/**
 * Renders one preview for each item list that DealsTabListItemsPreviewProvider supplies, with all
 * callbacks left as no-ops.
 */
@Composable @Preview
private fun DealsTabScreenContentPreview(@PreviewParameter(DealsTabListItemsPreviewProvider::class) listItems: List<DealsTabListItem>) {
    ScootersTheme {
        DealsTabScreenContent(
            listItems = listItems,
            onRewardDetailsClick = {},
            onChallengeDetailsClick = {},
            onMobileOrderClick = {},
            onScanInStoreClick = {},
            onAddPromoClick = {},
            onHowSmilesWorkClick = {},
            onMissingSmilesClick = {}
        )
    }
}
