/*
 * Parcelable pair of a menu item's id and name, both non-null.
 */
package com.melvilor.ui.order.menucategorydetail.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedMenuItem(
    val itemId: String,
    val itemName: String
): Parcelable
