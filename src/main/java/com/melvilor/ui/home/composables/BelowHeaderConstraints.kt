/*
 * Spans a child between the parent's side edges and places its top directly at the header
 * content's bottom, so it follows the header's height.
 */
package com.melvilor.ui.home.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowHeaderConstraints(
    private val headerContent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        return scope.let {
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.top.linkTo(headerContent.bottom)
        }
    }
}
