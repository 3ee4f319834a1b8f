/*
 * Serializable request body carrying a status string that defaults to Reverted when none is given.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class RevertRewardStoreOrderRequestBody(
    val status: String = "Reverted"
)
