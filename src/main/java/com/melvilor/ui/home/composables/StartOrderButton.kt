/*
 * Draws the full-width primary button that starts an order. It is tagged for UI tests, its label
 * is uppercased, and it is filled with a horizontal gradient between two theme colors.
 */
package com.melvilor.ui.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun StartOrderButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. wrapContentHeight(unbounded = true) lets the button keep its
    // own height even when the parent's max height is smaller. Padding comes after fillMaxWidth,
    // so the horizontal margin insets the button inside the full width instead of adding to it.
    PrimaryButton(
        modifier = modifier
            .testTag(ComposeTestTags.Home.Button.START_ORDER.identifier)
            .wrapContentHeight(unbounded = true)
            .fillMaxWidth()
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
        onClick = onClick,
        text = stringResource(id = R.string.start_order).uppercase(),
        colors = PrimaryButtonDefaults.colors(
            containerBrush = Brush.horizontalGradient(
                listOf(
                    ScootersTheme.colorScheme.surfaceGradient01_1of2,
                    ScootersTheme.colorScheme.surfaceGradient01_2of2
                )
            )
        )
    )
}

/**
 * showBackground draws a backdrop behind the button in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun StartOrderButtonPreview() {
    ScootersTheme {
        StartOrderButton(
            onClick = {},
        )
    }
}
