/*
 * Shows the smiles history: a stateful entry point collects the view model's UI state and passes
 * it, with callbacks, to a stateless content composable. The content lays out a top bar, a
 * forgot-to-scan card and filter tabs, then a body chosen by the state: a spinner while loading,
 * rows or an empty message on success, or an error with retry. On success, a LazyListScope
 * extension turns each flat list entry into one lazy item and picks its divider and header colour
 * from the entry after it. Two previews render fixed sample lists, one for each filter.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.missingsmiles.composables.ForgotToScanCard
import com.melvilor.ui.rewardsstore.smileshistory.SmilesHistoryViewModel
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryUiState
import com.melvilor.utils.format
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Stateful entry point. The view model comes from Hilt by default, but a caller can pass its own.
 * Navigation-bar insets are applied here, so the content composable stays free of window insets
 * and can be previewed as is.
 */
@Composable
fun SmilesHistoryScreen(
    onBackClick: () -> Unit,
    onForgotToScanClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SmilesHistoryViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. Because this is a delegated
    // property, lambdas that read uiState get the latest value when they run, not the value from
    // when they were built.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Retry has no call of its own. It reuses setSelectedFilter with the filter that is selected
    // at the moment of the click.
    SmilesHistoryScreenContent(
        uiState = uiState,
        onBackClick = onBackClick,
        onForgotToScanClick = onForgotToScanClick,
        onFilterChange = {
            viewModel.setSelectedFilter(it)
        },
        onErrorRetryClick = {
            viewModel.setSelectedFilter(uiState.selectedFilter)
        },
        modifier = modifier.navigationBarsPadding(),
    )

    // The Unit key never changes, so this runs once each time the screen enters composition, not
    // on recomposition. Effects run after the first composition is applied, so the first frame
    // shows whatever initial state the view model exposes.
    LaunchedEffect(Unit) {
        viewModel.onInitialScreenRender()
    }
}

/**
 * Stateless, and driven only by its parameters, so the previews can render it with fixed states
 * and no-op callbacks.
 */
