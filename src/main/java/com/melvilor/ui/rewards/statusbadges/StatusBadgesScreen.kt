/*
 * Shows the user's status badges grouped into headed collections, switching between a progress
 * indicator, an error view with retry, and the loaded content according to the view model's
 * uiState. StatusBadgesScreen collects that state, keeps the tapped badge's id in saveable state,
 * and passes each loaded model to StatusBadgesScreenContent. StatusBadgesScreenContent lays the
 * collections out in a lazy list, wraps badges in flow rows, and reports taps as badge ids. The
 * screen resolves the id against the current model to open a details bottom sheet; dismissing the
 * sheet clears the id. The file-wide opt-in allows the experimental Material 3 APIs used here,
 * such as the top app bar scroll behaviour.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.statusbadges

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ExpansiveTopAppBar
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.getScreenWidthDp
import com.melvilor.ui.common.utils.isDeviceCompact
import com.melvilor.ui.rewards.composables.StatusBadge
import com.melvilor.ui.rewards.statusbadges.composables.BadgeDetailsBottomSheet
import com.melvilor.ui.rewards.statusbadges.models.StatusBadgeCollectionUiModel
import com.melvilor.ui.rewards.statusbadges.models.StatusBadgesUiModel
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel
import com.melvilor.ui.utils.HandleScreenView

/**
 * Stateful entry point. It owns the view model, the scroll behaviour and the selected badge id,
 * and delegates layout to StatusBadgesScreenContent.
 */
@Composable
fun StatusBadgesScreen(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    statusBadgesViewModel: StatusBadgesViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so no updates arrive while the
    // screen is in the background.
    val state by statusBadgesViewModel.uiState.collectAsStateWithLifecycle()
    // Only the id is saved, not the badge, so the selection survives recreation and is resolved
    // again against whatever data is loaded afterwards.
    var selectedBadgeId by rememberSaveable { mutableStateOf<String?>(null) }

    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar collapses as the list scrolls up and comes back on any downward
    // scroll. It receives those scroll events through the nestedScroll modifier on the Column
    // below.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)

    // The second argument is true only once data has loaded. Loading and error states pass false.
    HandleScreenView(statusBadgesViewModel::onScreenView, state is DataState.Success)

    Column(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .navigationBarsPadding(),
    ) {
        ExpansiveTopAppBar(
            title = stringResource(id = R.string.my_badges),
            navigationButtonState = AppBarButtonStateDefaults.backButtonState(onBackClick),
            scrollBehavior = scrollBehavior,
        )
        // state is a delegated property, so it is copied into a local val to allow smart casts in
        // the branches.
        when (val currentState = state) {
            DataState.Loading -> ScootersProgressIndicator()

            is DataState.Success -> {
                val uiModel = currentState.data
                StatusBadgesScreenContent(uiModel, onBadgeClick = {
                    selectedBadgeId = it
                })
                // The search covers the badges of all collections and takes the first id match. If
                // a refresh drops the selected badge, the sheet disappears but the id is kept. If
                // that id later returns, the sheet reopens.
                val selectedBadge =
                    selectedBadgeId?.let { badgeId -> uiModel.collections.flatMap { it.badges }.firstOrNull { it.id == badgeId } }
                if (selectedBadge != null) {
                    // This is shown only while a badge resolves. Clearing the id on dismiss is the
                    // only step that removes the selection.
                    BadgeDetailsBottomSheet(
                        badgeDetails = selectedBadge,
                        onScreenView = {
                            statusBadgesViewModel.onBadgeDetailsScreenView(
                                selectedBadge.name,
                                selectedBadge.isLocked
                            )
                        },
                        onDismissRequest = { selectedBadgeId = null }
                    )
                }
            }

            is DataState.Error -> ScootersError(onButtonClick = statusBadgesViewModel::fetchData)
        }
    }
}

/**
 * Stateless layout. It computes one badge width from the screen width so that every full row spans
 * the content area, then renders each collection.
 */
