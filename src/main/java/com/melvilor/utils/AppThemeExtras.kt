package com.melvilor.utils

import androidx.compose.ui.text.TextStyle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.models.AppTheme

@get:KoverIgnore(reason = "View-level helper")
val AppTheme.backgroundPatternImageResId: Int
    get() = when (this) {
        AppTheme.DEFAULT -> R.drawable.home_background
    }

/**
 * DEFAULT returns the style unchanged. A new AppTheme must be handled in both when expressions.
 */
fun TextStyle.applyShadow(appTheme: AppTheme) = when (appTheme) {
    AppTheme.DEFAULT -> this
}
