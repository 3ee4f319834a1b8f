/*
 * Serializable featured entry that pairs a display order with a full MenuItemDto.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class FeaturedMenuItemDto (
    val entryId: String,
    val name: String,
    val displayOrder: Int,
    val item: MenuItemDto
)
