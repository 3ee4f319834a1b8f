/*
 * Carries one reward row for checkout, with its checked and checkable flags, and moves it through
 * a Parcel. fromRewardDomainData copies the domain fields and formats the expiration date with the
 * "MM/dd/yy" pattern. writeToParcel and Creator must keep the same field order.
 */
package com.melvilor.ui.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.data.models.RewardDomainData
import com.melvilor.utils.format

data class RewardsItemUiModel(
    val id: String,
    val name: String,
    val expirationDate: String?,
    val isChecked: Boolean,
    val isCheckable: Boolean,
    val description: String?,
    val fullTerms: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsItemUiModel> = Creator()

        fun fromRewardDomainData(reward: RewardDomainData) =
            RewardsItemUiModel(
                id = reward.id,
                name = reward.name,
                expirationDate = reward.expirationDate?.format("MM/dd/yy"),
                isChecked = reward.isChecked,
                isCheckable = reward.isCheckable,
                description = reward.description,
                fullTerms = reward.fullTerms,
            )
    }

    override fun describeContents() = 0

    /**
     * The nullable fields are written as they are, so a null string stays null across the Parcel.
     * The two flags are stored as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(expirationDate)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isCheckable) 1 else 0)
        dest.writeString(description)
        dest.writeString(fullTerms)
    }

    class Creator : Parcelable.Creator<RewardsItemUiModel> {
        /**
         * The reads follow the write order. Only id and name are forced non-null, and they throw
         * if a null was read. The expiration date, description and terms may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = RewardsItemUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RewardsItemUiModel?> = arrayOfNulls(size)
    }
}
