/*
 * Saves a MutableState<Dp> as its raw Float and restores it as new mutable state holding Dp of
 * that Float.
 */
package com.melvilor.ui.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Dp

val dpSaver: Saver<MutableState<Dp>, Float> = Saver(
    save = {
        it.value.value
    },
    restore = {
        mutableStateOf(Dp(it))
    },
)
