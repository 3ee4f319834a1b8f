package com.melvilor.network.models

import com.melvilor.models.AppTheme
import com.melvilor.serializers.CandyLandThemeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlock state of a single Candyland theme; the theme is serialized under the key "themeId".
 */
@Serializable
data class CandyLandThemeDto(
    @Serializable(with = CandyLandThemeSerializer::class)
    @SerialName("themeId") val theme: AppTheme,
    val unlocked: Boolean,
)
