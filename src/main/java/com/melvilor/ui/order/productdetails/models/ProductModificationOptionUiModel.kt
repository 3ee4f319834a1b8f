/*
 * Holds one option a customer can pick within a product modification, with its price, quantity cap
 * and sort position, and flattens it to and from an Android Parcel. writeToParcel and
 * createFromParcel must handle the five fields in the same order, or every later value is misread.
 */
package com.melvilor.ui.order.productdetails.models

import android.os.Parcel
import android.os.Parcelable

data class ProductModificationOptionUiModel(
    val id: String,
    val name: String,
    val priceAmount: Float,
    val maxQuantity: Int,
    val displayOrder: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModificationOptionUiModel> =
            object : Parcelable.Creator<ProductModificationOptionUiModel> {
                // readString()!! throws if a null was written; the non-null id and name properties
                // keep that from happening.
                override fun createFromParcel(parcel: Parcel) = ProductModificationOptionUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<ProductModificationOptionUiModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeFloat(priceAmount)
        parcel.writeInt(maxQuantity)
        parcel.writeInt(displayOrder)
    }
}
