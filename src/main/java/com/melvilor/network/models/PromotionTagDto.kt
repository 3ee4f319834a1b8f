/*
 * Serializable tag with text, background and text colors as strings, and a positionTop flag.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PromotionTagDto(
    val text: String,
    val positionTop: Boolean,
    val backgroundColor: String,
    val textColor: String,
)
