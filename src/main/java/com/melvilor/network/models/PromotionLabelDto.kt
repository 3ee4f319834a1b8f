/*
 * Serializable label holding display text and its text color, both as strings.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PromotionLabelDto(
    val text: String,
    val textColor: String,
)
