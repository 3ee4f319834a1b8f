package com.melvilor.utils

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.getLightScootersColorScheme

/**
 * The background of an enabled primary button in this theme.
 */
fun AppTheme.getActiveButtonBackgroundBrush(): Brush =
    SolidColor(getLightScootersColorScheme(this).buttonBackgroundPrimary)
