/*
 * Names the states of a redeemed reward and maps backend status strings onto them.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable
import timber.log.Timber

@Serializable
enum class RedeemedRewardStatus {
    CREATED,
    REVERTED;

    companion object {
        fun fromBackendFormat(backendFormat: String): RedeemedRewardStatus {
            // Matching is exact and case-sensitive, so "created" falls to the else branch, which
            // logs an error and returns CREATED instead of throwing.
            return when (backendFormat) {
                "Created" -> CREATED
                "Reverted" -> REVERTED
                else -> {
                    Timber.e(IllegalArgumentException("Unknown redeemed reward status: $backendFormat. Defaulting to CREATED"))
                    CREATED
                }
            }
        }
    }
}
