/*
 * Renders a full-width tappable row that expands or collapses the expiring-soon smiles section,
 * switching its label, its accessibility click label and its arrow icon on one expanded flag. No
 * state is held here: the caller owns the flag and must flip it in onClick, or the row will not
 * change. A preview shows the row for each value the boolean provider supplies.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider

@Composable
fun ToggleSmilesExpiringSoonView(
    isSmilesExpiringSoonSectionExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so it wraps everything. Clickable sits before padding, so
    // the whole padded area takes taps, and the background covers the padding too.
    Row(
        modifier = modifier
            .testTag(ComposeTestTags.Rewards.SmilesHistory.SmilesExpiringSoon.TOGGLE_BUTTON.identifier)
            .fillMaxWidth()
            .background(color = ScootersTheme.colorScheme.background)
            .clickable(
                onClickLabel = when {
                    // This label names what a tap will do, not the current state: "collapse" when
                    // expanded, "expand" when collapsed. Merging descendants below lets a screen
                    // reader announce the text and this action as one element.
                    isSmilesExpiringSoonSectionExpanded -> stringResource(id = R.string.collapse)
                    else -> stringResource(id = R.string.expand)
                },
                onClick = onClick
            )
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 16.dp
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = when {
                isSmilesExpiringSoonSectionExpanded -> stringResource(id = R.string.view_less)
                else -> stringResource(id = R.string.view_more)
            },
            color = ScootersTheme.colorScheme.onSecondaryContainer,
            style = ScootersTheme.typography.titleSmallBold
        )
        // Keeps a 4dp gap between the label and the arrow.
        Spacer(Modifier.width(4.dp))
        // The arrow points up when expanded and down when collapsed. It has no content description
        // because the text already says the same thing.
        Icon(
            painter = painterResource(
                id = when {
                    isSmilesExpiringSoonSectionExpanded -> R.drawable.ic_keyboard_arrow_up
                    else -> R.drawable.ic_keyboard_arrow_down
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.outlineSecondary
        )
    }
}

@Preview
@Composable
private fun ToggleSmilesExpiringSoonViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSmilesExpiringSoonSectionExpanded: Boolean
) {
    // The row reads its colours, dimensions and typography from ScootersTheme, so the preview has
    // to be wrapped in it.
    ScootersTheme {
        ToggleSmilesExpiringSoonView(
            isSmilesExpiringSoonSectionExpanded = isSmilesExpiringSoonSectionExpanded,
            onClick = {}
        )
    }
}
