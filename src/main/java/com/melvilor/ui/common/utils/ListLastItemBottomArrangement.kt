package com.melvilor.ui.common.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * An [Arrangement.Vertical] that will place the last item at the bottom.
 * Often this is used for scenarios where we want the last item to remain anchored
 * to the bottom of the screen and act like a footer component.
 */
val listLastItemBottomArrangement: Arrangement.Vertical = object : Arrangement.Vertical {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        var currentOffset = 0
        val usedSize = sizes.sum()
        // Leftover space goes above the last item; when items overflow it is 0 and the last item
        // follows directly. Sizes 20, 30, 10 in 100 give positions 0, 20, 90.
        val paddingSize = (totalSize - usedSize).coerceAtLeast(0)

        // place all the items sequentially from the top,
        // except for the last one which we'll anchor to the bottom
        sizes.forEachIndexed { index, size ->
            if (index == sizes.lastIndex) {
                // anchor to the bottom
                outPositions[index] = currentOffset + paddingSize
            } else {
                outPositions[index] = currentOffset
                currentOffset += size
            }
        }
    }
}
