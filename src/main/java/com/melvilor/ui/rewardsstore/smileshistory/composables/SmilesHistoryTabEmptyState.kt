/*
 * Shows a centred placeholder for an empty history tab. It stacks a tinted 54dp history icon, a
 * bold title and a secondary-coloured description from the top down, with gaps of 12dp and 8dp
 * between them. The caller supplies both strings, so one component serves any tab that has no
 * entries.
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SmilesHistoryTabEmptyState(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The positional arguments are the vertical arrangement and then the horizontal alignment.
    // Children stack from the top, and each child is centred within the full width.
    Column(
        modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_rewards_history_line_item),
            contentDescription = null,
            modifier = Modifier.size(54.dp),
            tint = ScootersTheme.colorScheme.outlineVariant,
        )
        Spacer(Modifier.height(12.dp))
        // TextAlign.Center centres each wrapped line inside the text's own bounds, while the
        // column alignment centres the whole text block.
        Text(
            text = title,
            style = ScootersTheme.typography.headlineMediumBold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = description,
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.bodyLargeRegular,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SmilesHistoryTabEmptyStatePreview() {
    ScootersTheme {
        // Both texts are sample strings, used only to show line wrapping and spacing in the design
        // preview.
        SmilesHistoryTabEmptyState(
            title = "No activities yet",
            description = "Your activities will show up here.",
        )
    }
}
