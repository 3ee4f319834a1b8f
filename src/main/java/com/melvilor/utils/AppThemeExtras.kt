package com.melvilor.utils

import androidx.compose.ui.text.TextStyle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.models.AppTheme

@KoverIgnore(reason = "View-level helper")
fun AppTheme.getBackgroundPatternImageResId(): Int = when (this) {
    AppTheme.DEFAULT -> R.drawable.home_background
}

/**
 * Whether this is one of the Candy Land game's themes.
 */
fun AppTheme.isCandyLandTheme(): Boolean = this in AppTheme.unlockableCandyLandThemes

/**
 * DEFAULT returns the style unchanged. A new AppTheme must be handled in both when expressions.
 */
fun TextStyle.applyShadow(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT -> this
}
