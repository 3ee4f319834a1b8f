package com.melvilor.models

import androidx.annotation.StyleRes
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersColors
import com.melvilor.ui.common.composables.theme.ScootersLightColors

/**
 * Pairs the XML style resource with its Compose light colors; DEFAULT is the only entry.
 */
enum class AppTheme(@StyleRes val themeResId: Int, val lightColors: ScootersLightColors) {
    DEFAULT(R.style.Theme_MelviLor, ScootersColors.Light);
}
