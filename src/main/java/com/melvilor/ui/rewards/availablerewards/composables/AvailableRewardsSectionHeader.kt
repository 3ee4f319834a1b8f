/*
 * Draws a full-width, themed section heading for the available rewards list, plus a preview of it.
 * The caller's text is uppercased inside a padded Box that paints the surface color and reports
 * itself as a single accessibility heading.
 */
package com.melvilor.ui.rewards.availablerewards.composables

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
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun AvailableRewardsSectionHeader(text: String, modifier: Modifier = Modifier) {
    // Background and semantics come before padding, so the color fills the padded area and the
    // merged heading node spans the whole box, not just the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(ScootersTheme.colorScheme.surface)
            .semantics(mergeDescendants = true) {
                heading()
            }
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = 26.dp,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                bottom = 10.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Tests that find this tag see the uppercased string, not the text as passed in.
        Text(
            text = text.uppercase(),
            modifier = Modifier.testTag("availableRewardsSectionHeader"),
            style = ScootersTheme.typography.labelMediumBold,
            color = ScootersTheme.colorScheme.onSecondaryContainer
        )
    }
}

@Preview
@Composable
private fun AvailableRewardsSectionHeaderPreview() {
    ScootersTheme {
        // Wrapped in ScootersTheme because the header reads its colors, typography and margins
        // from it.
        AvailableRewardsSectionHeader(text = stringResource(R.string.you_earned_it))
    }
}
