/*
 * Nests the category arguments and an optional chosen item into one Parcelable; either part may be
 * null.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMenuItemArgs(
    val selectedCategoryArgs: SelectedCategoryArgs?,
    val selectedMenuItem: SelectedMenuItem?
): Parcelable
