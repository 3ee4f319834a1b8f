package com.melvilor.ui.home.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Stores the measured pixel height of the header card as Dp.
internal class CardHeightUpdater(
    private val density: Density,
    private val cardHeight: MutableState<Dp>
) : Function1<IntSize, Unit> {

    override fun invoke(size: IntSize) {
        // Converts pixels to Dp through density: 300 px at density 2.0 stores 150.dp.
        cardHeight.value = with(density) { size.height.toDp() }
    }
}
