/*
 * Holds one user credit for the checkout screen and lets it cross Android Parcel boundaries.
 * fromUserCredit builds it from the network DTO, formatting the expiry date and turning the
 * disabled flag into a checked state. writeToParcel and the private Parcel constructor must handle
 * the seven fields in the same order, with each boolean stored as 1 or 0.
 */
package com.melvilor.ui.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.network.models.UserCreditDto
import com.melvilor.utils.format

data class FundsCreditItemUiModel(
        val id: String,
        val name: String,
        val expirationDate: String?,
        val isChecked: Boolean,
        val isCheckable: Boolean,
        val balanceCents: Int,
        val description: String?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; id and name use !!, so a parcel with null in either
     * slot throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(expirationDate)
            writeInt(if (isChecked) 1 else 0)
            writeInt(if (isCheckable) 1 else 0)
            writeInt(balanceCents)
            writeString(description)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * A credit the user has not disabled starts checked, so disabled=true gives
         * isChecked=false; a missing expiresAtDate stays null rather than being formatted.
         */
        fun fromUserCredit(userCredit: UserCreditDto): FundsCreditItemUiModel {
            return with(userCredit) {
                FundsCreditItemUiModel(
                        id = id,
                        name = name,
                        expirationDate = expiresAtDate?.format("MM/dd/yy"),
                        isChecked = !disabled,
                        isCheckable = canBeDisabledByUser,
                        balanceCents = balance,
                        description = description
                )
            }
        }

        /**
         * Exposed as a JvmField so Android's Parcelable machinery can find CREATOR as a static
         * field.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<FundsCreditItemUiModel> {
            override fun createFromParcel(parcel: Parcel): FundsCreditItemUiModel {
                return FundsCreditItemUiModel(parcel)
            }

            override fun newArray(size: Int): Array<FundsCreditItemUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
