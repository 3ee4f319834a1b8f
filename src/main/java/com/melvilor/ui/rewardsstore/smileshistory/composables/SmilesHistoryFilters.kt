/*
 * Renders a pill-shaped segmented control with one button per SmilesHistoryFilter entry and
 * highlights the one equal to selectedFilter. The caller holds the state: tapping an unselected
 * tab reports it through onFilterChange, and the highlight moves only once the caller passes the
 * new selection back in. A light/dark preview shows it with SMILES_EARNED selected.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryFilter

@Composable
fun SmilesHistoryFilters(
    selectedFilter: SmilesHistoryFilter,
    onFilterChange: (SmilesHistoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max height lets each button's fillMaxHeight match the tallest label, so tabs
    // with wrapped text stay the same height. selectableGroup groups the tabs for accessibility.
    Row(
        modifier = modifier
            .background(ScootersTheme.colorScheme.backgroundVariant, CircleShape)
            .padding(6.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This list is only used to find the final tab for spacer placement; the buttons
        // themselves come from entries.
        val allTabs = listOf(SmilesHistoryFilter.SMILES_EARNED, SmilesHistoryFilter.SMILES_REDEEMED)

        // Each entry gets an equal share of the row width through weight(1f).
        SmilesHistoryFilter.entries.forEach { tabOption ->
            PrimaryButton(
                text = stringResource(tabOption.nameResId),
                onClick = {
                    if (selectedFilter != tabOption) {
                        // Tapping the tab that is already selected does nothing, so the caller
                        // only sees real changes.
                        onFilterChange(tabOption)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    // Only supplies tab semantics; the button handles the click.
                    .selectable(
                        selected = selectedFilter == tabOption,
                        role = Role.Tab,
                        onClick = {},
                    ),
                size = ButtonSize.SMALL,
                colors =
                if (selectedFilter == tabOption) {
                    // The selected tab is filled with secondaryFill.
                    PrimaryButtonDefaults.colors(
                        SolidColor(ScootersTheme.colorScheme.secondaryFill),
                    )
                } else {
                    // An unselected tab uses an onPrimary fill, with outline passed as the second
                    // colour argument.
                    PrimaryButtonDefaults.colors(
                        SolidColor(ScootersTheme.colorScheme.onPrimary),
                        ScootersTheme.colorScheme.outline,
                    )
                },
                paddingValues = PaddingValues(horizontal = 18.dp, vertical = 7.dp),
            )
            // An 8 dp gap follows every tab except SMILES_REDEEMED, the last of allTabs, so no
            // trailing space is left at the end of the row.
            if (tabOption != allTabs.last()) Spacer(Modifier.width(8.dp))
        }
    }
}

@Suppress("UnusedPrivateMember")
@Composable
@PreviewLightDark
private fun SmilesHistoryTabsPreview() {
    // The theme and Surface wrapper gives the ScootersTheme.colorScheme lookups a theme to read
    // from.
    ScootersTheme {
        Surface {
            SmilesHistoryFilters(
                selectedFilter = SmilesHistoryFilter.SMILES_EARNED,
                onFilterChange = { },
            )
        }
    }
}
