/*
 * Carries a finished order both as JSON through kotlinx.serialization, with a custom serializer
 * for the transaction time, and as an Android Parcelable written by hand. writeToParcel and
 * CREATOR.createFromParcel must write and read the same fields in the same order with the same
 * types. The item list is framed by a count, and the nullable points by a presence flag.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class CompletedOrderDto(
    val orderId: String,
    val subtotal: Int,
    val taxes: Int,
    val tip: Int,
    val paymentDue: Int,
    val orderNumber: String,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val transactedAt: OffsetDateTime,
    val restaurantId: String,
    val address1: String?,
    val address2: String?,
    val latitude: Double,
    val longitude: Double,
    val discountAmount: Int,
    val items: List<OrderItemDto>,
    val earnedPoints: Int?,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.orderId)
        dest.writeInt(this.subtotal)
        dest.writeInt(this.taxes)
        dest.writeInt(this.tip)
        dest.writeInt(this.paymentDue)
        dest.writeString(this.orderNumber)
        // The timestamp travels as a Java-serialized object, so createFromParcel reads it back
        // with readSerializable and a cast to OffsetDateTime.
        dest.writeSerializable(this.transactedAt)
        dest.writeString(this.restaurantId)
        // The nullable addresses go straight through writeString, and readString returns a null
        // address as null again.
        dest.writeString(this.address1)
        dest.writeString(this.address2)
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
        dest.writeInt(this.discountAmount)

        // The count comes first so the reader knows how many items to rebuild. For example, two
        // items write 2 and then each item's fields in turn.
        dest.writeInt(this.items.size)
        this.items.forEach {
            it.writeToParcel(dest, flags)
        }
        // A presence flag of 1 followed by the value, or 0 alone, keeps null points distinct from
        // 0 points.
        dest.writeInt(if (this.earnedPoints == null) 0 else 1)
        if (this.earnedPoints != null) {
            dest.writeInt(this.earnedPoints)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedOrderDto> = object : Parcelable.Creator<CompletedOrderDto> {
            override fun createFromParcel(source: Parcel): CompletedOrderDto =
                CompletedOrderDto(
                    orderId = source.readString()!!,
                    subtotal = source.readInt(),
                    taxes = source.readInt(),
                    tip = source.readInt(),
                    paymentDue = source.readInt(),
                    orderNumber = source.readString()!!,
                    transactedAt = source.readSerializable() as OffsetDateTime,
                    restaurantId = source.readString()!!,
                    address1 = source.readString(),
                    address2 = source.readString(),
                    latitude = source.readDouble(),
                    longitude = source.readDouble(),
                    discountAmount = source.readInt(),
                    items = let {
                        val items = mutableListOf<OrderItemDto>()
                        // Reads the count written before the items, then builds that many items
                        // through OrderItemDto's creator, in order.
                        repeat(source.readInt()) {
                            items.add(parcelableCreator<OrderItemDto>().createFromParcel(source))
                        }
                        items.toList()
                    },
                    earnedPoints = if (source.readInt() == 0) null else source.readInt(),
                )

            override fun newArray(size: Int): Array<CompletedOrderDto?> = arrayOfNulls(size)
        }
    }
}
