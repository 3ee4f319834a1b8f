/*
 * Carries a payment summary: an optional default card, available balance, preload settings and
 * whether any payment method exists. It can be serialized with kotlinx.serialization and passed
 * between Android components through a Parcel. writeToParcel writes the fields in a fixed order,
 * and createFromParcel reads them back in that same order, so the two must be changed together.
 */
package com.melvilor.network.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class PaymentDetailsDto(
    val defaultCard: PaymentMethodDto?,
    val availableBalance: Int,
    val preload: Boolean,
    val preloadReloadThresholdAmount: Int,
    val preloadValueAmount: Int,
    val hasPaymentMethod: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetailsDto> =
            object : Parcelable.Creator<PaymentDetailsDto> {
                override fun createFromParcel(parcel: Parcel): PaymentDetailsDto {
                    // Reads must follow writeToParcel's order exactly; a leading 0 means no card,
                    // and any other value means a PaymentMethodDto's data follows.
                    return PaymentDetailsDto(
                        defaultCard = if (parcel.readInt() == 0) null else parcelableCreator<PaymentMethodDto>().createFromParcel(parcel),
                        availableBalance = parcel.readInt(),
                        preload = parcel.readInt() != 0,
                        preloadReloadThresholdAmount = parcel.readInt(),
                        preloadValueAmount = parcel.readInt(),
                        hasPaymentMethod = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<PaymentDetailsDto?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This presence flag comes before the card's own data so the reader knows whether to
        // decode a card.
        if (defaultCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultCard.writeToParcel(dest, flags)
        }
        dest.writeInt(availableBalance)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (preload) 1 else 0)
        dest.writeInt(preloadReloadThresholdAmount)
        dest.writeInt(preloadValueAmount)
        dest.writeInt(if (hasPaymentMethod) 1 else 0)
    }
}
