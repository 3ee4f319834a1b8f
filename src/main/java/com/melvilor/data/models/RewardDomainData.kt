/*
 * Turns a RewardDto from the network layer into the reward value the app works with, and the
 * companion's fromRewardDto does the whole conversion. Nullable fields stay null when the DTO
 * leaves them out, so screens must handle a missing description, date, image, terms, or reward
 * store order and points.
 */
package com.melvilor.data.models

import com.melvilor.network.models.RewardDto
import com.melvilor.network.models.RewardType
import java.time.LocalDate

/**
 * A reward of the user: isChecked is whether it is enabled (applied), isCheckable whether the
 * user may switch it off.
 */
data class RewardDomainData(
    val id: String,
    val name: String,
    val description: String?,
    val expirationDate: LocalDate?,
    val isChecked: Boolean,
    val isCheckable: Boolean,
    val sourceCampaignId: Int?,
    val type: RewardType,
    val imageUrl: String?,
    val fullTerms: String?,
    val longDescription: String?,
    val rewardStoreOrderId: String?,
    val rewardStorePointsAmount: Int?
) {
    /**
     * The mapping renames three fields: enabled becomes isChecked, canBeDisabledByUser becomes
     * isCheckable, and expiresAtDate becomes expirationDate. Every other field keeps its name and
     * passes through as it is, null included.
     */
    companion object {
        /**
         * A missing type becomes DEFAULT.
         */
        fun fromRewardDto(rewardDto: RewardDto): RewardDomainData = RewardDomainData(
            id = rewardDto.id,
            name = rewardDto.name,
            description = rewardDto.description,
            expirationDate = rewardDto.expiresAtDate,
            isChecked = rewardDto.enabled,
            isCheckable = rewardDto.canBeDisabledByUser,
            sourceCampaignId = rewardDto.sourceCampaignId,
            type = rewardDto.type ?: RewardType.DEFAULT,
            imageUrl = rewardDto.imageUrl,
            fullTerms = rewardDto.fullTerms,
            longDescription = rewardDto.longDescription,
            rewardStoreOrderId = rewardDto.rewardStoreOrderId,
            rewardStorePointsAmount = rewardDto.rewardStorePointsAmount,
        )
    }
}
