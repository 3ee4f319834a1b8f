/*
 * Carries one menu item's preview fields; kotlinx.serialization maps each property by name, and
 * only imageUrl may be null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemPreviewDto(
    val displayOrder: Int,
    val id: String,
    val universalId: String,
    val imageUrl: String?,
    val name: String,
    val categoryName: String
)