@Composable
internal fun SmilesHistoryScreenContent(
    uiState: SmilesHistoryUiState,
    onBackClick: () -> Unit,
    onForgotToScanClick: () -> Unit,
    onFilterChange: (SmilesHistoryFilter) -> Unit,
    onErrorRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once, so the filter tabs, the empty-state texts and every history row agree on the same
    // filter.
    val selectedFilter = uiState.selectedFilter

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScootersTopAppBar(
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            title = stringResource(R.string.history),
        )

        // The card and the filters are lazy items rather than fixed headers, so they scroll away
        // with the history. The 28dp top padding only offsets the first item below the app bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 28.dp),
        ) {
            item {
                ForgotToScanCard(
                    onForgotToScanClick,
                    Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault),
                )
            }

            item {
                SmilesHistoryFilters(
                    selectedFilter = selectedFilter,
                    onFilterChange = { onFilterChange(it) },
                    modifier = Modifier.padding(
                        start = Dimensions.contentMarginHorizontalDefault,
                        end = Dimensions.contentMarginHorizontalDefault,
                        top = 16.dp,
                    ),
                )
            }

            // Only the card and filter items are always present; this when adds whatever follows
            // them. The else branch covers any other DataState subtype and adds nothing, which
            // leaves just the card and the filters.
            when (val itemsState = uiState.smilesHistoryListItemsState) {
                is DataState.Loading -> {
                    item {
                        ScootersProgressIndicator(Modifier.padding(top = 48.dp))
                    }
                }
                is DataState.Success -> {
                    val data = itemsState.data
                    // A success with an empty list shows a per-filter message instead of rows, so
                    // an empty result never looks like a blank screen.
                    if (data.isNotEmpty()) {
                        smilesHistoryListItems(
                            list = data,
                            selectedFilter = selectedFilter,
                        )
                    } else {
                        // This when has no else and is used as an expression, so it must cover
                        // every filter value. A new filter will not compile here until it is given
                        // its pair of title and description strings.
                        val (emptyStateTitleResId, emptyStateDescriptionResId) = when (selectedFilter) {
                            SmilesHistoryFilter.SMILES_EARNED ->
                                R.string.you_havent_earned_any_smiles_yet to R.string.earn_smiles_now

                            SmilesHistoryFilter.SMILES_REDEEMED ->
                                R.string.you_havent_redeemed_any_smiles_yet to R.string.redeem_smiles_now
                        }
                        item {
                            SmilesHistoryTabEmptyState(
                                title = stringResource(emptyStateTitleResId),
                                description = stringResource(emptyStateDescriptionResId),
                                modifier = Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault, vertical = 40.dp)
                            )
                        }
                    }
                }
                is DataState.Error -> {
                    // The error view gets only the retry callback, so any error is shown the same
                    // way whatever caused it.
                    item {
                        ScootersError(
                            onButtonClick = onErrorRetryClick,
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * Runs in the LazyColumn builder, not in composition; the item bodies are composed later, when
 * visible. Each entry's trailing divider belongs to that entry's own item and depends on the entry
 * after it. For example, [Header, HistoryItem, Header, HistoryItem, Reminder] gives: header + thin
 * divider, row + 8dp divider, header + thin divider, row + 8dp divider, reminder with no divider.
 */
@KoverIgnore(reason = "View-level helper")
private fun LazyListScope.smilesHistoryListItems(
    list: List<SmilesHistoryListItem>,
    selectedFilter: SmilesHistoryFilter,
) {
    // No keys are passed to item, so lazy items are identified by position. getOrNull gives null
    // for the last entry, and that turns off every trailing divider except in the cases noted
    // below.
    list.forEachIndexed { index, listItem ->
        val next = list.getOrNull(index + 1)
        when (listItem) {
            is SmilesHistoryListItem.SectionHeader -> {
                item {
                    // The header title uses the primary colour only when an expiring-soon entry
                    // follows it. Every other next entry, and having no next entry, gives
                    // onSurface.
                    val color = when (next) {
                        is SmilesHistoryListItem.SmilesExpiringSoonItem -> ScootersTheme.colorScheme.primary
                        is SmilesHistoryListItem.SmilesExpiredItem -> ScootersTheme.colorScheme.onSurface
                        is SmilesHistoryListItem.SmilesHistoryItem -> ScootersTheme.colorScheme.onSurface
                        is SmilesHistoryListItem.SectionHeader -> ScootersTheme.colorScheme.onSurface
                        // SmilesExpireReminder is matched by equality, not by `is`, because it is
                        // referenced as a single object instead of a class with data.
                        SmilesHistoryListItem.SmilesExpireReminder -> ScootersTheme.colorScheme.onSurface
                        null -> ScootersTheme.colorScheme.onSurface
                    }
                    SmilesHistorySectionHeader(listItem.title, titleColor = color)
                    // A header gets the default-thickness divider before any following entry, and
                    // none when it is the last entry.
                    if (next != null) {
                        SmilesHistoryListItemDivider()
                    }
                }
            }
            is SmilesHistoryListItem.SmilesHistoryItem -> {
                item {
                    SmilesHistoryItem(listItem, selectedFilter)
                    // A history row that ends the list has no divider.
                    if (next != null) {
                        // A thicker divider separates the item from a following section or reminder
                        when (next) {
                            is SmilesHistoryListItem.SectionHeader, is SmilesHistoryListItem.SmilesExpireReminder -> {
                                SmilesHistoryListItemDivider(thickness = 8.dp)
                            }
                            else -> {
                                SmilesHistoryListItemDivider()
                            }
                        }
                    }
                }
            }
            is SmilesHistoryListItem.SmilesExpiringSoonItem -> {
                // An expiring-soon entry always gets the thick divider when anything follows,
                // whatever its type.
                item {
                    SmilesExpiringSoonItem(listItem)
                    if (next != null) {
                        SmilesHistoryListItemDivider(thickness = 8.dp)
                    }
                }
            }
            is SmilesHistoryListItem.SmilesExpiredItem -> {
                item {
                    SmilesExpiredItem(listItem)
                    // An expired entry gets a divider only before a header or the reminder. Before
                    // a history row or another expiry entry it gets none at all, not even a thin
                    // one.
                    if (next is SmilesHistoryListItem.SectionHeader || next is SmilesHistoryListItem.SmilesExpireReminder) {
                        SmilesHistoryListItemDivider(thickness = 8.dp)
                    }
                }
            }
            // The reminder never draws a divider, whatever its position in the list.
            SmilesHistoryListItem.SmilesExpireReminder -> {
                item {
                    SmilesExpireReminder()
                }
            }
        }
    }
}

/**
 * The colour always comes from the theme's backgroundVariant. Thickness defaults to the Material 3
 * divider thickness, and callers pass 8dp for section breaks.
 */
@Composable
private fun SmilesHistoryListItemDivider(
    thickness: Dp = DividerDefaults.Thickness,
) {
    HorizontalDivider(
        thickness = thickness,
        color = ScootersTheme.colorScheme.backgroundVariant,
    )
}

/**
 * Sample for the earned filter that covers every entry type. Dividers trace as: the first header
 * before a row (onSurface title, thin divider), the row before expiring-soon (thin), expiring-soon
 * before expired (thick), and expired before a header (thick). Dates come from now, so the rows
 * shift from day to day, while the header labels are fixed text and repeat on purpose.
 */
@PreviewLightDark
@Composable
private fun SmilesHistoryScreenEarnedContentPreview() {
    ScootersTheme {
        SmilesHistoryScreenContent(
            uiState =
                SmilesHistoryUiState(
                    selectedFilter = SmilesHistoryFilter.SMILES_EARNED,
                    smilesHistoryListItemsState =
                        DataState.Success(
                            listOf(
                                SmilesHistoryListItem.SectionHeader("Feb 26, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Sample Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SmilesExpiringSoonItem(3, "Expires in 15 days on ${LocalDate.now().plusDays(15).format("MM/dd/yy")}"),
                                SmilesHistoryListItem.SmilesExpiredItem(17, LocalDate.now().minusDays(1).format("MM/dd/yy")),
                                SmilesHistoryListItem.SectionHeader("Jan 21, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Sample Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(25).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(25).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SectionHeader("Jan 21, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Example Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(35).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(35).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 5,
                                    description = "Example Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(350).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(350).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SmilesExpireReminder,
                            ),
                        ),
                ),
            onBackClick = {},
            onForgotToScanClick = {},
            onFilterChange = {},
            onErrorRetryClick = {},
        )
    }
}

/**
 * Same list for the redeemed filter, but without the expiring and expired entries. It shows only
 * the header, row and reminder divider rules, and the rows receive SMILES_REDEEMED.
 */
@PreviewLightDark
@Composable
private fun SmilesHistoryScreenRedeemedContentPreview() {
    ScootersTheme {
        SmilesHistoryScreenContent(
            uiState =
                SmilesHistoryUiState(
                    selectedFilter = SmilesHistoryFilter.SMILES_REDEEMED,
                    smilesHistoryListItemsState =
                        DataState.Success(
                            listOf(
                                SmilesHistoryListItem.SectionHeader("Feb 26, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Sample Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SectionHeader("Jan 21, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Sample Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(25).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(25).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SectionHeader("Jan 21, 2025"),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 3,
                                    description = "Example Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(35).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(35).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SmilesHistoryItem(
                                    smileCount = 5,
                                    description = "Example Coffee Stand",
                                    transactedAtDate = LocalDateTime.now().minusDays(350).format("MMM d"),
                                    transactedAtTime = LocalDateTime.now().minusDays(350).format("h:mm a"),
                                    isReverted = false,
                                ),
                                SmilesHistoryListItem.SmilesExpireReminder,
                            ),
                        ),
                ),
            onBackClick = {},
            onForgotToScanClick = {},
            onFilterChange = {},
            onErrorRetryClick = {},
        )
    }
}
