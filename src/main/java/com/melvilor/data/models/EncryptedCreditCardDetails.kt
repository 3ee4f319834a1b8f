/*
 * Holds six card fields as strings so they can cross Android component or process boundaries as a
 * Parcelable. The secondary constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR is what the platform calls to rebuild instances.
 */
package com.melvilor.data.models

import android.os.Parcel
import android.os.Parcelable

data class EncryptedCreditCardDetails(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val securityCode: String,
    val holderName: String,
    val postalCode: String
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, and a null string in the parcel throws
     * NullPointerException through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
        parcel.writeString(securityCode)
        parcel.writeString(holderName)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncryptedCreditCardDetails> {
        override fun createFromParcel(parcel: Parcel): EncryptedCreditCardDetails {
            return EncryptedCreditCardDetails(parcel)
        }

        override fun newArray(size: Int): Array<EncryptedCreditCardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
