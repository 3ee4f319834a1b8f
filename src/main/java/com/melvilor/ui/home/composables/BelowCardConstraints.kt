/*
 * Pins a ConstraintLayout child between the parent's start and end and puts its top at the header
 * card's bottom, with no margins.
 */
package com.melvilor.ui.home.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowCardConstraints(private val headerCard: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        return scope.let {
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.top.linkTo(headerCard.bottom)
        }
    }
}
