/*
 * Serializable reward-status body; its flag is enabled, the inverse of the credit body's disabled.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChangeRewardStatusBody(
    val enabled: Boolean
)
