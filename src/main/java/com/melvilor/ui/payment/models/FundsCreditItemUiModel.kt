/*
 * Turns a user credit from the network into a row model for the payment funds list, and writes it
 * to and reads it back from an Android Parcel. fromUserCredit formats the expiry date and sets the
 * checked state to the inverse of the disabled flag. writeToParcel and createFromParcel must
 * handle the same fields in the same order with the same types. Booleans travel as 1 or 0 ints.
 */
package com.melvilor.ui.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.network.models.UserCreditDto
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat

data class FundsCreditItemUiModel(
    val id: String,
    val name: String,
    val expirationDate: String?,
    val isChecked: Boolean,
    val isCheckable: Boolean,
    val balanceCents: Int,
    val description: String?,
) : Parcelable {
    companion object {
        /**
         * A credit with disabled = false starts checked. A null expiresAtDate stays null and is
         * not formatted.
         */
        fun fromUserCredit(userCredit: UserCreditDto): FundsCreditItemUiModel =
            FundsCreditItemUiModel(
                id = userCredit.id,
                name = userCredit.name,
                expirationDate = userCredit.expiresAtDate?.toMonthDayYearAbbreviatedFormat(),
                isChecked = !userCredit.disabled,
                isCheckable = userCredit.canBeDisabledByUser,
                balanceCents = userCredit.balance,
                description = userCredit.description,
            )

        @JvmField
        val CREATOR: Parcelable.Creator<FundsCreditItemUiModel> =
            object : Parcelable.Creator<FundsCreditItemUiModel> {
                // Fields are read in the order writeToParcel wrote them. id and name are asserted
                // non-null, so a parcel with a null in either throws.
                override fun createFromParcel(source: Parcel): FundsCreditItemUiModel =
                    FundsCreditItemUiModel(
                        id = source.readString()!!,
                        name = source.readString()!!,
                        expirationDate = source.readString(),
                        isChecked = source.readInt() != 0,
                        isCheckable = source.readInt() != 0,
                        balanceCents = source.readInt(),
                        description = source.readString(),
                    )

                override fun newArray(size: Int): Array<FundsCreditItemUiModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A new field has to be added at the same position here and in createFromParcel, or every
        // field after it is read wrongly.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(expirationDate)
        // Each boolean is written as 1 or 0 and read back with != 0.
        dest.writeInt(if (isChecked) { 1 } else { 0 })
        dest.writeInt(if (isCheckable) { 1 } else { 0 })
        dest.writeInt(balanceCents)
        dest.writeString(description)
    }
}
