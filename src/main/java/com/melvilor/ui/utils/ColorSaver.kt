/*
 * Lets rememberSaveable keep a MutableState<Color> by saving the color as an ARGB Int and wrapping
 * the restored color in new mutable state.
 */
package com.melvilor.ui.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

val colorSaver: Saver<MutableState<Color>, Int> = Saver(
    save = {
        it.value.toArgb()
    },
    restore = {
        mutableStateOf(Color(it))
    },
)
