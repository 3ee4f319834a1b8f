/*
 * Holds one reward line of a cart summary as a kotlinx.serialization data class, decoded and
 * encoded by the plugin-generated serializer.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoLocalDateSerializer
import com.melvilor.serializers.RewardTypeSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present; the
 * nullable ones may hold null. Both the date and the reward type are handled by the named custom
 * serializers.
 */
@Serializable
data class CartSummaryRewardItemDto(
    val id:                  String,
    val name:                String,
    val description:         String?,
    @Serializable(with = IsoLocalDateSerializer::class)
    val expiresAtDate:       LocalDate?,
    val enabled:             Boolean,
    val canBeDisabledByUser: Boolean,
    val sourceCampaignId:    Int?,
    @Serializable(with = RewardTypeSerializer::class)
    val type:                RewardType?,
    val imageUrl:            String?,
    val fullTerms:           String?,
    val longDescription:     String?,
    val rewardStoreOrderId:  String?,
    val rewardStorePointsAmount: Int?,
    val appliedToOrder:      Boolean,
    val amountApplied:       Int?,
)
