/*
 * Describes one product modification with its options, default and selected option ids and choice
 * limits, and parcels it together with every nested option. selectedValue and modificationState
 * have no backing field: they are recomputed on each read by productDetailModificationLabel and
 * productModificationState and are never written to the parcel.
 */
package com.melvilor.ui.order.productdetails.models

import android.os.Parcel
import android.os.Parcelable

data class ProductModificationUiModel(
    val id: String,
    val name: String,
    val displayOrder: Int,
    val defaultModificationOptionIds: List<String>,
    val selectedModificationOptionIds: List<String>,
    val maxChoices: Int,
    val minChoices: Int,
    val options: List<ProductModificationOptionUiModel>
) : Parcelable {

    /**
     * Because this is a getter, a copy() with new selected ids yields a new label without any
     * extra step.
     */
    val selectedValue: String
        get() = productDetailModificationLabel()

    val modificationState: ProductModificationState
        get() = productModificationState()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModificationUiModel> =
            object : Parcelable.Creator<ProductModificationUiModel> {
                override fun createFromParcel(parcel: Parcel): ProductModificationUiModel {
                    val id = parcel.readString()!!
                    val name = parcel.readString()!!
                    val displayOrder = parcel.readInt()
                    val defaultModificationOptionIds = parcel.createStringArrayList()!!
                    val selectedModificationOptionIds = parcel.createStringArrayList()!!
                    val maxChoices = parcel.readInt()
                    val minChoices = parcel.readInt()
                    // The option count precedes the options so the reader knows how many nested
                    // records to read; with three options it reads 3, then three five-field
                    // records.
                    val optionsSize = parcel.readInt()
                    val options = ArrayList<ProductModificationOptionUiModel>(optionsSize).apply {
                        repeat(optionsSize) {
                            // Reusing the option CREATOR keeps the nested layout identical to what
                            // each option's writeToParcel produced.
                            add(ProductModificationOptionUiModel.CREATOR.createFromParcel(parcel))
                        }
                    }

                    return ProductModificationUiModel(
                        id = id,
                        name = name,
                        displayOrder = displayOrder,
                        defaultModificationOptionIds = defaultModificationOptionIds,
                        selectedModificationOptionIds = selectedModificationOptionIds,
                        maxChoices = maxChoices,
                        minChoices = minChoices,
                        options = options
                    )
                }

                override fun newArray(size: Int): Array<ProductModificationUiModel?> {
                    return arrayOfNulls(size)
                }
            }

        // Shared placeholder option with id "-1", zero price and quantity cap 1, standing for
        // choosing no modification.
        val noModProductModificationOptionUiModel = ProductModificationOptionUiModel(
            id = "-1",
            name = "No Modification",
            priceAmount = 0f,
            maxQuantity = 1,
            displayOrder = 0
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel exactly; the id lists are read back with
     * createStringArrayList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(displayOrder)
        parcel.writeStringList(defaultModificationOptionIds)
        parcel.writeStringList(selectedModificationOptionIds)
        parcel.writeInt(maxChoices)
        parcel.writeInt(minChoices)
        parcel.writeInt(options.size)
        options.forEach { it.writeToParcel(parcel, flags) }
    }
}
