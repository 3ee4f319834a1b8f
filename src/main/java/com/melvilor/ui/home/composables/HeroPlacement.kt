/*
 * Lets the hero layout's placement pass be handed to Measurer2 as a function object, so the
 * measurer positions the measured children; the file-level suppression permits calling library
 * members hidden from outside code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement step of the hero layout: lets [measurer] position the measured children.
 */
internal class HeroPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer2 on PlacementScope, so with(measurer) is
        // needed to call it on scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
