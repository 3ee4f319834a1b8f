/*
 * One purchased line item, serializable for network data and parcelable for passing between
 * Android components.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransactionHistoryItemDto(
    val name: String,
    val price: Int,
    val quantity: Int,
    val modifications: String?,
) : Parcelable
