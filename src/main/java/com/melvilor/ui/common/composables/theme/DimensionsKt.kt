/*
 * Provides the Dimensions object through a static composition local default.
 */
@file:JvmName("DimensionsKt")

package com.melvilor.ui.common.composables.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions = staticCompositionLocalOf { Dimensions }
