/*
 * Bundles a category id and name into one Parcelable value.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuCategoryDetailArgs(
    val categoryId: String,
    val categoryName: String
) : Parcelable
