/*
 * Serializable model holding a title together with its list of FAQItemDto entries.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class FAQDto(
    val title: String,
    val items: List<FAQItemDto>,
)
