/*
 * Renders the smiles history screen. The stateful entry point collects UI state from a Hilt view
 * model, reports a screen view, and passes state and callbacks to a stateless content composable.
 * The content shows a top bar, a forgot-to-scan card and filter controls, then one section chosen
 * by the list's data state: an error with retry, a loading item, a filter-specific empty message,
 * or the entries. The list helper draws each entry and chooses the divider under it from the entry
 * that follows, with 8dp dividers at group boundaries and default ones between similar entries.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.missingsmiles.composables.ForgotToScanCard
import com.melvilor.ui.rewards.smileshistory.SmilesHistoryViewModel
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryUiState
import com.melvilor.ui.utils.HandleScreenView

@Composable
fun SmilesHistoryScreen(
	onBackClick: () -> Unit,
	onForgotToScanClick: () -> Unit,
	modifier: Modifier = Modifier,
	viewModel: SmilesHistoryViewModel = hiltViewModel(),
) {
	// Collection follows the lifecycle, so state is not gathered while the screen is below the
	// started state.
	val uiState by viewModel.uiState.collectAsStateWithLifecycle()
	// Only a Success list state counts as a successful load; Loading and Error do not.
	HandleScreenView(
		onScreenView = viewModel::onScreenView,
		screenLoadedSuccessfully = uiState.smilesHistoryListItemsState is DataState.Success,
	)
	// Retry has no view-model method of its own: it re-sends the current filter through
	// setSelectedFilter, the same path a filter tap takes. Navigation-bar padding wraps the whole
	// content, top bar included.
	SmilesHistoryScreenContent(
		uiState = uiState,
		onBackClick = onBackClick,
		onForgotToScanClick = onForgotToScanClick,
		onFilterChange = viewModel::setSelectedFilter,
		onToggleSmilesExpiringSoonView = viewModel::toggleSmilesExpiringSoonView,
		onErrorRetryClick = { viewModel.setSelectedFilter(uiState.selectedFilter) },
		modifier = modifier.navigationBarsPadding(),
	)
}

@Composable
fun SmilesHistoryScreenContent(
	uiState: SmilesHistoryUiState,
	onBackClick: () -> Unit,
	onForgotToScanClick: () -> Unit,
	onFilterChange: (SmilesHistoryFilter) -> Unit,
	onToggleSmilesExpiringSoonView: () -> Unit,
	onErrorRetryClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// The filter is read once, so the filter controls and the empty-state text always reflect the
	// same value.
	val selectedFilter = uiState.selectedFilter
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		ScootersTopAppBar(
			navigationButtonState = AppBarButtonStateDefaults.backButtonState(onClick = onBackClick),
			title = stringResource(R.string.history),
		)
		// The list fills the space below the top bar, and the test tag lets UI tests find it.
		LazyColumn(
			modifier = Modifier
				.fillMaxSize()
				.testTag(tag = "smilesHistoryLazyColumn"),
			contentPadding = PaddingValues(top = 28.dp),
		) {
			// The card and the filters are fixed leading items, present in every data state; only
			// the section after them changes.
			item {
				ForgotToScanCard(
					onSubmitClick = onForgotToScanClick,
					modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
				)
			}
			item {
				SmilesHistoryFilters(
					selectedFilter = selectedFilter,
					onFilterChange = { onFilterChange(it) },
					modifier = Modifier.padding(
						start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
						top = 16.dp,
						end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
					),
				)
			}
			// Each branch adds list items inside the same LazyColumn, so the card and filters stay
			// scrollable above an error, a spinner or the entries.
			when (val dataState = uiState.smilesHistoryListItemsState) {
				is DataState.Error -> {
					item {
						ScootersError(onButtonClick = onErrorRetryClick)
					}
				}
				is DataState.Loading -> {
					item { smilesHistoryLoadingItem() }
				}
				is DataState.Success -> {
					val items = dataState.data
					// An empty successful list shows a message rather than a blank area.
					if (items.isNotEmpty()) {
						smilesHistoryListItems(
							items = items,
							onToggleSmilesExpiringSoonView = onToggleSmilesExpiringSoonView,
						)
					} else {
						// Because this when is an expression over the filter enum, it must cover
						// every value, so adding a filter will not compile until it has its own
						// pair. The first string is the title and the second is the description.
						val emptyMessage = when (selectedFilter) {
							SmilesHistoryFilter.SMILES_EARNED ->
								Pair(R.string.you_havent_earned_any_smiles_yet, R.string.earn_smiles_now)
							SmilesHistoryFilter.SMILES_REDEEMED ->
								Pair(R.string.you_havent_redeemed_any_smiles_yet, R.string.redeem_smiles_now)
						}
						item {
							SmilesHistoryTabEmptyState(
								title = stringResource(id = emptyMessage.first),
								description = stringResource(id = emptyMessage.second),
								modifier = Modifier.padding(
									horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
									vertical = 40.dp,
								),
							)
						}
					}
				}
			}
		}
	}
}

/**
 * Uses the default divider thickness unless a caller asks for the 8dp group separator.
 */
