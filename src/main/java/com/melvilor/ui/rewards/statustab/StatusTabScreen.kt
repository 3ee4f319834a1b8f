/*
 * Builds the rewards Status tab from a view model's DataState: a loading indicator, an error view
 * with retry, or a scrolling list of sections. The stateful StatusTabScreen collects the state and
 * passes the Success list to StatusTabScreenContent, which maps each StatusListItem subtype to its
 * composable and forwards the click callbacks. Badge selection runs in a loop: the content reports
 * a tapped badge id, the outer composable stores it, finds the matching badge in the list and
 * shows a details bottom sheet, then clears the id when the sheet is dismissed. The preview passes
 * a hand-built list straight to the content, so it needs no view models.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.rewards.statustab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.composables.BottomActionItems
import com.melvilor.ui.rewards.composables.LevelBenefitCard
import com.melvilor.ui.rewards.composables.RewardStoreSectionHeaderAction
import com.melvilor.ui.rewards.composables.RewardsSectionHeader
import com.melvilor.ui.rewards.statusbadges.StatusBadgesViewModel
import com.melvilor.ui.rewards.statusbadges.composables.BadgeDetailsBottomSheet
import com.melvilor.ui.rewards.statustab.composables.LevelTrackerCard
import com.melvilor.ui.rewards.statustab.composables.LevelTrackerCardColors
import com.melvilor.ui.rewards.statustab.composables.MembershipStats
import com.melvilor.ui.rewards.statustab.composables.MyStatusHeader
import com.melvilor.ui.rewards.statustab.composables.StatusBadgeCollectionCard
import com.melvilor.ui.rewards.statustab.models.BadgeProgress
import com.melvilor.ui.rewards.statustab.models.BadgeUiModel
import com.melvilor.ui.rewards.statustab.models.MyStatusHeaderBonusSmilesUiModel
import com.melvilor.ui.rewards.statustab.models.StatusListItem
import com.melvilor.ui.utils.HandleScreenView
import com.melvilor.utils.toColor

/**
 * Stateful entry point for the tab. It owns the two view models and the badge selection, and
 * leaves all navigation to the caller through the lambdas. The view models default to
 * Hilt-provided instances, so tests or callers can inject their own.
 */
