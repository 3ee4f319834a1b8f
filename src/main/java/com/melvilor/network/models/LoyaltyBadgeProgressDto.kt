/*
 * Serializable pair of integer counts, current and requiredToUnlock, giving a badge's progress.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyBadgeProgressDto(
    val current: Int,
    val requiredToUnlock: Int
)
