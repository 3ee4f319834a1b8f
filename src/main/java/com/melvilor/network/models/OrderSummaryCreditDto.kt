/*
 * Holds one credit from an order summary: kotlinx.serialization decodes it, with the date going
 * through IsoLocalDateSerializer, and Android passes it between components as a Parcelable. Parcel
 * data carries no field names, so writeToParcel and createFromParcel must handle the fields in the
 * same order.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.IsoLocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class OrderSummaryCreditDto(
    val id: String,
    val name: String,
    val originalValue: Int,
    val balance: Int,
    val description: String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate: LocalDate?,
    val disabled: Boolean,
    val canBeDisabledByUser: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryCreditDto> = Creator()
    }

    class Creator : Parcelable.Creator<OrderSummaryCreditDto> {
        /**
         * The !! on id and name throws if a null was written there; description may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = OrderSummaryCreditDto(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readSerializable() as LocalDate?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderSummaryCreditDto>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@OrderSummaryCreditDto.id)
        writeString(this@OrderSummaryCreditDto.name)
        writeInt(this@OrderSummaryCreditDto.originalValue)
        writeInt(this@OrderSummaryCreditDto.balance)
        writeString(this@OrderSummaryCreditDto.description)
        // LocalDate implements java.io.Serializable, so it travels through writeSerializable, null
        // included.
        writeSerializable(this@OrderSummaryCreditDto.expiresAtDate)
        // Each Boolean is written as 1 or 0, and on reading any nonzero int counts as true.
        writeInt(if(this@OrderSummaryCreditDto.disabled) 1 else 0)
        writeInt(if(this@OrderSummaryCreditDto.canBeDisabledByUser) 1 else 0)
    }
}
