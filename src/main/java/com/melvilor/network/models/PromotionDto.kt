/*
 * One promotion decoded by kotlinx.serialization; no field has a default, and only gradientColor
 * and item accept null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
    val entryId: String,
    val heading: PromotionLabelDto,
    val tagline: PromotionLabelDto,
    val promotionTag: PromotionTagDto,
    val imageUrl: String,
    val gradientColor: String?,
    val displayOrder: Int,
    val item: MenuItemDto?,
)
