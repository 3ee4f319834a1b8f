/*
 * Mirrors the bottom arc shape: it fills from a straight bottom edge up to a top edge that bulges
 * upward in a quadratic curve whose depth is given in Dp.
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
fun topArcShape(arcHeight: Dp): Shape {
    val arcHeightInPx = with(LocalDensity.current) { arcHeight.toPx() }

    // Keep the same builder while the arc height is unchanged
    val builder = remember<Path.(Size, LayoutDirection) -> Unit>(arcHeightInPx) {
        { size, _ ->
            moveTo(0f, size.height)
            lineTo(size.width, size.height)
            lineTo(size.width, arcHeightInPx)
            // The control point at -arcHeight puts the curve's midpoint exactly at y=0. For
            // example, with arc 10 the sides begin at y=10, and the centre reaches
            // 0.25·10+0.5·(-10)+0.25·10=0, touching the top edge.
            quadraticTo(size.width / 2f, -arcHeightInPx, 0f, arcHeightInPx)
            close()
        }
    }

    return GenericShape(builder)
}
