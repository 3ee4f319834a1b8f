/*
 * Draws a full-width section label in uppercase on the theme's surface color, with a preview that
 * renders it inside the app theme. The box pads the label with the default horizontal content
 * margin, plus 26dp above and 10dp below, and pins it to the top start.
 */
package com.melvilor.ui.rewardsstore.availablerewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * The caller's modifier comes first in the chain, so the built-in width, background, semantics and
 * padding are applied after it.
 */
@Composable
fun AvailableRewardsSectionHeader(
    text: String,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .background(color = ScootersTheme.colorScheme.surface)
        // Merge the header's children into a single accessibility node
        .semantics(mergeDescendants = true) { }
        .padding(
            start = Dimensions.contentMarginHorizontalDefault,
            top = 26.dp,
            end = Dimensions.contentMarginHorizontalDefault,
            bottom = 10.dp
        ),
    contentAlignment = Alignment.TopStart
) {
    // Kotlin's uppercase() is locale-invariant, so "You earned it" shows as "YOU EARNED IT" on
    // every device.
    Text(
        text = text.uppercase(),
        color = ScootersTheme.colorScheme.onSecondaryContainer,
        style = ScootersTheme.typography.labelMediumBold
    )
}

/**
 * Wrapping the preview in ScootersTheme supplies the colors and typography the header reads.
 */
@Composable
@Preview
private fun AvailableRewardsSectionHeaderPreview() = ScootersTheme {
    AvailableRewardsSectionHeader(text = stringResource(R.string.you_earned_it))
}
