/*
 * Holds one order's summary: money amounts, address, coordinates, credits, rewards, items and an
 * optional upsell. kotlinx.serialization handles it on the network side, and Android Parcel
 * handling is written by hand. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * Each list is stored as a count followed by its elements, each written by the element's own
 * writeToParcel. The nullable upsell is stored as a 0/1 flag before its data.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class OrderSummaryDto(
    val orderId: String,
    val restaurantId: String,
    val restaurantCode: String,
    val subtotal: Int,
    val taxes: Int,
    val tip: Int,
    val paymentDue: Int,
    val address1: String?,
    val address2: String?,
    val latitude: Double,
    val longitude: Double,
    val creditsAmount: Int,
    val rewardsAmount: Int,
    val discountAmount: Int,
    val credits: List<OrderSummaryCreditDto>,
    val rewards: List<OrderSummaryRewardDto>,
    val items: List<OrderItemDto>,
    val upsell: OrderSummaryUpsellDto?,
): Parcelable {
    /**
     * Returns 0, meaning the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added, removed or reordered here must be matched in createFromParcel, or every
     * later read shifts and yields wrong values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(restaurantId)
        dest.writeString(restaurantCode)
        dest.writeInt(subtotal)
        dest.writeInt(taxes)
        dest.writeInt(tip)
        dest.writeInt(paymentDue)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(creditsAmount)
        dest.writeInt(rewardsAmount)
        dest.writeInt(discountAmount)
        // Writes the size before the elements so the reader knows how many to read; for example,
        // two credits write 2 and then two credit records.
        dest.writeInt(credits.size)
        credits.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // A flag is written first because writeToParcel cannot be called on a null upsell; the
        // reader checks this flag before reading any upsell data.
        if (upsell == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            upsell.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderSummaryDto> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryDto {
            return with(parcel) {
                // The !! throws if the parcel holds null here; the writer only writes these three
                // from non-null fields.
                val orderId = readString()!!
                val restaurantId = readString()!!
                val restaurantCode = readString()!!
                val subtotal = readInt()
                val taxes = readInt()
                val tip = readInt()
                val paymentDue = readInt()
                val address1 = readString()
                val address2 = readString()
                val latitude = readDouble()
                val longitude = readDouble()
                val creditsAmount = readInt()
                val rewardsAmount = readInt()
                val discountAmount = readInt()
                val creditsSize = readInt()
                // The count read just before sets both the list's capacity and how many elements
                // are read.
                val credits = buildList(creditsSize) {
                    repeat(creditsSize) {
                        add(OrderSummaryCreditDto.CREATOR.createFromParcel(parcel))
                    }
                }
                val rewardsSize = readInt()
                val rewards = buildList(rewardsSize) {
                    repeat(rewardsSize) {
                        // parcelableCreator resolves the Parcelable.Creator of the reified type,
                        // playing the same role as the CREATOR field used for credits.
                        add(parcelableCreator<OrderSummaryRewardDto>().createFromParcel(parcel))
                    }
                }
                val itemCount = readInt()
                val items = buildList(itemCount) {
                    repeat(itemCount) {
                        add(parcelableCreator<OrderItemDto>().createFromParcel(parcel))
                    }
                }
                // Only 0 means absent; any other value is treated as present and the upsell is
                // read.
                val upsell = if (readInt() == 0) {
                    null
                } else {
                    parcelableCreator<OrderSummaryUpsellDto>().createFromParcel(parcel)
                }
                OrderSummaryDto(
                    orderId = orderId,
                    restaurantId = restaurantId,
                    restaurantCode = restaurantCode,
                    subtotal = subtotal,
                    taxes = taxes,
                    tip = tip,
                    paymentDue = paymentDue,
                    address1 = address1,
                    address2 = address2,
                    latitude = latitude,
                    longitude = longitude,
                    creditsAmount = creditsAmount,
                    rewardsAmount = rewardsAmount,
                    discountAmount = discountAmount,
                    credits = credits,
                    rewards = rewards,
                    items = items,
                    upsell = upsell,
                )
            }
        }

        /**
         * Supplies a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<OrderSummaryDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderSummaryDto> = Creator()
    }
}
