/*
 * Serializable loyalty payload whose three sections may each be null.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyResponse(
    val loyalty: ProgressTowardReward?,
    val status: LoyaltyStatus?,
    val share: InviteFriendsOffer?,
)
