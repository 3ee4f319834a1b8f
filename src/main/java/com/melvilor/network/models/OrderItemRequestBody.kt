/*
 * Carries one order item for a request, serializable and parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On the wire, productId is named id, selectedSizeId is named priceLevelId, and
 * modificationOptionIds is named optionIds.
 */
@Parcelize
@Serializable
data class OrderItemRequestBody(
    @SerialName("id")
    val productId: String,
    val quantity: Int,
    @SerialName("priceLevelId")
    val selectedSizeId: String,
    val categoryId: String,
    @SerialName("optionIds")
    val modificationOptionIds: List<String>,
) : Parcelable
