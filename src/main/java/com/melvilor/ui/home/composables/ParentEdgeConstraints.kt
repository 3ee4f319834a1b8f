/*
 * Anchors a child to the parent's top, start and end edges, with no bottom link, so its height is
 * not set by constraints.
 */
package com.melvilor.ui.home.composables

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgeConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        return scope.let {
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.top.linkTo(it.parent.top)
        }
    }
}
