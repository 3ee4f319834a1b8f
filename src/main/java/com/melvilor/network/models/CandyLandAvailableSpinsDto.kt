/*
 * Decoded spins reply, holding the number of spins available and the sweepstakes entry count.
 */
package com.melvilor.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CandyLandAvailableSpinsDto(
    @SerialName("availableSpins")
    val spins: Int,
    val sweepstakesEntries: Int
)
