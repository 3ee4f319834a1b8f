/*
 * Renders a full-width, centred message inside a rounded, tinted card for a deals section that has
 * nothing to show. The outer Box sets the horizontal margin, rounds the corners and merges
 * semantics so screen readers announce the message once. The inner Text draws the tint and the
 * inner padding.
 */
package com.melvilor.ui.rewards.dealstab.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
internal fun DealsSectionEmptyState(text: String, modifier: Modifier = Modifier) {
    // Padding comes before clip, so the horizontal margin stays outside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
            .clip(RoundedCornerShape(10.dp))
            // Merge the content into a single accessibility node
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart
    ) {
        // The background is set before padding(16.dp), so the tint fills the padded area, and the
        // parent's clip rounds its corners.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .background(ScootersTheme.colorScheme.backgroundVariant)
                .padding(16.dp),
            color = ScootersTheme.colorScheme.onBackgroundSecondary,
            textAlign = TextAlign.Center,
            style = ScootersTheme.typography.labelSmallRegular
        )
    }
}

@Preview
@Composable
private fun DealsSectionEmptyStatePreview() {
    ScootersTheme {
        DealsSectionEmptyState(
            text = "No offers available at this time."
        )
    }
}
