/*
 * Context helpers for views and Compose. They show a generic error toast, resolve theme colour
 * attributes with a transparent fallback, and open a URL in a custom tab, falling back to that
 * toast when there is no URL. They also find the hosting Activity and wrap a context in the
 * applied app theme only while Compose is in inspection mode.
 */
package com.melvilor.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.android.material.color.MaterialColors
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme

@KoverIgnore(reason = "View-level helper")
fun Context.showGenericErrorToast() =
    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()

/**
 * When the attribute is missing from the theme, MaterialColors returns the transparent default, so
 * the colour comes out invisible rather than throwing.
 */
@KoverIgnore(reason = "View-level helper")
fun Context.getThemeColor(@AttrRes attrRes: Int) =
    MaterialColors.getColor(this, attrRes, resources.getColor(android.R.color.transparent, null))

@KoverIgnore(reason = "View-level helper")
fun Context.getThemeColorStateList(@AttrRes attrRes: Int): ColorStateList =
    MaterialColors.getColorStateList(
        this,
        attrRes,
        ColorStateList.valueOf(resources.getColor(android.R.color.transparent, null))
    )

@KoverIgnore(reason = "View-level helper")
fun Context.launchCustomTab(url: String?) {
    // A null url skips the launch and shows the generic error toast instead.
    url?.let { ScootersCustomTabIntent.default(resources).safeLaunchUrl(this, url.safeUriParse()) }
        ?: showGenericErrorToast()
}

/**
 * Walks down the baseContext chain and returns the first Activity found; for example, a
 * ContextThemeWrapper around an Activity yields that Activity.
 */
fun Context.getActivityOrNull(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    // The chain ended at a context that is not a ContextWrapper before any Activity was found.
    return null
}

/**
 * This is useful to inflate themed layouts in previews.
 */
@KoverIgnore(reason = "View-level helper")
val Context.themedForPreview: Context
    @Composable get() {
        val theme = LocalAppliedAppTheme.current
        // Only previews and inspection get the theme wrapper; at runtime the receiver is returned
        // unchanged.
        return if (LocalInspectionMode.current) {
            ContextThemeWrapper(this, theme.themeResId)
        } else {
            this
        }
    }
