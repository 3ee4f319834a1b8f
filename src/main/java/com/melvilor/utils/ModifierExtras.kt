/*
 * Compose Modifier extensions that add a modifier only when a condition holds or a value is
 * non-null, swallow taps, pad content away from system bars and display cutouts, and draw a border
 * on chosen sides only. Each one returns a chain built on the receiver, so it combines with other
 * modifiers in the usual left-to-right order.
 */
package com.melvilor.utils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

import com.melvilor.KoverIgnore

/**
 * The block runs only when condition is true. Otherwise an empty Modifier is chained, which leaves
 * the receiver's behavior unchanged.
 */
@KoverIgnore(reason = "View-level helper")
@Composable
fun Modifier.addModifierIf(
    condition: Boolean,
    modifierBlock: @Composable () -> Modifier,
) = then(if (condition) modifierBlock() else Modifier)

/**
 * A null value chains an empty Modifier and never calls the block.
 */
@KoverIgnore(reason = "View-level helper")
fun <T> Modifier.addModifierIfNotNull(
    value: T?,
    modifierBlock: (T) -> Modifier,
) = then(value?.let { modifierBlock(it) } ?: Modifier)

/**
 * The empty tap handler consumes taps so they don't reach elements underneath. The Unit key keeps
 * the detector from restarting on recomposition.
 */
@KoverIgnore(reason = "View-level helper")
fun Modifier.blockClicks() =
    pointerInput(Unit) { detectTapGestures {} }

/**
 * WindowInsets.union takes the larger inset per edge, not the sum. Cutout insets on the left or
 * right edges also add padding there.
 */
@Composable
fun Modifier.safeDrawingPaddingTop() =
    windowInsetsPadding(WindowInsets.statusBars.union(WindowInsets.displayCutout))

/**
 * Navigation bar insets join the same union, so the bottom edge is padded as well.
 */
@Composable
fun Modifier.safeDrawingPaddingVertical() =
    windowInsetsPadding(WindowInsets.statusBars.union(WindowInsets.displayCutout).union(WindowInsets.navigationBars))

/**
 * Each line is inset by half its stroke so the whole stroke stays inside the bounds. For example,
 * a 4px left border on a 100px-tall box is drawn at x=2 from y=0 to 100, covering x 0 to 4. Lines
 * drawn at a shared corner overlap, and an empty set draws nothing.
 */
fun Modifier.partialBorder(
    width: Dp,
    color: Color,
    sides: Set<Side>,
): Modifier {
    return this.drawBehind {
        val borderWidth = width.toPx()

        if (sides.contains(Side.LEFT)) {
            drawLine(
                color = color,
                start = Offset(x = borderWidth / 2, y = 0f),
                end = Offset(x = borderWidth / 2, y = size.height),
                strokeWidth = borderWidth
            )
        }
        if (sides.contains(Side.TOP)) {
            drawLine(
                color = color,
                start = Offset(x = 0f, y = borderWidth / 2),
                end = Offset(x = size.width, y = borderWidth / 2),
                strokeWidth = borderWidth
            )
        }
        if (sides.contains(Side.RIGHT)) {
            drawLine(
                color = color,
                start = Offset(x = size.width - borderWidth / 2, y = 0f),
                end = Offset(x = size.width - borderWidth / 2, y = size.height),
                strokeWidth = borderWidth
            )
        }
        if (sides.contains(Side.BOTTOM)) {
            drawLine(
                color = color,
                start = Offset(x = 0f, y = size.height - borderWidth / 2),
                end = Offset(x = size.width, y = size.height - borderWidth / 2),
                strokeWidth = borderWidth
            )
        }
    }
}
