/*
 * Holds the resource ids and test tag for one how-to-play card.
 */
package com.melvilor.ui.candyland.composables

internal data class HowToPlayCardData(
    val imageResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
    val testTag: String
)
