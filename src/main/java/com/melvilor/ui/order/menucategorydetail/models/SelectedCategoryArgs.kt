/*
 * Carries menu, category and restaurant as one Parcelable argument; any of them may be null, so
 * readers must check.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedCategoryArgs(
    val menuId: String?,
    val selectedMenuCategory: SelectedMenuCategory?,
    val restaurantId: String?
): Parcelable
