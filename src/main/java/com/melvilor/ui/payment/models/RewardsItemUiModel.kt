/*
 * Represents one reward row on the payment screen and builds it from either domain data or an
 * order summary DTO, formatting any expiration date for display. It implements Parcelable by hand,
 * so createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.melvilor.ui.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.melvilor.data.models.RewardDomainData
import com.melvilor.network.models.OrderSummaryRewardDto
import com.melvilor.utils.getDescriptionAndFullTerms
import com.melvilor.utils.toMonthDayYearAbbreviatedFormat

data class RewardsItemUiModel(
    val id: String,
    val name: String,
    val expirationDate: String?,
    val isChecked: Boolean,
    val isCheckable: Boolean,
    val description: String?,
    val fullTerms: String?
) : Parcelable {

    /**
     * Computed on each access from description and fullTerms, so it is neither stored nor
     * parceled.
     */
    val descriptionAndFullTerms: String
        get() = getDescriptionAndFullTerms(description, fullTerms)

    companion object {
        fun fromRewardDomainData(reward: RewardDomainData) = RewardsItemUiModel(
            id = reward.id,
            name = reward.name,
            expirationDate = reward.expirationDate?.toMonthDayYearAbbreviatedFormat(),
            isChecked = reward.isChecked,
            isCheckable = reward.isCheckable,
            description = reward.description,
            fullTerms = reward.fullTerms
        )

        // A reward that the DTO marks disabled shows as unchecked, while canBeDisabledByUser
        // decides whether the user may toggle it.
        fun fromOrderSummaryRewardDto(orderSummaryRewardDto: OrderSummaryRewardDto) = RewardsItemUiModel(
            id = orderSummaryRewardDto.id,
            name = orderSummaryRewardDto.name,
            expirationDate = orderSummaryRewardDto.expiresAtDate?.toMonthDayYearAbbreviatedFormat(),
            isChecked = !orderSummaryRewardDto.disabled,
            isCheckable = orderSummaryRewardDto.canBeDisabledByUser,
            description = orderSummaryRewardDto.description,
            fullTerms = orderSummaryRewardDto.fullTerms
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RewardsItemUiModel> = object : Parcelable.Creator<RewardsItemUiModel> {
            override fun createFromParcel(parcel: Parcel): RewardsItemUiModel {
                // Reads mirror the write order: id, name, expirationDate, two booleans as ints,
                // description, fullTerms. Because id and name are asserted non-null, a parcel
                // holding null there throws.
                return RewardsItemUiModel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    expirationDate = parcel.readString(),
                    isChecked = parcel.readInt() != 0,
                    isCheckable = parcel.readInt() != 0,
                    description = parcel.readString(),
                    fullTerms = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RewardsItemUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(expirationDate)
        // Booleans are written as 1 or 0, and on reading any nonzero value counts as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isCheckable) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(fullTerms)
    }

    override fun describeContents() = 0
}
