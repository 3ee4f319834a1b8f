/*
 * Holds a saved card's fields for checkout display and passes them between Android components
 * through a Parcel. Two companion factories build it from a payment option UI model or from domain
 * data, each splitting the expiration date the same way. writeToParcel and Creator must handle the
 * fields in the same order, storing the default flag as an int and the card type by its enum name.
 */
package com.melvilor.ui.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.data.models.PaymentMethodDomainData
import com.melvilor.network.models.CreditCardType
import com.melvilor.ui.paymentoptions.models.PaymentOptionUiModel

data class PaymentMethodUiModel(
    val isDefault: Boolean,
    val expirationMonth: String,
    val expirationYear: String,
    val id: String,
    val lastFour: String,
    val type: CreditCardType,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodUiModel> = Creator()

        // The expiration date is split on "/": the first part is the month, the last two digits of the last part the year.
        fun fromPaymentOptionUiModel(paymentOptionUiModel: PaymentOptionUiModel) =
            PaymentMethodUiModel(
                isDefault = paymentOptionUiModel.default,
                expirationMonth = paymentOptionUiModel.expirationDate.split("/").first(),
                expirationYear = paymentOptionUiModel.expirationDate.split("/").last().takeLast(2),
                id = paymentOptionUiModel.id,
                lastFour = paymentOptionUiModel.lastFour,
                type = paymentOptionUiModel.creditCard,
            )

        /**
         * For example, "04/2027" gives month "04" and year "27", and "04/27" gives the same. A
         * date with no "/" puts the whole string in the month and its last two characters in the
         * year.
         */
        fun fromPaymentMethodDomainData(paymentMethodDomainData: PaymentMethodDomainData) =
            PaymentMethodUiModel(
                isDefault = paymentMethodDomainData.default,
                expirationMonth = paymentMethodDomainData.expirationDate.split("/").first(),
                expirationYear = paymentMethodDomainData.expirationDate.split("/").last().takeLast(2),
                id = paymentMethodDomainData.id,
                lastFour = paymentMethodDomainData.lastFour,
                type = paymentMethodDomainData.creditCardType,
            )
    }

    override fun describeContents() = 0

    /**
     * The write order here is the read order that Creator depends on. isDefault goes out as 1 or 0
     * because no boolean is written, and type goes out as its enum constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(expirationMonth)
        dest.writeString(expirationYear)
        dest.writeString(id)
        dest.writeString(lastFour)
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<PaymentMethodUiModel> {
        /**
         * The arguments are read positionally in write order. Each string is forced non-null, so a
         * null read throws. valueOf throws IllegalArgumentException if the stored name matches no
         * CreditCardType constant.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentMethodUiModel(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            CreditCardType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<PaymentMethodUiModel?> = arrayOfNulls(size)
    }
}
