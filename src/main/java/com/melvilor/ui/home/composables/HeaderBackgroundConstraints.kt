/*
 * Stretches a background from the parent's top and sides down toward the header content's bottom,
 * filling the area those links enclose.
 */
package com.melvilor.ui.home.composables

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderBackgroundConstraints(
    private val headerContent: ConstrainedLayoutReference,
    private val headerBackgroundMargin: Dp
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        return scope.let {
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.top.linkTo(it.parent.top)
            // The margin ends the background that far above the content's bottom: content ending
            // at 200dp with a 16dp margin gives 184dp.
            it.bottom.linkTo(headerContent.bottom, margin = headerBackgroundMargin)
            it.width = Dimension.fillToConstraints
            it.height = Dimension.fillToConstraints
        }
    }
}