@Composable
internal fun StatusBadgesScreenContent(
    uiModel: StatusBadgesUiModel,
    onBadgeClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val screenWidthDp = getScreenWidthDp()
    val compactSize = isDeviceCompact
    val collectionHorizontalSpacing = 24.dp
    // Compact devices use the large badge image width, and the same flag is passed on as
    // useLargeImage.
    val badgeSize =  if (compactSize) {
        ScootersTheme.dimensions.badgeImageLargeWidth
    } else {
        ScootersTheme.dimensions.badgeImageSmallWidth
    }
    // Each card's width already includes one gap of spacing on top of the image width.
    val badgeCardWidth = badgeSize + collectionHorizontalSpacing
    val readjustedContainerWidth =
        screenWidthDp - (ScootersTheme.dimensions.contentMarginHorizontalDefault * 2)
    // n cards plus n−1 gaps must fit, giving n ≤ (W+s)/(card+s), and toInt truncates. For example,
    // with a 360dp screen, 16dp margins and an 80dp badge: W=328, card=104, n=352/128=2.75→2. The
    // leftover width is 328−(208+24)=96, so each card gets 48 more and the width is
    // 104+48−1=151dp. The row then takes 2·151+24=326dp, and the 1dp subtraction leaves that slack
    // within the 328dp container.
    val maxCardsInRow =
        ((readjustedContainerWidth + collectionHorizontalSpacing) / (badgeCardWidth + collectionHorizontalSpacing)).toInt()
    // Spread the leftover row width evenly over the badges so each row fills the container.
    val readjustedBadgeWidth =
        badgeCardWidth + (readjustedContainerWidth - (badgeCardWidth * maxCardsInRow + (maxCardsInRow - 1) * collectionHorizontalSpacing)) / maxCardsInRow - 1.dp

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Top padding separates the first heading from the app bar. Bottom padding keeps the last
        // row clear of the screen's bottom edge.
        LazyColumn(
            contentPadding = PaddingValues(
                top = 24.dp,
                bottom = ScootersTheme.dimensions.contentMarginBottomDefault,
            ),
        ) {
            // Keys are collection headings, so headings must be unique across collections, because
            // the lazy list rejects duplicate keys.
            itemsIndexed(uiModel.collections, key = { _, collection -> collection.heading }) { index, collection ->
                Text(
                    text = collection.heading,
                    modifier = Modifier
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                        .testTag(ComposeTestTags.Rewards.Badge.COLLECTION_HEADER.identifier)
                        .semantics {
                            // Marks the text as a heading, so accessibility services can jump
                            // between collections.
                            heading()
                        },
                    style = ScootersTheme.typography.headlineLargeBold,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This uses the same padding and spacing as the width calculation, so exactly
                // maxCardsInRow badges fit per line before wrapping. The vertical gap between
                // wrapped lines matches the horizontal one.
                FlowRow(
                    modifier = Modifier
                        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                    horizontalArrangement = Arrangement.spacedBy(collectionHorizontalSpacing),
                    verticalArrangement = Arrangement.spacedBy(collectionHorizontalSpacing),
                ) {
                    // Every badge in a collection is composed eagerly inside its lazy item, since
                    // FlowRow does not recycle items.
                    collection.badges.forEach { badge ->

                        StatusBadge(
                            imageUrl = badge.imageUrl,
                            name = badge.name,
                            isLocked = badge.isLocked,
                            progress = badge.progress,
                            modifier = Modifier
                                .width(readjustedBadgeWidth)
                                .clickable {
                                    // Only the id is reported. The screen looks up the badge
                                    // itself, keeping the saved selection to a simple string.
                                    onBadgeClick(badge.id)
                                },
                            useLargeImage = compactSize,
                        )
                    }
                }
                // The divider and its spacers appear only between collections. With three
                // collections, only indices 0 and 1 get one, so nothing trails the last section.
                if (index < uiModel.collections.size -1) {
                    Spacer(modifier = Modifier.height(collectionHorizontalSpacing))
                    HorizontalDivider(
                        color = ScootersTheme.colorScheme.backgroundVariant
                    )
                    Spacer(modifier = Modifier.height(collectionHorizontalSpacing))
                }
            }
        }
    }
}

/**
 * The preview shows a single collection of four badges, so it has no divider and shows how badges
 * wrap across rows at the computed width.
 */
@Preview
@Composable
private fun StatusBadgesScreenContentPreview() {
    ScootersTheme {
        StatusBadgesScreenContent(
            uiModel = StatusBadgesUiModel(
                collections = listOf(
                        StatusBadgeCollectionUiModel(
                            heading = "Monopoly",
                            badges = listOf(
                                BadgeUiModel(
                                    id = "j49fj",
                                    name = "Blue Car",
                                    description = "",
                                    imageUrl = "",
                                    progress = null,
                                    isLocked = true
                                ),
                                BadgeUiModel(
                                    id = "4j9fj",
                                    name = "Red Car",
                                    description = "",
                                    imageUrl = "",
                                    progress = null,
                                    isLocked = false
                                ),
                                BadgeUiModel(
                                    id = "4j9fr",
                                    name = "Yellow thing",
                                    description = "",
                                    imageUrl = "",
                                    progress = null,
                                    isLocked = false
                                ),
                                BadgeUiModel(
                                    id = "4j9fp",
                                    name = "Green Hat",
                                    description = "",
                                    imageUrl = "",
                                    progress = null,
                                    isLocked = false
                                )
                            )
                        )
                    )
            ),
            onBadgeClick = {}
        )
    }
}
