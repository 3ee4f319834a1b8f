/*
 * Draws a fan of coloured wedges that spread from a point a quarter of the way down a full-width
 * canvas to its bottom edge. The bottom edge is stretched by 100dp on each side and split into one
 * equal segment per colour. Each wedge is a closed path from the shared centre to its segment,
 * drawn in list order while a running left bound moves right.
 */
package com.melvilor.ui.candyland.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.ui.common.composables.theme.ScootersTheme

@Composable
fun ColorArc(
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val colors = listOf(
        Color(0xFFFC5A4E),
        Color(0xFF62DEFE),
        Color(0xFFE49FD8),
        Color(0xFFF5F563),
        Color(0xFFFC5A4E)
    )
    Canvas(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The y value works out to a quarter of the height; for example, a height of 400 puts the
        // centre at y = 100.
        val center = Offset(
            x = size.width / 2,
            y = size.height - (size.height * .75f)
        )
        val translateOffset = with(density) {
            100.dp.toPx()
        }

        // Sections span past both canvas edges so the outer ones fan out beyond the view.
        var left = 0f - translateOffset
        val right = size.width + translateOffset
        val arcLength = right - left
        // Example: a 1000px-wide canvas at density 1 gives left -100, right 1100, arcLength 1200,
        // and five sections of 240px each.
        val sectionWidth = arcLength / colors.size

        colors.forEachIndexed { index, color ->
            val newLeft = left + sectionWidth
            val bottom = size.height
            val path = Path().apply {
                moveTo(center.x, center.y)
                // The first and last wedges also run out sideways at centre height, so the corners
                // beside the apex are filled.
                if (index == 0) {
                    lineTo(left, center.y)
                    lineTo(left, bottom)
                    lineTo(newLeft, bottom)
                } else if (index == colors.size - 1) {
                    lineTo(newLeft, center.y)
                    lineTo(newLeft, bottom)
                    lineTo(left, bottom)
                } else {
                    lineTo(left, bottom)
                    lineTo(newLeft, bottom)
                }
                close()
            }
            drawPath(
                path = path,
                color = color
            )
            // Each wedge starts where the previous one ended, so the sections tile without
            // overlap.
            left = newLeft
        }
    }
}

@Composable
@Preview
private fun ColorArcPreview() {
    ScootersTheme {
        ColorArc()
    }
}
