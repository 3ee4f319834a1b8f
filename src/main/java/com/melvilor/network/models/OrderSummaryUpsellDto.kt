/*
 * Pairs an upsell prompt text with the menu items it offers, serializable and parcelable.
 */
package com.melvilor.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OrderSummaryUpsellDto(
    val prompt: String,
    val items: List<MenuItemDto>,
) : Parcelable
