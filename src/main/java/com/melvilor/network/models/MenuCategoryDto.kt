/*
 * Serializable menu category with value-based equality as a data class; only imageUrl may be null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuCategoryDto(
    val id: String,
    val name: String,
    val displayOrder: Int,
    val imageUrl: String?,
)
