/*
 * Parcelable arguments that say which menu category to fetch: a universal category or a
 * location-specific one, each identified only by its category id.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MenuCategoryDetailFetchArgs : Parcelable {
    @Parcelize
    data class Universal(
        val categoryId: String
    ) : MenuCategoryDetailFetchArgs

    @Parcelize
    data class LocationSpecific(
        val categoryId: String
    ) : MenuCategoryDetailFetchArgs
}
