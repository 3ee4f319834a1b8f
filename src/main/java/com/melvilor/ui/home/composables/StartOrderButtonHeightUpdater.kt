package com.melvilor.ui.home.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Stores the measured pixel height of the start-order button as Dp.
internal class StartOrderButtonHeightUpdater(
    private val density: Density,
    private val startOrderButtonHeight: MutableState<Dp>
) : Function1<IntSize, Unit> {

    override fun invoke(size: IntSize) {
        // Only the height is kept; width changes are ignored. For example, 120 px at density 3.0
        // becomes 40.dp.
        startOrderButtonHeight.value = with(density) { size.height.toDp() }
    }
}
