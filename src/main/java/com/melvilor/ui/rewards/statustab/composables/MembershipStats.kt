/*
 * Renders a full-width tinted strip with two bold labels: the membership start date and the
 * lifetime smile count. Each is substituted into a string resource and tagged for UI tests. A
 * FlowRow places them at opposite ends and wraps the second label below the first when both don't
 * fit on one line.
 */
package com.melvilor.ui.rewards.statustab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.statustab.models.StatusListItem
import com.melvilor.utils.format

import kotlinx.datetime.LocalDate

@Composable
fun MembershipStats(membershipStats: StatusListItem.MembershipStats, modifier: Modifier = Modifier) {
    // Modifier order matters: background comes before padding, so the tint covers the 16dp inset.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.backgroundVariant)
            .testTag("membershipStats")
            // Read both stats as a single accessibility node
            .semantics(mergeDescendants = true) {}
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f, fill = false) caps each label at an equal share of the line without
        // stretching it, so SpaceBetween can still push short labels apart.
        Text(
            text = stringResource(R.string.member_since_format, membershipStats.memberSinceDate),
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag(ComposeTestTags.Rewards.StatusTab.Text.MEMBER_SINCE.identifier),
            style = ScootersTheme.typography.bodySmallBold,
            color = ScootersTheme.colorScheme.onSurface
        )
        // The count goes through format() before substitution, and TextAlign.End keeps it flush
        // right if it wraps within its share.
        Text(
            text = stringResource(R.string.lifetime_smiles_format, membershipStats.lifetimeSmiles.format()),
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag(ComposeTestTags.Rewards.StatusTab.Text.LIFETIME_SMILES.identifier),
            style = ScootersTheme.typography.bodySmallBold,
            textAlign = TextAlign.End,
            color = ScootersTheme.colorScheme.onSurface
        )
    }
}

/**
 * Sample data uses a preformatted date string and a four-digit count, rendered inside the app
 * theme and a Surface.
 */
@Composable
private fun MembershipStatsPreview() {
    ScootersTheme {
        Surface {
            MembershipStats(
                membershipStats = StatusListItem.MembershipStats(
                    memberSinceDate = "05/03/22",
                    lifetimeSmiles = 1098
                )
            )
        }
    }
}
