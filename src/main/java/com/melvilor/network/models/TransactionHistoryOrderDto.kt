/*
 * Models one order in a transaction history. kotlinx.serialization decodes it from JSON, using
 * custom serializers for the order type and both timestamps, and a hand-written Parcelable
 * implementation carries it between Android components. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order with the same types. Nested item, reward and
 * payment-info objects write themselves and are read back through their own creators. Each list is
 * preceded by its size, and the nullable paymentInfo and earnedPoints are preceded by a presence
 * flag.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import com.melvilor.serializers.OrderTypeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * JSON keys come from the property names; properties without a `with` serializer use the defaults
 * kotlinx.serialization provides for their types.
 */
@Serializable
data class TransactionHistoryOrderDto(
    val subtotal: Int,
    val subtotalLessDiscounts: Int,
    val taxes: Int,
    val tip: Int,
    val rounding: Int,
    val orderTotal: Int,
    val paymentOnCard: Int,
    val paymentInPerson: Int,
    val orderId: String,
    val orderNumber: String?,
    @Serializable(with = OrderTypeSerializer::class) val orderType: OrderType,
    val restaurantName: String,
    val restaurantId: String,
    val restaurantCode: String,
    val address1: String,
    val address2: String,
    val latitude: Double,
    val longitude: Double,
    val creditsAmount: Int,
    val rewardsAmount: Int,
    val discountAmount: Int,
    @Serializable(with = IsoOffsetDateTimeSerializer::class) val transactedAt: OffsetDateTime,
    @Serializable(with = IsoOffsetDateTimeSerializer::class) val refundedAt: OffsetDateTime?,
    val items: List<TransactionHistoryItemDto>,
    val rewards: List<TransactionHistoryRewardDto>,
    val paymentInfo: TransactionHistoryPaymentInfoDto?,
    val earnedPoints: Int?
): Parcelable {
    /**
     * Returning 0 reports that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout. Any field added, removed or moved here must
     * change identically in createFromParcel, or every later read lands on the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(subtotal)
        dest.writeInt(subtotalLessDiscounts)
        dest.writeInt(taxes)
        dest.writeInt(tip)
        dest.writeInt(rounding)
        dest.writeInt(orderTotal)
        dest.writeInt(paymentOnCard)
        dest.writeInt(paymentInPerson)
        dest.writeString(orderId)
        // orderNumber may be null here, and the reader takes it without `!!`, so a null number
        // survives the round trip.
        dest.writeString(orderNumber)
        // The enum is stored by constant name and rebuilt with OrderType.valueOf, which throws if
        // the string matches no constant.
        dest.writeString(orderType.name)
        dest.writeString(restaurantName)
        dest.writeString(restaurantId)
        dest.writeString(restaurantCode)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(creditsAmount)
        dest.writeInt(rewardsAmount)
        dest.writeInt(discountAmount)
        // OffsetDateTime is java.io.Serializable, so both timestamps go through Java
        // serialization. A null refundedAt is written as null and read back through a nullable
        // cast.
        dest.writeSerializable(transactedAt)
        dest.writeSerializable(refundedAt)

        // The size is written first so the reader knows how many elements follow; two items are
        // written as 2, then each item's own fields.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(dest, flags) }

        // The flag 1 is followed by the object, while 0 stands alone, so the reader checks the
        // flag before reading anything more.
        if (paymentInfo != null) {
            dest.writeInt(1)
            paymentInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // Without the flag the reader could not tell null from a number: 15 is written as 1 then
        // 15, and null is written as just 0.
        if (earnedPoints != null) {
            dest.writeInt(1)
            dest.writeInt(earnedPoints)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryOrderDto> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionHistoryOrderDto> {
        /**
         * Reads mirror writeToParcel exactly. The `!!` calls hold only because those strings were
         * non-null when written; a mismatched layout surfaces here as a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): TransactionHistoryOrderDto {
            val subtotal = parcel.readInt()
            val subtotalLessDiscounts = parcel.readInt()
            val taxes = parcel.readInt()
            val tip = parcel.readInt()
            val rounding = parcel.readInt()
            val orderTotal = parcel.readInt()
            val paymentOnCard = parcel.readInt()
            val paymentInPerson = parcel.readInt()
            val orderId = parcel.readString()!!
            val orderNumber = parcel.readString()
            val orderType = OrderType.valueOf(parcel.readString()!!)
            val restaurantName = parcel.readString()!!
            val restaurantId = parcel.readString()!!
            val restaurantCode = parcel.readString()!!
            val address1 = parcel.readString()!!
            val address2 = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val creditsAmount = parcel.readInt()
            val rewardsAmount = parcel.readInt()
            val discountAmount = parcel.readInt()
            // The cast to a non-null OffsetDateTime throws if the parcel holds null at this
            // position.
            val transactedAt = parcel.readSerializable() as OffsetDateTime
            val refundedAt = parcel.readSerializable() as OffsetDateTime?

            val itemCount = parcel.readInt()
            // Capacity is preset to the read count, and parcelableCreator supplies the element
            // type's Parcelable.Creator, which consumes exactly one element's fields per call.
            val items = ArrayList<TransactionHistoryItemDto>(itemCount)
            repeat(itemCount) { items.add(parcelableCreator<TransactionHistoryItemDto>().createFromParcel(parcel)) }

            val rewardCount = parcel.readInt()
            val rewards = ArrayList<TransactionHistoryRewardDto>(rewardCount)
            repeat(rewardCount) { rewards.add(parcelableCreator<TransactionHistoryRewardDto>().createFromParcel(parcel)) }

            // A flag of 0 yields null; any other value means a payment-info object follows.
            val paymentInfo = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<TransactionHistoryPaymentInfoDto>().createFromParcel(parcel)
            }

            val earnedPoints = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            return TransactionHistoryOrderDto(
                subtotal = subtotal,
                subtotalLessDiscounts = subtotalLessDiscounts,
                taxes = taxes,
                tip = tip,
                rounding = rounding,
                orderTotal = orderTotal,
                paymentOnCard = paymentOnCard,
                paymentInPerson = paymentInPerson,
                orderId = orderId,
                orderNumber = orderNumber,
                orderType = orderType,
                restaurantName = restaurantName,
                restaurantId = restaurantId,
                restaurantCode = restaurantCode,
                address1 = address1,
                address2 = address2,
                latitude = latitude,
                longitude = longitude,
                creditsAmount = creditsAmount,
                rewardsAmount = rewardsAmount,
                discountAmount = discountAmount,
                transactedAt = transactedAt,
                refundedAt = refundedAt,
                items = items,
                rewards = rewards,
                paymentInfo = paymentInfo,
                earnedPoints = earnedPoints
            )
        }

        /**
         * Parcel uses this to size typed arrays, which start filled with nulls.
         */
        override fun newArray(size: Int): Array<TransactionHistoryOrderDto?> {
            return arrayOfNulls(size)
        }
    }
}
