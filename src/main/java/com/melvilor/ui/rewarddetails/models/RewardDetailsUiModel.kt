/*
 * Builds a parcelable display model for a reward details screen from either a reward or a loyalty
 * challenge, turning the expiration date into a month/day/two-digit-year string. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The reward type
 * travels as its enum name, and the nullable smile value travels as a presence flag followed by
 * the value.
 */
package com.melvilor.ui.rewarddetails.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.data.models.LoyaltyChallengeDomainData
import com.melvilor.data.models.RewardDomainData
import com.melvilor.network.models.RewardType
import com.melvilor.utils.format

data class RewardDetailsUiModel(
    val id: String,
    val rewardType: RewardType,
    val name: String,
    val expirationDate: String?,
    val primaryDescription: String?,
    val fullTerms: String?,
    val longDescription: String?,
    val smileValue: Int?
) : Parcelable {
    companion object {
        /**
         * Copies the reward's fields across, with its reward store points amount becoming
         * smileValue.
         */
        fun fromRewardDomainData(reward: RewardDomainData): RewardDetailsUiModel {
            return RewardDetailsUiModel(
                id = reward.id,
                rewardType = reward.type,
                name = reward.name,
                expirationDate = reward.expirationDate?.format("MM/dd/yy"),
                primaryDescription = reward.description,
                fullTerms = reward.fullTerms,
                longDescription = reward.longDescription,
                smileValue = reward.rewardStorePointsAmount
            )
        }

        /**
         * A challenge always maps to the CHALLENGE type and has no long description or smile
         * value.
         */
        fun fromChallengeDomainData(challenge: LoyaltyChallengeDomainData): RewardDetailsUiModel {
            return RewardDetailsUiModel(
                id = challenge.id,
                rewardType = RewardType.CHALLENGE,
                name = challenge.name,
                expirationDate = challenge.expirationDate?.format("MM/dd/yy"),
                primaryDescription = challenge.description,
                fullTerms = challenge.fullTerms,
                longDescription = null,
                smileValue = null
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RewardDetailsUiModel> = object : Parcelable.Creator<RewardDetailsUiModel> {
            override fun createFromParcel(source: Parcel): RewardDetailsUiModel = RewardDetailsUiModel(source)
            override fun newArray(size: Int): Array<RewardDetailsUiModel?> = arrayOfNulls(size)
        }
    }

    /**
     * The !! on id, type and name throws if a null string was read. valueOf throws
     * IllegalArgumentException if the name matches no RewardType constant.
     */
    private constructor(source: Parcel) : this(
        id = source.readString()!!,
        rewardType = RewardType.valueOf(source.readString()!!),
        name = source.readString()!!,
        expirationDate = source.readString(),
        primaryDescription = source.readString(),
        fullTerms = source.readString(),
        longDescription = source.readString(),
        // A leading 0 flag marks a null value; otherwise the value follows
        smileValue = if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(rewardType.name)
        writeString(name)
        writeString(expirationDate)
        writeString(primaryDescription)
        writeString(fullTerms)
        writeString(longDescription)
        // A smileValue of 5 writes 1 then 5, while null writes only 0, so the reader consumes
        // either two ints or one.
        if (smileValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(smileValue)
        }
    }
}
