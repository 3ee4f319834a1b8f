/*
 * Carries an option's id, name, display order, price amount and maximum quantity, serialized by
 * kotlinx under the name groupOption and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the five fields in the same order.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("groupOption")
data class ModificationOptionDto(
	val id: String,
	val name: String,
	val displayOrder: Int,
	val priceAmount: Int,
	val maximumQuantity: Int
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeInt(displayOrder)
		parcel.writeInt(priceAmount)
		parcel.writeInt(maximumQuantity)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ModificationOptionDto> = object : Parcelable.Creator<ModificationOptionDto> {
			// Reads the fields in exactly the order writeToParcel wrote them. A null id or name
			// throws NullPointerException.
			override fun createFromParcel(parcel: Parcel): ModificationOptionDto {
				return ModificationOptionDto(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt(),
					parcel.readInt())
			}

			override fun newArray(size: Int): Array<ModificationOptionDto?> {
				return arrayOfNulls(size)
			}
		}
	}
}
