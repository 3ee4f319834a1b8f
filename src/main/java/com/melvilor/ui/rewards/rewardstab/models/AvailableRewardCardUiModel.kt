/*
 * Holds one available reward as a parcelable card model. It is built from domain data by copying
 * fields and turning the expiration date into text with the "MM/dd/yy" pattern.
 */
package com.melvilor.ui.rewards.rewardstab.models

import android.os.Parcelable
import com.melvilor.data.models.RewardDomainData
import com.melvilor.network.models.RewardType
import com.melvilor.utils.format
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableRewardCardUiModel(
  val id: String,
  val name: String,
  val expirationDate: String?,
  val rewardType: RewardType,
  val description: String?
) : Parcelable {
  companion object {
    /**
     * A missing expiration date stays null instead of being formatted, and every other field is
     * copied unchanged.
     */
    fun fromRewardDomainData(reward: RewardDomainData): AvailableRewardCardUiModel {
      return AvailableRewardCardUiModel(
        id = reward.id,
        name = reward.name,
        expirationDate = reward.expirationDate?.run { format("MM/dd/yy") },
        rewardType = reward.type,
        description = reward.description
      )
    }
  }
}
