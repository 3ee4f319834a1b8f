package com.melvilor.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.melvilor.KoverIgnore

import timber.log.Timber

/**
 * Wrapper for [CustomTabsIntent.launchUrl] that will safely handle any exceptions and show an error
 * toast rather than crashing the app.
 */
@KoverIgnore("View-level helper")
fun CustomTabsIntent.safeLaunchUrl(context: Context, url: Uri) {
    // Only ActivityNotFoundException is caught, such as when no app can open the URI; other
    // exceptions still reach the caller.
    try {
        launchUrl(context, url)
    } catch (e: ActivityNotFoundException) {
        context.showGenericErrorToast()
        Timber.e(e, "Activity not found for intent")
    }
}
