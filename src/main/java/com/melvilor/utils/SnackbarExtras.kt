/*
 * Shows a Material snackbar with one action button, colored from the caller's theme attributes.
 * With the default duration it stays on screen until it is dismissed or the action is tapped.
 */
package com.melvilor.utils

import android.content.Context
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar
import com.melvilor.KoverIgnore
import com.melvilor.R

@KoverIgnore("View-level helper")
fun View.showSnackbarWithButton(
    context: Context,
    @StringRes textId: Int,
    @StringRes buttonTextId: Int,
    duration: Int = Snackbar.LENGTH_INDEFINITE,
    clickListener: (() -> Unit)? = null,
) {
    // The colors are resolved through this context's theme, so the application context is rejected
    // with IllegalArgumentException before anything is shown.
    require(context != context.applicationContext) { "context parameter must be an Activity or Fragment context" }
    Snackbar.make(this, textId, duration)
        .setAction(context.getString(buttonTextId)) {
            clickListener?.invoke()
        }
        .setActionTextColor(context.getThemeColor(R.attr.tertiaryVariant))
        .setBackgroundTint(context.getThemeColor(R.attr.onSurface))
        .setTextColor(context.getThemeColor(R.attr.surface))
        .show()
}
