/*
 * Renders a full-width section heading for the smiles history list. The title is uppercased and
 * drawn over the theme background, with theme horizontal margins and fixed top and bottom spacing.
 * The whole header is exposed to accessibility as one merged heading node, and the title carries a
 * test tag so UI tests can find it.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme

import androidx.compose.material3.Text

@Composable
fun SmilesHistorySectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = ScootersTheme.colorScheme.onSurface,
) {
    // The background comes before padding in the chain, so the fill also covers the padded area.
    // Semantics are set on the whole box, not just the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {
                // Marking the merged node as a heading lets screen readers jump between history
                // sections.
                heading()
            }
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 34.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 10.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Kotlin's uppercase() is locale-invariant, so "Today" always renders as "TODAY" whatever
        // the device language is.
        Text(
            text = title.uppercase(),
            modifier = Modifier.testTag("smileHistorySectionHeaderTitle"),
            color = titleColor,
            style = ScootersTheme.typography.labelMediumBold,
        )
    }
}

@Preview
@Composable
private fun SmilesHistorySectionHeaderPreview() {
    ScootersTheme {
        SmilesHistorySectionHeader(title = "Today")
    }
}
