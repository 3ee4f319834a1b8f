/*
 * Holds one menu item in a form that kotlinx.serialization can decode and that Android can pass
 * between components as a Parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties are read from differently named keys, "enabled", "priceAmount" and
 * "optionGroups". All other keys match their property names.
 */
@Serializable
@Parcelize
data class MenuItemDto(
    val id: String,
    val universalId: String,
    val name: String,
    val categoryName: String,
    val categoryId: String,
    val description: String,
    @SerialName("enabled") val isAvailable: Boolean,
    @SerialName("priceAmount") val initialSizeUnitPrice: Int,
    val imageUrl: String?,
    val sizeOptions: SizeOptionsDto,
    @SerialName("optionGroups") val modificationsList: List<ModificationDto>
) : Parcelable
