/*
 * Models one order line item that kotlinx.serialization decodes and that Parcelize lets travel in
 * Android bundles.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the JSON keys priceAmount, priceLevelId and selectedOptions to renamed
 * properties; adjustedPriceAmount is the only property that may be null.
 */
@Serializable
@Parcelize
data class OrderItemDto(
    val id: String,
    val name: String,
    @SerialName("priceAmount") val lineItemSubtotal: Int,
    val adjustedPriceAmount: Int?,
    @SerialName("priceLevelId") val selectedSizeId: String,
    val quantity: Int,
    @SerialName("selectedOptions") val modificationOptions: List<OrderItemOptionDto>,
    val selectedOptionsDescription: String,
    val menuItem: MenuItemDto
) : Parcelable
