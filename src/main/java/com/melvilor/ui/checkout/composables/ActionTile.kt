/*
 * Draws a rounded, elevated Material 3 card across the full width. Inside is one row: an optional
 * image with a 16 dp gap, then the text in the theme's headline style. The card itself takes the
 * click, so the whole surface, padding included, is the tap target.
 */
package com.melvilor.ui.checkout.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * A tappable tile in the style of the payment method tiles, showing [text] after the [icon], if
 * any.
 */
@Composable
fun ActionTile(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
) {
    // The caller's modifier comes before fillMaxWidth. Callers can add padding or offsets, and the
    // card still takes all the width that is left.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(size = 16.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = ScootersTheme.colorScheme.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 3.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With no icon, neither the image nor the spacer is drawn, so the text starts right at
            // the 16 dp padding.
            if (icon != null) {
                // A null contentDescription makes accessibility services skip the image, so only
                // the text is read.
                Image(painter = icon, contentDescription = null)
                Spacer(modifier = Modifier.width(16.dp))
            }
            Text(
                text = text,
                style = ScootersTheme.typography.headlineSmallRegular,
                color = ScootersTheme.colorScheme.onSurface,
            )
        }
    }
}
