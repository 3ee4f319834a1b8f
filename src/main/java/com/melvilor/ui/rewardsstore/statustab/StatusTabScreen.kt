/*
 * Renders the rewards store status tab from the view model's uiState. StatusTabScreen shows a
 * progress indicator while loading, the tier list on success, or an error view whose retry calls
 * the view model's fetchData. StatusTabScreenContent turns each StatusTierListItem into a card in
 * a lazy column: InactiveTier for past and future tiers, CurrentTierCard for the current one. The
 * list ends with a footer holding a divider and the bottom action items. The four click callbacks
 * pass straight from the caller to the child composables, and the file keeps no state of its own.
 */
package com.melvilor.ui.rewardsstore.statustab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.data.models.DataState
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.composables.BottomActionItems
import com.melvilor.ui.rewardsstore.statustab.composables.CurrentTierCard
import com.melvilor.ui.rewardsstore.statustab.composables.InactiveTier
import com.melvilor.ui.rewardsstore.statustab.models.StatusTier
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem

/**
 * Chooses what to draw from the view model's DataState. The caller's modifier reaches only the
 * success content, so the loading and error views ignore it.
 */
@Composable
fun StatusTabScreen(
    onViewHistoryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: StatusTabViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED. Reading .value here makes this
    // composable recompose each time the view model emits a new state.
    val initialUiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // Any DataState subtype other than Loading, Success or Error falls to the else branch and
    // draws nothing.
    when (initialUiState) {
        is DataState.Loading -> {
            ScootersProgressIndicator()
        }

        is DataState.Success -> {
            // On success the list items come straight from the state's data, with no filtering or
            // reordering.
            StatusTabScreenContent(
                listItems = initialUiState.data,
                onViewHistoryClick = onViewHistoryClick,
                onAddPromoClick = onAddPromoClick,
                onMissingSmilesClick = onMissingSmilesClick,
                onHowSmilesWorkClick = onHowSmilesWorkClick,
                modifier = modifier
            )
        }

        is DataState.Error -> {
            // The error view gets fetchData as a bound reference, so a retry calls fetchData on
            // this same view model instance.
            ScootersError(viewModel::fetchData)
        }

        else -> Unit
    }
}

/**
 * Takes a ready-made list and callbacks with no view model, so previews can call it directly with
 * sample data.
 */
@Composable
fun StatusTabScreenContent(
    listItems: List<StatusTierListItem>,
    onViewHistoryClick: () -> Unit,
    onAddPromoClick: () -> Unit,
    onMissingSmilesClick: () -> Unit,
    onHowSmilesWorkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and the surface background and fillMaxSize are added
    // after it. The top padding of 32 dp is added only before the first item, not between items.
    LazyColumn(
        modifier = modifier
            .background(color = ScootersTheme.colorScheme.surface)
            .fillMaxSize(),
        contentPadding = PaddingValues(top = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Items are keyed by position because no key is given. Entries of any other
        // StatusTierListItem subtype skip the when and still get the trailing spacer.
        items(listItems) { itemData ->
            when (itemData) {
                is StatusTierListItem.PastTier -> {
                    // Past and future tiers share InactiveTier and are told apart by
                    // isLocked, plus the hint for future tiers.
                    InactiveTier(
                        tier = itemData.tier,
                        tierName = itemData.tierName,
                        benefits = itemData.benefits,
                        isLocked = false,
                        modifier = Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                    )
                }

                is StatusTierListItem.CurrentTier -> {
                    // Only the current tier card receives onViewHistoryClick. The smilesEarned and
                    // smilesEarnedMax values go through unchanged, for example 8 and 10 in the
                    // previews.
                    CurrentTierCard(
                        tier = itemData.tier,
                        tierName = itemData.tierName,
                        smilesEarned = itemData.smilesEarned,
                        smilesEarnedMax = itemData.smilesEarnedMax,
                        onViewSmilesHistoryClick = onViewHistoryClick,
                        benefits = itemData.benefits,
                        modifier = Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault)
                    )
                }

                is StatusTierListItem.FutureTier -> {
                    // Only future tiers pass tierNameSubText as the unlocked hint; past tiers
                    // leave tierNameSubText at its default.
                    InactiveTier(
                        tier = itemData.tier,
                        tierName = itemData.tierName,
                        benefits = itemData.benefits,
                        isLocked = true,
                        modifier = Modifier.padding(horizontal = Dimensions.contentMarginHorizontalDefault),
                        tierNameSubText = itemData.tierNameSubText,
                    )
                }

                else -> Unit
            }

            // This spacer follows every entry, the last tier included, so 32 dp always separates
            // the final tier from the footer divider. With an empty list only the footer is shown.
            Spacer(Modifier.height(32.dp))
        }
        // The divider, spacer and action items sit in one lazy item, so they are composed and
        // scrolled as a single unit after all tiers.
        item {
            // The 8 dp height together with a background of the same color as the line makes the
            // divider read as an 8 dp band rather than a thin rule.
            HorizontalDivider(
                modifier = Modifier
                    .height(8.dp)
                    .background(
                        color = ScootersTheme.colorScheme.backgroundVariant
                    ),
                color = ScootersTheme.colorScheme.backgroundVariant
            )
            // Adds 24 dp of space between the divider band and the action items.
            Spacer(Modifier.height(24.dp))

            // Receives three of the four callbacks. The view history callback is used only by the
            // current tier card.
            BottomActionItems(
                onAddPromoClick = onAddPromoClick,
                onHowSmilesWorkClick = onHowSmilesWorkClick,
                onMissingSmilesClick = onMissingSmilesClick
            )
        }
    }
}

