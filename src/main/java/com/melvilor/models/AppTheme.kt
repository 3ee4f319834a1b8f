package com.melvilor.models

import androidx.annotation.StyleRes
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersColors
import com.melvilor.ui.common.composables.theme.ScootersLightColors

/**
 * Pairs the XML style resource with its Compose light colors; DEFAULT is the only entry.
 */
enum class AppTheme(
    @StyleRes val themeResId: Int,
    val lightColors: ScootersLightColors,
    /** The theme's name in the Candy Land game API; null for a theme the game can't unlock. */
    val backendEnumLabel: String? = null,
) {
    DEFAULT(R.style.Theme_MelviLor, ScootersColors.Light);

    companion object {
        /** The themes a Candy Land prize can unlock: those the game API names. */
        val unlockableCandyLandThemes: List<AppTheme>
            get() = entries.filter { it.backendEnumLabel != null }

        fun fromCandyLandBackendEnumLabel(label: String): AppTheme? =
            entries.firstOrNull { it.backendEnumLabel == label }
    }
}
