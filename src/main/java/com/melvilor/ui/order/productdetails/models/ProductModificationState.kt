/*
 * Names the three states a product modification can be in, and parcels a state as its constant
 * name.
 */
package com.melvilor.ui.order.productdetails.models

import android.os.Parcel
import android.os.Parcelable

enum class ProductModificationState: Parcelable {
    Default,
    Modified,
    Required;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModificationState> =
            object : Parcelable.Creator<ProductModificationState> {
                override fun createFromParcel(parcel: Parcel): ProductModificationState {
                    // valueOf throws IllegalArgumentException for any string other than Default,
                    // Modified or Required, so renaming a constant breaks reading parcels that
                    // still hold the old name.
                    return ProductModificationState.valueOf(
                        parcel.readString()!!
                    )
                }
                override fun newArray(size: Int): Array<ProductModificationState?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
