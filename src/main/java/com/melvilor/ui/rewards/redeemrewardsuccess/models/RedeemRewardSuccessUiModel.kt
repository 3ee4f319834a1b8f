/*
 * Maps a reward store order response into the flat model shown after a reward is redeemed,
 * renaming the point fields to smile fields. The optional expiry date is turned into a display
 * string.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess.models

import com.melvilor.network.models.PlaceRewardStoreOrderResponseDto
import com.melvilor.utils.format

data class RedeemRewardSuccessUiModel(
    val orderId: String,
    val rewardId: String,
    val smileCost: Int,
    val rewardName: String,
    val imageUrl: String?,
    val expirationDate: String?,
    val remainingSmiles: Int
) {

    companion object {

        /**
         * The expiry uses the MM/dd/yy pattern, so 31 December 2022 would read 12/31/22; a null
         * expiry stays null.
         */
        fun fromPlaceRewardStoreOrderResponse(response: PlaceRewardStoreOrderResponseDto): RedeemRewardSuccessUiModel {
            return RedeemRewardSuccessUiModel(
                orderId = response.orderId,
                rewardId = response.rewardId,
                smileCost = response.pointsAmount,
                rewardName = response.title,
                imageUrl = response.imageUrl,
                expirationDate = response.expiresAtDate?.format("MM/dd/yy"),
                remainingSmiles = response.availablePoints
            )
        }
    }
}
