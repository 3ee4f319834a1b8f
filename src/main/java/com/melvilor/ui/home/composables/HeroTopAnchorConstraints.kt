package com.melvilor.ui.home.composables

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors the element to the start, end and top of the parent.
 */
internal object HeroTopAnchorConstraints : (ConstrainScope) -> Unit {
    /**
     * No bottom or dimension is set, so the element keeps its measured size.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
    }
}
