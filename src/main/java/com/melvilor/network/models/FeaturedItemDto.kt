package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * A featured menu entry with its display order and the menu item it shows.
 */
@Serializable
data class FeaturedItemDto(
    val entryId: String,
    val name: String,
    val displayOrder: Int,
    val item: MenuItemDto,
)
