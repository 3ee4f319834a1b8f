/*
 * Builds a Compose shape that fills its bounds from a straight top edge down to a bottom edge that
 * bows outward in a quadratic curve. The curve's depth is given in Dp and converted to pixels.
 */
package com.melvilor.ui.common.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun bottomArcShape(arcHeight: Dp): Shape {
    // Converting with the current density means the remember key changes when either the Dp value
    // or the density changes.
    val arcHeightInPx = with(LocalDensity.current) { arcHeight.toPx() }

    // Keep the same builder while the arc height is unchanged
    val builder = remember<Path.(Size, LayoutDirection) -> Unit>(arcHeightInPx) {
        { size, _ ->
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height - arcHeightInPx)
            // The control point sits arcHeight below the bounds, so the curve's midpoint lands
            // exactly on size.height. For example, with height 100 and arc 10, the sides stop at
            // 90 and the centre reaches 0.25·90+0.5·110+0.25·90=100.
            quadraticTo(size.width / 2f, size.height + arcHeightInPx, 0f, size.height - arcHeightInPx)
            close()
        }
    }

    return GenericShape(builder)
}
