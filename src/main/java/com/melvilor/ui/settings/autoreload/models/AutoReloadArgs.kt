/*
 * Holds the auto-reload settings as a parcelable, serializable value; both amounts are in cents,
 * since AutoReloadUiModel passes them through centsToDollars.
 */
package com.melvilor.ui.settings.autoreload.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AutoReloadArgs(
    val preload: Boolean,
    val preloadReloadThresholdAmount: Int,
    val preloadValueAmount: Int,
) : Parcelable
