/*
 * Groups size options with the id of the default one, as a serializable, parcelable model.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SizeOptionsDto(
    @SerialName("defaultOptionId")
    val defaultSizeOptionId: String,
    val options: List<SizeOptionDto>,
) : Parcelable
