/*
 * Groups a restaurant id, an integer tip and the order items, usable with kotlinx.serialization
 * and parcelable between Android components.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CreateOrderRequestBody(
	val restaurantId: String,
	val tipAmount: Int,
	val items: List<OrderItemRequestBody>
) : Parcelable
