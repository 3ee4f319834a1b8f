/*
 * Holds the decrement, increment and value tags built by getValueStepperTags.
 */
package com.melvilor.ui.common

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
data class ValueStepperTags(
    val decrementButton: String,
    val incrementButton: String,
    val value: String
)