@Composable
private fun SmilesHistoryListItemDivider(
	thickness: Dp = DividerDefaults.Thickness,
) {
	HorizontalDivider(
		color = ScootersTheme.colorScheme.backgroundVariant,
		thickness = thickness,
	)
}

/**
 * Wraps the earned-history sample content in the app theme.
 */
@Composable
private fun SmilesHistoryScreenEarnedContentPreview() {
	ScootersTheme {
		SmilesHistoryEarnedPreviewContent()
	}
}

/**
 * Wraps the redeemed-history sample content in the app theme.
 */
@Composable
private fun SmilesHistoryScreenRedeemedContentPreview() {
	ScootersTheme {
		SmilesHistoryRedeemedPreviewContent()
	}
}

/**
 * Adds one lazy item per list entry. Each entry's divider is drawn inside that same item, so the
 * divider scrolls with the entry.
 */
@KoverIgnore(reason = "View-level helper")
private fun LazyListScope.smilesHistoryListItems(
	items: List<SmilesHistoryListItem>,
	onToggleSmilesExpiringSoonView: () -> Unit,
) {
	// previousItem holds the entry at index + 1, the one rendered below, or null for the last
	// entry. For example, with [Header, Earned, Earned], the header and the first Earned get
	// default dividers, and the last Earned gets none.
	itemsIndexed(
		items = items,
	) { index, item ->
		// The divider drawn below each entry depends on the entry that follows it.
		val previousItem = items.getOrNull(index + 1)
		when (item) {
			is SmilesHistoryListItem.SectionHeader -> {
				// A header is tinted primary only when an expiring-soon entry directly follows it.
				SmilesHistorySectionHeader(
					title = item.title,
					titleColor = when (previousItem) {
						is SmilesHistoryListItem.SmilesExpiringSoonItem -> ScootersTheme.colorScheme.primary
						is SmilesHistoryListItem.SectionHeader,
						SmilesHistoryListItem.SmilesExpireReminder,
						is SmilesHistoryListItem.SmilesExpiredItem,
						is SmilesHistoryListItem.SmilesEarned,
						is SmilesHistoryListItem.SmilesRedeemed,
						is SmilesHistoryListItem.ToggleSmilesExpiringSoonView,
						null,
						-> ScootersTheme.colorScheme.onSurface
					},
				)
				// The last entry in the list gets no trailing divider.
				if (previousItem != null) {
					SmilesHistoryListItemDivider()
				}
			}
			is SmilesHistoryListItem.SmilesEarned -> {
				SmilesHistoryEarnedItem(earned = item)
				if (previousItem != null) {
					// Every subtype is listed instead of using else, so a new list item type
					// forces a divider choice here. A following header or reminder starts a new
					// group and gets the thick divider.
					when (previousItem) {
						is SmilesHistoryListItem.SectionHeader,
						SmilesHistoryListItem.SmilesExpireReminder,
						-> SmilesHistoryListItemDivider(thickness = 8.dp)
						is SmilesHistoryListItem.SmilesEarned,
						is SmilesHistoryListItem.SmilesExpiringSoonItem,
						is SmilesHistoryListItem.SmilesExpiredItem,
						is SmilesHistoryListItem.SmilesRedeemed,
						is SmilesHistoryListItem.ToggleSmilesExpiringSoonView,
						-> SmilesHistoryListItemDivider()
					}
				}
			}
			is SmilesHistoryListItem.SmilesRedeemed -> {
				SmilesHistoryRedeemedItem(item = item)
				if (previousItem != null) {
					when (previousItem) {
						is SmilesHistoryListItem.SectionHeader,
						SmilesHistoryListItem.SmilesExpireReminder,
						-> SmilesHistoryListItemDivider(thickness = 8.dp)
						is SmilesHistoryListItem.SmilesEarned,
						is SmilesHistoryListItem.SmilesExpiringSoonItem,
						is SmilesHistoryListItem.SmilesExpiredItem,
						is SmilesHistoryListItem.SmilesRedeemed,
						is SmilesHistoryListItem.ToggleSmilesExpiringSoonView,
						-> SmilesHistoryListItemDivider()
					}
				}
			}
			is SmilesHistoryListItem.SmilesExpiringSoonItem -> {
				// Expiring-soon entries use a thin divider only before another expiring-soon entry
				// or the toggle, so the run and its toggle read as one block.
				SmilesExpiringSoonItem(item = item)
				if (previousItem != null) {
					when (previousItem) {
						is SmilesHistoryListItem.SmilesExpiringSoonItem,
						is SmilesHistoryListItem.ToggleSmilesExpiringSoonView,
						-> SmilesHistoryListItemDivider()
						is SmilesHistoryListItem.SectionHeader,
						is SmilesHistoryListItem.SmilesEarned,
						SmilesHistoryListItem.SmilesExpireReminder,
						is SmilesHistoryListItem.SmilesExpiredItem,
						is SmilesHistoryListItem.SmilesRedeemed,
						-> SmilesHistoryListItemDivider(thickness = 8.dp)
					}
				}
			}
			is SmilesHistoryListItem.SmilesExpiredItem -> {
				SmilesExpiredItem(item = item)
				// Unlike the other entries, an expired entry draws nothing before similar entries
				// or at the end. Only a following header or reminder adds the 8dp divider.
				when (previousItem) {
					is SmilesHistoryListItem.SectionHeader,
					SmilesHistoryListItem.SmilesExpireReminder,
					-> SmilesHistoryListItemDivider(thickness = 8.dp)
					null,
					is SmilesHistoryListItem.SmilesEarned,
					is SmilesHistoryListItem.SmilesExpiringSoonItem,
					is SmilesHistoryListItem.SmilesExpiredItem,
					is SmilesHistoryListItem.SmilesRedeemed,
					is SmilesHistoryListItem.ToggleSmilesExpiringSoonView,
					-> Unit
				}
			}
			// The reminder draws no divider of its own. An entry above it adds the 8dp one.
			SmilesHistoryListItem.SmilesExpireReminder -> {
				SmilesExpireReminder()
			}
			is SmilesHistoryListItem.ToggleSmilesExpiringSoonView -> {
				// The expanded flag only drives the toggle's appearance. The click goes to the
				// view model, which rebuilds the list.
				ToggleSmilesExpiringSoonView(
					isSmilesExpiringSoonSectionExpanded = item.isSmilesExpiringSoonSectionExpanded,
					onClick = onToggleSmilesExpiringSoonView,
				)
				// The toggle always closes its block with the thick divider unless it is last.
				if (previousItem != null) {
					SmilesHistoryListItemDivider(thickness = 8.dp)
				}
			}
		}
	}
}
