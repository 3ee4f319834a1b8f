/*
 * Maps a backend destination string to an enum; only "rewardStore" is recognised, and any other
 * value becomes UNKNOWN.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerializationException
import timber.log.Timber

enum class LoyaltyLevelBenefitActionDestination {
  REWARD_STORE,
  UNKNOWN;

  companion object {
    fun fromBackendFormat(backendFormat: String): LoyaltyLevelBenefitActionDestination {
      return when (backendFormat) {
        "rewardStore" -> REWARD_STORE
        else -> {
          // The exception is logged rather than thrown, so an unrecognised value still yields a
          // usable result.
          Timber.e(SerializationException("Unknown loyalty level benefit action received from backend: $backendFormat, defaulting to UNKNOWN"))
          UNKNOWN
        }
      }
    }
  }
}
