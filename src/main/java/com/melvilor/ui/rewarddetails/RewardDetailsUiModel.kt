/*
 * Holds a reward's display fields and passes them between screens as a Parcelable. fromRewardDto
 * builds it from a network DTO, and writeToParcel and Creator.createFromParcel must handle the
 * five fields in the same order.
 */
package com.melvilor.ui.rewarddetails

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.network.models.RewardDto
import com.melvilor.network.models.RewardType
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat

data class RewardDetailsUiModel(
    val id: String,
    val name: String,
    val expirationDate: String?,
    val description: String?,
    val rewardType: RewardType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(expirationDate)
        parcel.writeString(description)
        // The enum is stored by its name so that createFromParcel can rebuild it with valueOf,
        // which throws if the name matches no constant.
        parcel.writeString(rewardType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RewardDetailsUiModel> {
        override fun createFromParcel(parcel: Parcel): RewardDetailsUiModel {
            // Reads follow the order of writeToParcel; id and name are always written non-null, so
            // the !! holds for parcels written by this class.
            return RewardDetailsUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                RewardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RewardDetailsUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardDetailsUiModel> = Creator()

        /**
         * A null expiresAtDate stays null instead of being formatted, and a null type falls back
         * to RewardType.DEFAULT.
         */
        fun fromRewardDto(reward: RewardDto): RewardDetailsUiModel {
            return RewardDetailsUiModel(
                reward.id,
                reward.name,
                reward.expiresAtDate?.toMonthDayYearAbbreviatedFormat(),
                reward.description,
                reward.type ?: RewardType.DEFAULT
            )
        }
    }
}
