/*
 * Renders one history row for smiles that have expired: a tinted icon, then a single text mixing a
 * bold count with regular-weight expiry wording. The description is built as an annotated string
 * before layout, so one Text node shows both styles. Every color, size and text style comes from
 * ScootersTheme, which must be present above this composable.
 */
package com.melvilor.ui.rewards.smileshistory.composables

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.smileshistory.models.SmilesHistoryListItem
import com.melvilor.utils.appendSpace
import com.melvilor.utils.format

@Composable
fun SmilesExpiredItem(
    item: SmilesHistoryListItem.SmilesExpiredItem,
    modifier: Modifier = Modifier,
) {
    // The annotated string is built during composition because pluralStringResource and
    // stringResource are composable calls and can only run here.
    val smilesExpiredDescription = buildAnnotatedString {
        withStyle(ScootersTheme.typography.bodyMediumBold.toSpanStyle()) {
            // item.smileCount is used twice: it picks the plural form and, after format(), fills
            // the placeholder. With 200, the form for that quantity is chosen and the formatted
            // 200 is inserted.
            append(
                pluralStringResource(
                    R.plurals.smiles_count_format,
                    item.smileCount,
                    item.smileCount.format(),
                )
            )
            // The space is added inside the bold span, so it stays bold and separates the count
            // from the regular-weight expiry text.
            appendSpace()
        }
        withStyle(ScootersTheme.typography.bodyMediumRegular.toSpanStyle()) {
            // item.expiredIn is inserted unchanged into the expired_in_format placeholder.
            append(stringResource(R.string.expired_in_format, item.expiredIn))
        }
    }

    // Top alignment keeps the icon level with the first line of text when the description wraps
    // onto several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.background)
            .semantics(mergeDescendants = true) {}
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 14.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the icon as decorative, so the merged semantics node
        // exposes only the description text.
        Icon(
            painter = painterResource(R.drawable.ic_rewards_state_default),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ScootersTheme.colorScheme.outlineVariant,
        )

        // This fixed 2dp gap is the only spacing between the icon and the text.
        Spacer(Modifier.width(2.dp))

        Text(
            text = smilesExpiredDescription,
            modifier = Modifier.testTag("smilesExpiredItemDescription"),
            color = ScootersTheme.colorScheme.outline,
        )
    }
}

@Preview
@Composable
private fun SmilesExpiredItemPreview() {
    ScootersTheme {
        // The preview uses a smile count of 200 and an empty expiry value.
        SmilesExpiredItem(item = SmilesHistoryListItem.SmilesExpiredItem(200, ""))
    }
}
