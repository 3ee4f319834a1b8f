/*
 * Maps backend reward-type strings to enum constants, each carrying a display-name string resource
 * and an icon resource for the UI.
 */
package com.melvilor.network.models

import com.melvilor.R
import kotlinx.serialization.SerializationException
import timber.log.Timber

enum class RewardType(val displayNameResId: Int, val iconResId: Int) {
    REWARD_STORE(R.string.reward, R.drawable.ic_reward),
    OFFER(R.string.offer, R.drawable.ic_offer),
    CHALLENGE(R.string.challenge, R.drawable.ic_challenge),
    COMPLETED_CHALLENGE(R.string.challenge_completed, R.drawable.ic_challenge),
    DEFAULT(R.string.reward, R.drawable.ic_reward); // Default case for unknown values

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other string is logged as a
         * SerializationException rather than thrown, and DEFAULT is returned, so callers always
         * get a usable type.
         */
        fun fromBackendFormat(backendFormat: String): RewardType {
            return when (backendFormat) {
                "RewardStore" -> REWARD_STORE
                "Offer" -> OFFER
                "Challenge" -> CHALLENGE
                "CompletedChallenge" -> COMPLETED_CHALLENGE
                else -> {
                    Timber.e(SerializationException("Unknown reward type received from backend: $backendFormat"))
                    DEFAULT
                }
            }
        }
    }
}
