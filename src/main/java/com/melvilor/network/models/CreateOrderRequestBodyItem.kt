/*
 * One product line of an order-creation request, JSON-serializable and Parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys: productId is sent as id, selectedSizeId as priceLevelId and modificationOptionIds as
 * optionIds, while quantity and categoryId keep their names.
 */
@Serializable
@Parcelize
data class CreateOrderRequestBodyItem(
        @SerialName("id")
        val productId: String,
        val quantity: Int,
        // The size of the product the user wants
        @SerialName("priceLevelId")
        val selectedSizeId: String,
        val categoryId: String,
        @SerialName("optionIds")
        val modificationOptionIds: List<String>,
) : Parcelable