/**
 * The stacked preview annotations render this sample across font scales, dynamic color schemes and
 * several screen sizes.
 */
@Composable
@Preview(name = "Expanded")
@PreviewFontScale
@PreviewDynamicColors
@PreviewScreenSizes
private fun StatusTabScreenScooterDoodlePreview() {
    ScootersTheme {
        StatusTabScreenContent(
            listItems = buildList {
                // PastTier arguments run in the order tier, name, benefits. Here the benefits are
                // three copies of the same perk string.
                add(StatusTierListItem.PastTier(StatusTier.SCOOTER_DOODLE, "Dreamer", List(3) { "Skip line" }))
                add(StatusTierListItem.PastTier(StatusTier.SCOOTER_DOODLE, "Roller", List(3) { "Skip line" }))
                // The current tier shows 8 of 10 smiles earned with eight benefits, so the card
                // draws a partly filled progress state.
                add(
                    StatusTierListItem.CurrentTier(
                        StatusTier.CARAMELICIOUS,
                        "Cruiser",
                        8,
                        10,
                        listOf(
                            "Skip line",
                            "Perk 2",
                            "Perk 3",
                            "Skip line",
                            "Perk 5",
                            "Perk 6",
                            "Perk 7",
                            "Perk 8"
                        )
                    )
                )
                // The future tier passes null as its sub text, so the preview shows a locked tier
                // with no hint and a longer benefit list of eleven entries.
                add(
                    StatusTierListItem.FutureTier(
                        StatusTier.CARAMELICIOUS,
                        "Driver",
                        null,
                        listOf(
                            "Skip line",
                            "Perk 2",
                            "Perk 3",
                            "Skip line",
                            "Perk 5",
                            "Perk 6",
                            "Perk 7",
                            "Perk 8",
                            "Repping",
                            "Apparel",
                            "Promoting"
                        )
                    )
                )
            },
            onViewHistoryClick = { },
            onAddPromoClick = { },
            onMissingSmilesClick = { },
            onHowSmilesWorkClick = { }
        )
    }
}

/**
 * Builds the same sample list as the preview above, under the same preview annotations.
 */
@Composable
@Preview(name = "Expanded")
@PreviewFontScale
@PreviewDynamicColors
@PreviewScreenSizes
private fun StatusTabScreenCarameliciousPreview() {
    ScootersTheme {
        // Calls the content composable directly with no-op callbacks, so the preview needs no view
        // model or Hilt graph.
        StatusTabScreenContent(
            listItems = buildList {
                add(StatusTierListItem.PastTier(StatusTier.SCOOTER_DOODLE, "Dreamer", List(3) { "Skip line" }))
                add(StatusTierListItem.PastTier(StatusTier.SCOOTER_DOODLE, "Roller", List(3) { "Skip line" }))
                add(
                    StatusTierListItem.CurrentTier(
                        StatusTier.CARAMELICIOUS,
                        "Cruiser",
                        8,
                        10,
                        listOf(
                            "Skip line",
                            "Perk 2",
                            "Perk 3",
                            "Skip line",
                            "Perk 5",
                            "Perk 6",
                            "Perk 7",
                            "Perk 8"
                        )
                    )
                )
                // As in the preview above, this future tier has a null sub text, so the locked
                // card shows no hint line.
                add(
                    StatusTierListItem.FutureTier(
                        StatusTier.CARAMELICIOUS,
                        "Driver",
                        null,
                        listOf(
                            "Skip line",
                            "Perk 2",
                            "Perk 3",
                            "Skip line",
                            "Perk 5",
                            "Perk 6",
                            "Perk 7",
                            "Perk 8",
                            "Repping",
                            "Apparel",
                            "Promoting"
                        )
                    )
                )
            },
            onViewHistoryClick = { },
            onAddPromoClick = { },
            onMissingSmilesClick = { },
            onHowSmilesWorkClick = { }
        )
    }
}
