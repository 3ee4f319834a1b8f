/*
 * Parcelable fetch arguments in two variants with identical category and item ids, so only the
 * variant type tells them apart.
 */
package com.melvilor.ui.order.productdetails.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ProductDetailsFetchArgs : Parcelable {
    @Parcelize data class Universal(val categoryId: String, val itemId: String) : ProductDetailsFetchArgs
    @Parcelize data class LocationSpecific(val categoryId: String, val itemId: String) : ProductDetailsFetchArgs
}
