/*
 * Models the rows of the available-rewards list as a closed set of three kinds: section headers,
 * reward rows and dividers. A factory on the reward row maps one domain reward into that row's
 * display fields.
 */
package com.melvilor.ui.rewards.availablerewards.models

import com.melvilor.data.models.RewardDomainData
import com.melvilor.network.models.RewardType
import com.melvilor.utils.format

sealed interface AvailableRewardsListItem {
    data class SectionHeader(val title: String) : AvailableRewardsListItem

    data class AvailableRewardItem(
        val rewardId: String,
        val type: RewardType,
        val title: String,
        val description: String?,
        val enabled: Boolean,
        val autoApplies: Boolean,
        val expirationDate: String?
    ) : AvailableRewardsListItem {
        companion object {
            /**
             * Copies the domain fields in one step. enabled mirrors isChecked, and autoApplies is
             * the inverse of isCheckable. A non-null expiration date is formatted as MM/dd/yy, and
             * a null date stays null.
             */
            fun fromRewardDomainData(rewardDomainData: RewardDomainData) =
                rewardDomainData.run {
                    AvailableRewardItem(
                        rewardId = id,
                        type = type,
                        title = name,
                        description = description,
                        enabled = isChecked,
                        autoApplies = !isCheckable,
                        expirationDate = expirationDate?.format("MM/dd/yy")
                    )
                }
        }
    }

    data object SectionDivider : AvailableRewardsListItem
}
