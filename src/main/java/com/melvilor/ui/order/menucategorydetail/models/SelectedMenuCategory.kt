/*
 * Parcelable pair of a category's id and name, both never null.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMenuCategory(
    val categoryId: String,
    val categoryName: String
): Parcelable