@Composable
fun StatusTabScreen(
    onLevelTrackerHelpClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onBenefitsLearnMoreClick: () -> Unit,
    onBenefitRedeemRewardClick: () -> Unit,
    onBadgesViewAllClick: () -> Unit,
    modifier: Modifier = Modifier,
    statusTabViewModel: StatusTabViewModel = hiltViewModel(),
    statusBadgesViewModel: StatusBadgesViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below its active state,
    // so updates are not gathered while the screen is in the background.
    val uiState by statusTabViewModel.getUiState().collectAsStateWithLifecycle()
    // Only the badge id is stored, not the badge, so the saved value stays a plain nullable
    // String. rememberSaveable restores it after a configuration change. Null means no sheet is
    // open.
    var selectedBadgeId by rememberSaveable { mutableStateOf<String?>(null) }

    // The flag is true only while the state is Success, so Loading and Error never count as a
    // loaded screen.
    HandleScreenView(
        onScreenView = statusTabViewModel::onScreenView,
        screenLoadedSuccessfully = uiState is DataState.Success
    )

    // Binding uiState to a local val makes the smart casts below possible. A delegated property
    // can't be smart-cast directly.
    when (val state = uiState) {
        is DataState.Loading -> {
            // Loading shows only the indicator. The list and any open sheet are dropped, but
            // selectedBadgeId survives and can reopen the sheet once Success returns.
            ScootersProgressIndicator()
        }

        is DataState.Success -> {
            // The Success payload is the ordered list of section items, and that order is the
            // order the sections appear on screen.
            val data = state.data
            // The content gets a lambda that only records the tapped id. The sheet is shown by
            // this composable, not by the content.
            StatusTabScreenContent(
                listItems = data,
                onLevelTrackerHelpClick = onLevelTrackerHelpClick,
                onAddPromoClick = onAddPromoClick,
                onMissingSmilesClick = onMissingSmilesClick,
                onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                onBenefitsLearnMoreClick = onBenefitsLearnMoreClick,
                onBenefitRedeemRewardClick = onBenefitRedeemRewardClick,
                onBadgesViewAllClick = onBadgesViewAllClick,
                onBadgeClick = { badgeId -> selectedBadgeId = badgeId },
                modifier = modifier
            )

            // Only the first Badges item in the list is searched. If the list has no Badges item,
            // badges is null and no sheet can appear.
            val badges = (data?.find { it is StatusListItem.Badges } as? StatusListItem.Badges)?.badges
            // The selected badge is looked up again on every recomposition. If a refreshed list no
            // longer holds the stored id, selectedBadge becomes null and the sheet closes, though
            // the id stays stored. Example: with id "3" selected and badges "1" to "5" present,
            // badge "3" is shown.
            val selectedBadge = badges?.firstOrNull { it.id == selectedBadgeId }
            if (selectedBadge != null) {
                // The sheet's screen-view callback reports the badge name and locked flag captured
                // from this lookup. Dismissing sets the id back to null, and the next
                // recomposition removes the sheet.
                BadgeDetailsBottomSheet(
                    badgeDetails = selectedBadge,
                    onScreenView = {
                        statusBadgesViewModel.onBadgeDetailsScreenView(
                            badgeName = selectedBadge.name,
                            isBadgeLocked = selectedBadge.isLocked
                        )
                    },
                    onDismissRequest = { selectedBadgeId = null }
                )
            }
        }

        is DataState.Error -> {
            // Retry calls fetchData, and the screen then shows whatever state the view model emits
            // next.
            ScootersError(onButtonClick = statusTabViewModel::fetchData)
        }
    }
}

/**
 * @param listItems The items to be displayed on the Status tab
 */
