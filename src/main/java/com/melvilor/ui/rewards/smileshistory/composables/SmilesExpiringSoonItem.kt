/*
 * Draws one row of the smiles history list for points that expire soon: a tinted icon beside a
 * column holding a bold, pluralized point count and a description line. The count is built once as
 * an annotated string styled with the theme's bold body typography, then passed to the first Text.
 * Both texts carry test tags so UI tests can find the count and the description separately.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.utils.format

@Composable
fun SmilesExpiringSoonItem(
    item: SmilesHistoryListItem.SmilesExpiringSoonItem,
    modifier: Modifier = Modifier
) {
    // The whole count string is wrapped in one span, so it takes the bold style while color still
    // comes from the Text that shows it.
    val smilePoints = buildAnnotatedString {
        withStyle(
            ScootersTheme.typography.bodyMediumBold.toSpanStyle()
        ) {
            // smileCount picks the plural form and its formatted value fills the placeholder, so
            // in English a count of 1 uses the singular form and 5 uses the plural.
            append(
                pluralStringResource(
                    R.plurals.smiles_count_format,
                    item.smileCount,
                    item.smileCount.format()
                )
            )
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {}
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon has a null description because the texts beside it already carry the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_rewards_state_default),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = ScootersTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(2.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This text keeps its color outside the annotated span, so only font styling comes
            // from smilePoints.
            Text(
                modifier = Modifier.testTag(
                    tag = ComposeTestTags.Rewards.SmilesHistory.SmilesExpiringSoon
                        .SMILES_EXPIRING_COUNT.identifier,
                ),
                text = smilePoints,
                color = ScootersTheme.colorScheme.onSurface,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                modifier = Modifier.testTag(
                    tag = ComposeTestTags.Rewards.SmilesHistory.SmilesExpiringSoon
                        .SMILES_EXPIRING_DESCRIPTION.identifier,
                ),
                text = item.description,
                color = ScootersTheme.colorScheme.primary,
                style = ScootersTheme.typography.bodySmallBold
            )
        }
    }
}

@Preview
@Composable
private fun SmilesExpiringSoonItemPreview() {
        ScootersTheme {
        }
}
