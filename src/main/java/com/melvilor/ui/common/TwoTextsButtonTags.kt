/*
 * Holds the primary and secondary text tags built by getTwoTextsButtonTags.
 */
package com.melvilor.ui.common

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
data class TwoTextsButtonTags(
    val primaryText: String,
    val secondaryText: String
)
