/*
 * Holds one option group with its choice limits and options, read by kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization names this class optionGroup, and the defaultOptionIds key fills
 * defaultModificationOptionIds.
 */
@SerialName("optionGroup")
@Serializable
@Parcelize
data class ModificationDto(
    val id: String,
    val name: String,
    val displayOrder: Int,
    @SerialName("defaultOptionIds") val defaultModificationOptionIds: List<String>,
    val maximumChoices: Int,
    val minimumChoices: Int,
    val options: List<ModificationOptionDto>
) : Parcelable
