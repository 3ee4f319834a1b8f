/*
 * Shows a centered placeholder for a smiles history tab that has no entries. It stacks a tinted
 * decorative icon, a bold title and a secondary-colored description from the top, with fixed gaps
 * between them. The caller supplies both strings. The column fills the width and centers its
 * children horizontally, while any vertical placement is left to the modifier passed in.
 */
package com.melvilor.ui.rewards.smileshistory.composables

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
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes the icon decorative, so screen readers skip it and
        // announce only the two texts.
        Icon(
            painter = painterResource(R.drawable.ic_rewards_state_default),
            contentDescription = null,
            modifier = Modifier.size(54.dp),
            tint = ScootersTheme.colorScheme.outlineVariant,
        )

        // The gap is 12dp between the icon and the title, and 8dp between the title and the
        // description.
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = title,
            style = ScootersTheme.typography.headlineMediumBold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The secondary color ranks the description below the title, and center alignment keeps
        // wrapped lines centered under the icon.
        Text(
            text = description,
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.bodyLargeRegular,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun SmilesHistoryTabEmptyStatePreview() {
    ScootersTheme {
        SmilesHistoryTabEmptyState(
            title = "No history yet",
            description = "Your smiles history will show up here.",
        )
    }
}
