package com.melvilor.utils

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.melvilor.KoverIgnore
import timber.log.Timber

/**
 * Parses [uriString]; a string that can't be parsed gives [Uri.EMPTY] instead of throwing.
 */
fun safeUriParse(uriString: String): Uri =
    try {
        Uri.parse(uriString)
    } catch (e: RuntimeException) {
        Timber.e(e, "Unable to parse uri")
        Uri.EMPTY
    }

@JvmName("safeUriParseReceiver")
fun String.safeUriParse(): Uri = safeUriParse(this)

/**
 * Starts [intent]; when no app can handle it, shows the generic error toast instead of crashing.
 */
@KoverIgnore(reason = "View-level helper")
fun Fragment.safeStartActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context?.showGenericErrorToast()
        Timber.e(e, "Activity not found for intent")
    }
}

/**
 * [Bundle.getParcelable] for every API level.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)
    }

/**
 * Like [getParcelableCompat], but a missing value throws IllegalStateException.
 */
fun <T : Parcelable> Bundle.requireParcelableCompat(key: String, clazz: Class<T>): T =
    checkNotNull(getParcelableCompat(key, clazz)) { "Missing parcelable argument $key" }

inline fun <reified T : Parcelable> Bundle.requireParcelableCompat(key: String): T =
    requireParcelableCompat(key, T::class.java)

/**
 * A chooser of the installed e-mail apps, titled [chooserTitle], or null when there is none. The
 * chosen app is reported to [ChooserReceiver].
 */
@KoverIgnore(reason = "View-level helper")
fun Context.createOpenEmailIntent(chooserTitle: String): Intent? {
    val emailAppIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
    if (emailAppIntent.resolveActivity(packageManager) == null) return null
    val chosenAppCallback = PendingIntent.getBroadcast(
        this,
        0,
        Intent(this, ChooserReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )
    return Intent.createChooser(emailAppIntent, chooserTitle, chosenAppCallback.intentSender)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
