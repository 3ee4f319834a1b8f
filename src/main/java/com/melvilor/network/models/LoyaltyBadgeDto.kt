/*
 * Serializable model of one loyalty badge, with earnedAt read and written through
 * IsoOffsetDateTimeSerializer and progress nested as LoyaltyBadgeProgressDto.
 */
package com.melvilor.network.models

import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * earnedAt and progress may each be null; nothing here ties either one to unlocked.
 */
@Serializable
data class LoyaltyBadgeDto(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    @Serializable(with = IsoOffsetDateTimeSerializer::class)
    val earnedAt: OffsetDateTime?,
    val progress: LoyaltyBadgeProgressDto?,
    val unlocked: Boolean
)
