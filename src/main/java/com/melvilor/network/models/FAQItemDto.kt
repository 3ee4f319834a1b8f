/*
 * Serializable record pairing a title string with its details string.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class FAQItemDto(
    val title: String,
    val details: String
)
