package com.melvilor.ui.home.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ContentCardConstants {
    const val imageAspectRatio = 1.7089202f
    val cardCornerRadius = 10.dp
    val cardPaddingTop = 16.dp
    val cardInnerPadding = 16.dp
    /**
     * The first card's top padding is 12 dp instead of 16.
     */
    val firstCardPaddingTop = 12.dp

    /** Horizontal padding inside a card on a phone. */
    fun buildCardPaddingMobile(): Dp = cardInnerPadding

    /** Top padding of a card's text on a phone: below its image, or from the card's top edge. */
    fun calculateTopPaddingMobile(showImage: Boolean): Dp =
        if (showImage) cardInnerPadding else cardPaddingTop
}
