/*
 * Builds the QR-code request URL from a user's tip choice, and loads remote images into ImageViews
 * through the app-wide Coil loader. Images get rounded corners and a crossfade, and one drawable
 * serves as both placeholder and error image.
 */
package com.melvilor.media

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.RoundedCornersTransformation
import com.melvilor.KoverIgnore
import com.melvilor.network.models.ScanPreference
import com.melvilor.ui.common.models.SelectionAmount

/**
 * Fixed selections send their amount as a percentage parameter and Custom selections as an
 * absolute amount. For example, a Fixed tip with amount 15 yields tipPercent=15.
 */
fun buildQrCodeUrl(scid: String, tip: SelectionAmount, scanPreference: ScanPreference): String {
    val tipType =
        when (tip) {
            is SelectionAmount.Fixed -> "tipPercent"
            is SelectionAmount.Custom -> "tipAmount"
        }
    // The base comes from the melvilor.qr.baseUrl system property, or the built-in default when
    // that property is unset. The path is appended directly, so any base must end with a slash.
    return "${System.getProperty("melvilor.qr.baseUrl", "https://api.brewhouse.example/")}v2/users/$scid/qr-code?$tipType=${tip.amount}&scanPreference=${scanPreference.value}"
}

@KoverIgnore(reason = "View-level helper")
fun ImageView.loadImage(
    imageUrl: String,
    @DrawableRes placeholder: Int,
    onError: () -> Unit = {},
    onSuccess: () -> Unit = {},
    roundedCornersSize: Float = 2f,
) {
    // Coil handles the enqueued request asynchronously, so this call returns at once and onError
    // or onSuccess runs later from the listener.
    SingletonImageLoader.get(context).enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .apply {
                crossfade(true)
                scale(Scale.FILL)
                transformations(RoundedCornersTransformation(roundedCornersSize))
                // The same drawable shows while loading and stays shown when loading fails, so
                // callers need only one resource.
                placeholder(placeholder)
                error(placeholder)
                listener(
                    onError = {
                            _,
                            _,
                        ->
                        onError.invoke()
                    },
                    onSuccess = { _, _ ->
                        onSuccess.invoke()
                    },
                )
            }
            .build(),
    )
}
