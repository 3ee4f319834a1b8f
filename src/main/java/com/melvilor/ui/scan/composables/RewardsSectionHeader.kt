/*
 * Shows a rewards heading that states how many rewards the user has, followed by a fixed line of
 * fine print, stacked top-down and start-aligned in a Column that takes the caller's modifier.
 * Nothing is drawn at all when the count is zero or negative, so callers can place it without
 * checking the count first.
 */
package com.melvilor.ui.scan.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun RewardsSectionHeader(rewardCount: Int, modifier: Modifier = Modifier) {
    // Returning before the Column emits no layout, so a count of 0 or below takes up no space at
    // all rather than showing a heading with an empty or negative number.
    if (rewardCount <= 0) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The count is formatted into the string resource, so 5 fills the format's placeholder
        // with 5. The heading semantics let screen readers jump straight to this text, and the
        // test tag lets UI tests find it.
        Text(
            text = stringResource(R.string.your_rewards_format, rewardCount),
            modifier =
                Modifier
                    .semantics { heading() }
                    .testTag(ComposeTestTags.Scan.Text.YOUR_REWARDS_HEADER.identifier),
            color = ScootersTheme.colorScheme.onBackground,
            style = ScootersTheme.typography.labelLargeBold,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.rewards_qualifying_purchases_only),
            modifier =
                Modifier
                    .testTag(ComposeTestTags.Scan.Text.YOUR_REWARDS_DESCRIPTION.identifier),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            style = ScootersTheme.typography.bodySmallBold,
        )
    }
}

@PreviewWithBackground
@Composable
private fun RewardsSectionHeaderPreview() {
    ScootersTheme {
        RewardsSectionHeader(5)
    }
}
