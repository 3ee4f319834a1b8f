/*
 * Pairs the shown text with separate text for accessibility services.
 */
package com.melvilor.ui.common.models

data class ValueAndAccessibilityText(
    val value: String,
    val accessibilityText: String,
)
