/*
 * Draws one history row for an expired smiles entry: a small icon, then one text built from two
 * styled spans. The count is formatted into a bold span with a trailing space, and the expiry
 * value goes into a regular-weight span. The row spans the full width, merges its children for
 * accessibility, and aligns the icon and text to the top. The preview passes a count of 24 and the
 * string "09/27/24".
 */
package com.melvilor.ui.rewardsstore.smileshistory.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewardsstore.smileshistory.models.SmilesHistoryListItem
import com.melvilor.utils.appendSpace

@Composable
fun SmilesExpiredItem(item: SmilesHistoryListItem.SmilesExpiredItem, modifier: Modifier = Modifier) {
    // Both spans go into one AnnotatedString, so a single Text draws them and wraps them as one
    // paragraph.
    val text = buildAnnotatedString {
        withStyle(ScootersTheme.typography.bodyMediumBold.toSpanStyle()) {
            // With the preview item, 24 fills the smiles_format string, and the result is bold.
            append(stringResource(id = R.string.smiles_format, item.smileCount))
            // The separating space sits inside the bold span, before the regular span begins.
            appendSpace()
        }
        withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
            // expiredAt is inserted as given, such as "09/27/24", with no date formatting here.
            append(stringResource(id = R.string.expired_format, item.expiredAt))
        }
    }

    // Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = ScootersTheme.colorScheme.background)
                // Merged so accessibility services read the row as one element
                .semantics(mergeDescendants = true) {}
                .padding(horizontal = Dimensions.contentMarginHorizontalDefault, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so accessibility services read only the merged text.
        Icon(
            painter = painterResource(R.drawable.ic_rewards_history_line_item),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.outlineVariant,
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(text = text, color = ScootersTheme.colorScheme.outline)
    }
}

@Composable
private fun SmilesExpiredItemPreview() {
    ScootersTheme {
        SmilesExpiredItem(
            item = SmilesHistoryListItem.SmilesExpiredItem(24, "09/27/24")
        )
    }
}
