/*
 * Shows a full-width, centered line of secondary-colored small bold text from a string resource on
 * the theme background, and adds a preview that wraps it in ScootersTheme. The padding comes after
 * the background in the modifier chain, so the background also fills the padded area.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun SmilesExpireReminder(
    modifier: Modifier = Modifier,
) {
    // Merging descendant semantics makes accessibility services treat the box and its text as one
    // node, and the test tag lets UI tests find that node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("smilesExpireReminder")
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {}
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.smiles_expire_after_6_months),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.bodySmallBold,
        )
    }
}

/**
 * ScootersTheme has to wrap the call because the composable reads colors, dimensions and
 * typography from it.
 */
@Preview
@Composable
private fun SmilesExpireReminderPreview() {
    ScootersTheme {
        SmilesExpireReminder()
    }
}
