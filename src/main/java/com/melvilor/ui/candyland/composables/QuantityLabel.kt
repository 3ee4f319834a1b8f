/*
 * Draws a small rounded chip: a 12dp icon, a 4dp gap, then one text run that shows the quantity
 * and the label. Both spans use the same labelSmallRegular style and differ only in color: primary
 * for the number, onSurface for the text. The whole annotated string is upper-cased after it is
 * built, and each span keeps its style. All typography and colors are read from ScootersTheme, so
 * the label must be called inside that theme.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.appendSpace

@Composable
fun QuantityLabel(
    icon: Painter,
    quantity: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    // Quantity in the primary color, followed by the label text, all upper-cased
    val labelText = buildAnnotatedString {
        withStyle(
            ScootersTheme.typography.labelSmallRegular
                .copy(color = ScootersTheme.colorScheme.primary)
                .toSpanStyle()
        ) {
            // The number is shown as plain toString with no grouping or sign handling, so 1200
            // shows as "1200" and -3 shows as "-3".
            append(quantity.toString())
        }
        appendSpace()
        withStyle(
            ScootersTheme.typography.labelSmallRegular
                .copy(color = ScootersTheme.colorScheme.onSurface)
                .toSpanStyle()
        ) {
            append(text)
        }
    }.toUpperCase()
    // Order matters here: clip comes before background so the surface fill gets the rounded 4dp
    // corners, and padding comes after background so the 6dp inset is filled too.
    Row (
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ScootersTheme.colorScheme.surface)
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and announce only
        // the label text.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The offset moves the text up 2dp when drawn but leaves the Row's measured height and
        // alignment unchanged.
        Text(
            text = labelText,
            modifier = Modifier.offset(y = (-2).dp),
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
private fun QuantityLabelPreview() {
    ScootersTheme {
        // With these values the chip reads "24 COFFEES", with "24" in the primary color.
        QuantityLabel(
            icon = painterResource(id = R.drawable.ic_coffee),
            quantity = 24,
            text = "coffees"
        )
    }
}
