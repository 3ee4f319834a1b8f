/*
 * Renders a full-width label that heads a section of the smiles history list, showing the title in
 * uppercase over the theme background. The caller's modifier is applied first, so any size or
 * padding it adds sits outside the background fill. The padding uses the default horizontal
 * content margin and leaves more space above the text than below.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SmilesHistorySectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    titleColor: Color = ScootersTheme.colorScheme.onSurface,
) {
    // The background is applied before the padding, so the fill also covers the 34dp top and 10dp
    // bottom spacing.
    Box(
        modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            // Read the header as a single accessibility node
            .semantics(mergeDescendants = true) { }
            .padding(
                start = Dimensions.contentMarginHorizontalDefault,
                top = 34.dp,
                end = Dimensions.contentMarginHorizontalDefault,
                bottom = 10.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = title.uppercase(),
            color = titleColor,
            style = ScootersTheme.typography.labelMediumBold,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SmilesHistorySectionHeaderPreview() {
    ScootersTheme {
        // The preview is wrapped in ScootersTheme so that the header's colour scheme and
        // typography lookups resolve.
        SmilesHistorySectionHeader(title = "RECENT ACTIVITIES")
    }
}
