/*
 * Carries one size option from network data, serializable with kotlinx.serialization and
 * parcelable for Android.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("option")
@Parcelize
data class SizeOptionDto(
    val id: String,
    val name: String?,
    val nameAbbreviation: String?,
    val displayOrder: Int,
    val priceAmount: Int,
) : Parcelable
