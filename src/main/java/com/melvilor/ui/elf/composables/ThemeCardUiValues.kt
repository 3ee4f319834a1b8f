package com.melvilor.ui.elf.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * Icon and title hold resource ids.
 */
internal data class ThemeCardUiValues(

    @DrawableRes val icon: Int,

    @StringRes val title: Int,

    val gradient1: Color,

    val gradient2: Color
)
