package com.melvilor.ui.home.composables

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the width of the parent from its top down to the bottom of the header,
 * ending [cardOverlapHeight] plus [cardPaddingTop] above the header's bottom edge.
 */
internal class HeroCardConstraints(
    private val headerContent: ConstrainedLayoutReference,
    private val cardOverlapHeight: Dp,
    private val cardPaddingTop: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        // The margin is the negated sum of both values; for example, an overlap of 24.dp and
        // padding of 16.dp give -40.dp.
        bottom.linkTo(headerContent.bottom, margin = -cardOverlapHeight - cardPaddingTop)
        // Both dimensions stretch between their links, so the card's size follows the parent and
        // the header.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