@Composable
fun StatusTabScreenContent(
    listItems: List<StatusListItem>,
    onLevelTrackerHelpClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onScootersRewardsDetailsClick: () -> Unit,
    onBenefitsLearnMoreClick: () -> Unit,
    onBenefitRedeemRewardClick: () -> Unit,
    onBadgesViewAllClick: () -> Unit,
    onBadgeClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The column fills the available space and centres its children horizontally. The test tag
    // lets UI tests find the list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTag(tag = "statusTabLazyColumn"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each list element becomes its own lazy item. The when below chooses its content by
        // subtype, so every subtype must have a branch for the when to compile.
        items(
            items = listItems
        ) { listItem ->
            when (listItem) {
                is StatusListItem.MyStatusHeader -> {
                    // The with block brings the item's properties into scope. The arguments are
                    // positional, so they must stay in the same order as MyStatusHeader's
                    // parameters.
                    with(listItem) { MyStatusHeader(levelName, levelExpiration, logoImageUrl, bonusSmiles) }
                }

                is StatusListItem.LevelTracker -> {
                    // Each spacer sits inside its item rather than between items, so a section
                    // keeps its top gap wherever it appears in the list, even first.
                    Spacer(Modifier.height(24.dp))
                    with(listItem) {
                        // Colour values arrive as strings on the model and are turned into Compose
                        // colours with toColor here, each time this item is composed.
                        LevelTrackerCard(
                            title = title,
                            description = description,
                            currentVisits = currentVisits,
                            requiredVisits = requiredVisits,
                            daysRemaining = daysRemaining,
                            colors = LevelTrackerCardColors(
                                border = borderColor.toColor(),
                                progressBarFilledSegment = progressBarFilledSegmentColor.toColor(),
                                progressBarUnfilledSegment = progressBarUnfilledSegmentColor.toColor()
                            ),
                            onHelpClick = onLevelTrackerHelpClick,
                            modifier = Modifier.padding(
                                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                            )
                        )
                    }
                }

                is StatusListItem.Badges -> {
                    // Sections that start with a header get a 24 dp gap above them. The header's
                    // "view all" action goes to the caller's callback, not to the bottom sheet.
                    Spacer(Modifier.height(24.dp))
                    RewardsSectionHeader(
                        title = stringResource(R.string.badges),
                        modifier = Modifier.testTag(ComposeTestTags.Rewards.StatusTab.Text.BADGES_HEADING.identifier),
                        action = RewardStoreSectionHeaderAction(
                            label = stringResource(R.string.view_all),
                            onClick = onBadgesViewAllClick,
                            modifier = Modifier.testTag(ComposeTestTags.Rewards.StatusTab.Text.BADGES_VIEW_ALL.identifier)
                        )
                    )
                    // A 12 dp gap separates the header from the badge card below it.
                    Spacer(Modifier.height(12.dp))
                    // Tapping a badge passes its id up through onBadgeClick. On the real screen,
                    // that sets selectedBadgeId in StatusTabScreen.
                    StatusBadgeCollectionCard(
                        badges = listItem.badges,
                        onBadgeClick = onBadgeClick,
                        modifier = Modifier.padding(
                            horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                        )
                    )
                }

                // This branch and FooterLinks match without `is` because these two items are
                // singleton objects, compared by equality.
                StatusListItem.YourBenefitsHeader -> {
                    // The benefits heading is its own list item, separate from the benefit cards
                    // that follow it.
                    Spacer(Modifier.height(24.dp))
                    RewardsSectionHeader(
                        title = stringResource(R.string.your_benefits),
                        modifier = Modifier.testTag(ComposeTestTags.Rewards.StatusTab.Text.BENEFITS_HEADING.identifier),
                        action = RewardStoreSectionHeaderAction(
                            label = stringResource(R.string.learn_more),
                            onClick = onBenefitsLearnMoreClick,
                            modifier = Modifier.testTag(ComposeTestTags.Rewards.StatusTab.Text.BENEFITS_LEARN_MORE.identifier)
                        )
                    )
                }

                is StatusListItem.Benefit -> {
                    // Benefit cards use a 12 dp gap, tighter than the 24 dp used before section
                    // headers, so a run of cards stays grouped under the header before it.
                    Spacer(Modifier.height(12.dp))
                    // Each Benefit item wraps one benefit model. Its fields are read through the
                    // `benefit` property.
                    with(listItem) {
                        // Every benefit card shares the same redeem callback and the same test
                        // tag. Tests must tell cards apart by position or content, not by tag.
                        LevelBenefitCard(
                            imageUrl = benefit.imageUrl,
                            title = benefit.title,
                            description = benefit.description,
                            action = benefit.action,
                            onRedeemRewardClick = onBenefitRedeemRewardClick,
                            modifier = Modifier
                                .padding(
                                    horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                                )
                                .testTag(ComposeTestTags.Rewards.StatusTab.Benefit.CARD.identifier)
                        )
                    }
                }

                // The footer is a 24 dp gap, a full-width band, another 24 dp gap, and then the
                // bottom action links.
                StatusListItem.FooterLinks -> {
                    Spacer(Modifier.height(24.dp))
                    // The divider is drawn 8 dp tall and filled with the background variant
                    // colour, so it shows as a thick band rather than a thin line.
                    HorizontalDivider(
                        color = ScootersTheme.colorScheme.backgroundVariant,
                        modifier = Modifier
                            .height(8.dp)
                            .background(ScootersTheme.colorScheme.backgroundVariant)
                    )
                    Spacer(Modifier.height(24.dp))
                    // The three footer links map directly to the caller's promo, rewards-details
                    // and missing-smiles callbacks.
                    BottomActionItems(
                        onAddPromoClick = onAddPromoClick,
                        onScootersRewardsDetailsClick = onScootersRewardsDetailsClick,
                        onMissingSmilesClick = onMissingSmilesClick
                    )
                }

                is StatusListItem.MembershipStats -> {
                    // The item itself serves as the stats model. This branch adds no spacer, so it
                    // sits right under the previous section.
                    MembershipStats(membershipStats = listItem)
                }
            }
        }
    }
}

