/*
 * Draws a pill-shaped row of buttons, one for each SmilesHistoryFilter entry, so the user can
 * choose the active history filter. The caller owns the selection: it passes selectedFilter in and
 * gets changes through onFilterChange, and the component keeps no state of its own. A tap only
 * reports a filter that differs from the current one, so tapping the active button does nothing.
 * Semantics mark the row as a selectable group and each button as a selected or unselected tab.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryFilter

@Composable
fun SmilesHistoryFilters(
    selectedFilter: SmilesHistoryFilter,
    onFilterChange: (SmilesHistoryFilter) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the 6dp inset shows the rounded background
    // around the buttons. IntrinsicSize.Max, together with fillMaxHeight on each button, gives
    // every button the height of the tallest one.
    Row(
        modifier = modifier
            .background(
                ScootersTheme.colorScheme.backgroundVariant,
                CircleShape
            )
            .padding(6.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .selectableGroup(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No spacer is added after the last filter of this list
        val filters = listOf(SmilesHistoryFilter.SMILES_EARNED, SmilesHistoryFilter.SMILES_REDEEMED)
        // The click lambda is remembered with the filter, the selection and the callback as keys,
        // so it is rebuilt whenever any of them changes and never checks against an old
        // selectedFilter.
        SmilesHistoryFilter.entries.forEach { filter ->
            val onClick = remember(filter, selectedFilter, onFilterChange) {
                { if (filter != selectedFilter) onFilterChange(filter) }
            }
            // weight(1f) gives each button an equal share of the width. The test tag is the enum
            // name, for example "SMILES_EARNED".
            PrimaryButton(
                onClick = onClick,
                text = stringResource(filter.nameResId),
                size = ButtonSize.SMALL,
                paddingValues = PaddingValues(horizontal = 18.dp, vertical = 7.dp),
                colors = if (selectedFilter == filter) {
                    // The selected button gets a single secondaryFill color, while unselected
                    // buttons use onPrimary together with the outline color.
                    PrimaryButtonDefaults.colors(SolidColor(ScootersTheme.colorScheme.secondaryFill))
                } else {
                    PrimaryButtonDefaults.colors(
                        SolidColor(ScootersTheme.colorScheme.onPrimary),
                        ScootersTheme.colorScheme.outline
                    )
                },
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .selectable(
                        selected = selectedFilter == filter,
                        onClick = onClick,
                        role = Role.Tab
                    )
                    .testTag(
                        tag = filter.name
                    )
            )

            // The check compares against SMILES_REDEEMED, the local list's last element, and every
            // other entry gets an 8dp gap after it.
            if (filter != filters.last()) Spacer(Modifier.width(8.dp))
        }
    }
}

/**
 * Renders the filters inside the theme with SMILES_EARNED selected and a no-op callback, so taps
 * never change the selection.
 */
@Composable
private fun SmilesHistoryTabsPreview() {
    ScootersTheme { SmilesHistoryFilters(SmilesHistoryFilter.SMILES_EARNED, {}) }
}
