/*
 * Lays out a full-width tappable row, with the theme's default horizontal margin and 20 dp of
 * vertical padding, and the title and optional icon pushed to opposite ends.
 */
package com.melvilor.ui.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

/**
 * A full-width tappable row: the title, and the icon (if any) at its end.
 */
@Composable
fun RowActionItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
) {
    // clickable comes before padding, so the ripple and the tap area also cover the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                vertical = 20.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the icon does not use. A long title wraps
        // rather than pushing the icon off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = ScootersTheme.typography.bodyMediumRegular,
            color = ScootersTheme.colorScheme.onBackground,
        )
        if (icon != null) {
            // The icon is decorative: it has no description and the same onBackground tint as the
            // title.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = ScootersTheme.colorScheme.onBackground,
            )
        }
    }
}