/**
 * The preview is fixed at 430 dp wide with a Canadian English locale, so stringResource shows that
 * locale's text.
 */
@Preview(
    showBackground = true,
    widthDp = 430,
    locale = "en-rCA"
)
@Composable
private fun StatusTabScreenContentPreview() {
    // The content is wrapped in ScootersTheme because the content reads ScootersTheme dimensions
    // and colour scheme, which the theme supplies.
    ScootersTheme {
        // The sample list covers every item type except Benefit, in the order a screen would list
        // them. The five badges differ only by id. All callbacks are no-ops, so tapping a badge
        // opens nothing.
        StatusTabScreenContent(
            listItems = listOf(
                StatusListItem.MyStatusHeader(
                    levelName = "Red",
                    levelExpiration = "Status expires on June 31 st, 2024",
                    logoImageUrl = "https://i.insider.com/5d45218eaec8bf54ac2f2ca7?width=700",
                    bonusSmiles = MyStatusHeaderBonusSmilesUiModel(100, "#FFD92030", "#FFD92030")
                ),
                StatusListItem.LevelTracker(
                    title = "Level tracking",
                    description = "1 more visit to reach Common status 2",
                    currentVisits = 2,
                    requiredVisits = 3,
                    borderColor = "#FFE6F2FF",
                    progressBarFilledSegmentColor = "#FFD92030",
                    progressBarUnfilledSegmentColor = "#40D92030",
                    daysRemaining = 22
                ),
                StatusListItem.Badges(
                    listOf(
                        BadgeUiModel(
                            id = "1",
                            name = "Explorer",
                            imageUrl = "https://example.com/explorer.png",
                            isLocked = false,
                            progress = BadgeProgress.InProgress(currentProgress = 5, requiredProgressToUnlock = 10),
                            description = "Visit 5 locations to unlock"
                        ),
                        BadgeUiModel(
                            id = "2",
                            name = "Explorer",
                            imageUrl = "https://example.com/explorer.png",
                            isLocked = false,
                            progress = BadgeProgress.InProgress(currentProgress = 5, requiredProgressToUnlock = 10),
                            description = "Visit 5 locations to unlock"
                        ),
                        BadgeUiModel(
                            id = "3",
                            name = "Explorer",
                            imageUrl = "https://example.com/explorer.png",
                            isLocked = false,
                            progress = BadgeProgress.InProgress(currentProgress = 5, requiredProgressToUnlock = 10),
                            description = "Visit 5 locations to unlock"
                        ),
                        BadgeUiModel(
                            id = "4",
                            name = "Explorer",
                            imageUrl = "https://example.com/explorer.png",
                            isLocked = false,
                            progress = BadgeProgress.InProgress(currentProgress = 5, requiredProgressToUnlock = 10),
                            description = "Visit 5 locations to unlock"
                        ),
                        BadgeUiModel(
                            id = "5",
                            name = "Explorer",
                            imageUrl = "https://example.com/explorer.png",
                            isLocked = false,
                            progress = BadgeProgress.InProgress(currentProgress = 5, requiredProgressToUnlock = 10),
                            description = "Visit 5 locations to unlock"
                        )
                    )
                ),
                StatusListItem.YourBenefitsHeader,
                StatusListItem.FooterLinks,
                StatusListItem.MembershipStats(
                    memberSinceDate = "2021",
                    lifetimeSmiles = 1200
                )
            ),
            onLevelTrackerHelpClick = {},
            onAddPromoClick = {},
            onMissingSmilesClick = {},
            onScootersRewardsDetailsClick = {},
            onBenefitsLearnMoreClick = {},
            onBenefitRedeemRewardClick = {},
            onBadgesViewAllClick = {},
            onBadgeClick = {}
        )
    }
}
