package com.melvilor.ui.home.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Spans the width of the parent and places the element just below the header content.
 */
internal class HeroBelowHeaderConstraints(
    private val headerContent: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Width stays at its default, so the element is centred between start and end, not stretched.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(headerContent.bottom)
    }
}
