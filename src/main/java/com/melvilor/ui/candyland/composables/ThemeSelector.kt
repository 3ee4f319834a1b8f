/*
 * Shows the list of app themes as selectable cards inside one elevated card. Two built-in themes
 * are put ahead of the caller's unlockable theme states, and each entry becomes a ThemeCard. The
 * caller owns both the selection and the unlock flags. A tap only reports the tapped theme through
 * onThemeSelect, so the caller must pass a new selectedAppTheme for the highlight to move.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.candyland.models.UnlockableCandyLandThemeState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Nothing is remembered between compositions. If unlockableThemeStates also holds DEFAULT or
 * CANDY_LAND_DEFAULT, that theme shows twice, and both cards appear selected and share a test tag.
 */
@Composable
fun ThemeSelector(
    selectedAppTheme: AppTheme,
    unlockableThemeStates: PersistentList<UnlockableCandyLandThemeState>,
    onThemeSelect: (AppTheme) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The default themes are always unlocked and listed before the unlockable ones.
    val allThemeStates =
        listOf(
            UnlockableCandyLandThemeState(AppTheme.DEFAULT, unlocked = true),
            UnlockableCandyLandThemeState(AppTheme.CANDY_LAND_DEFAULT, unlocked = true),
        ) + unlockableThemeStates

    ElevatedCard(
        modifier = modifier,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
    ) {
        // There is no bottom padding because the spacer after the last card gives the bottom gap.
        Box(
            Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.surface)
                .padding(
                    start = Dimensions.contentMarginHorizontalDefault,
                    end = Dimensions.contentMarginHorizontalDefault,
                    top = 16.dp,
                ),
        ) {
            Column {
                // The test tags on these headers let UI tests find the section without matching
                // localized text.
                Text(
                    text = stringResource(R.string.themes),
                    modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.THEMES_SECTION_HEADER.identifier),
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.titleLargeBold,
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.theme_selector_description),
                    modifier = Modifier.testTag(ComposeTestTags.CandyLand.Text.THEMES_SECTION_DESCRIPTION.identifier),
                    color = ScootersTheme.colorScheme.onSurface,
                    style = ScootersTheme.typography.bodyMediumRegular,
                )
                Spacer(Modifier.height(16.dp))
                // Every card is composed at once, in list order, so the list length sets how many
                // cards render. In the preview that is two built-in plus four unlockable, so six
                // cards.
                for (candyLandTheme in allThemeStates) {
                    // A card is selected exactly when its theme equals selectedAppTheme.
                    val isThemeSelected = when (selectedAppTheme) {
                        candyLandTheme.theme -> true
                        else -> false
                    }

                    // The enum name serves as the test tag, so tests can find a card by theme. The
                    // click is passed whatever the lock state.
                    ThemeCard(
                        isLocked = !candyLandTheme.unlocked,
                        appTheme = candyLandTheme.theme,
                        isSelected = isThemeSelected,
                        onToggleClick = { onThemeSelect(candyLandTheme.theme) },
                        modifier = Modifier.testTag(candyLandTheme.theme.name),
                    )
                    // This spacer follows every card, the last one included.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
@PreviewLightDark
private fun ThemeSelectorPreview() {
    ScootersTheme {
        // The preview mixes two unlocked and two locked themes with DEFAULT selected, so the first
        // card shows as selected.
        ThemeSelector(
            selectedAppTheme = AppTheme.DEFAULT,
            unlockableThemeStates =
                persistentListOf(
                    UnlockableCandyLandThemeState(AppTheme.MR_MINT, true),
                    UnlockableCandyLandThemeState(AppTheme.QUEEN_FROSTINE, true),
                    UnlockableCandyLandThemeState(AppTheme.JOLLY, false),
                    UnlockableCandyLandThemeState(AppTheme.KING_CANDY, false),
                ),
            onThemeSelect = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
