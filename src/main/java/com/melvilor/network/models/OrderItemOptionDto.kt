/*
 * Holds one option chosen for an order item, with its price amount and quantity, serializable and
 * parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OrderItemOptionDto(
    val id: String,
    val name: String,
    val priceAmount: Int,
    val quantity: Int,
) : Parcelable
