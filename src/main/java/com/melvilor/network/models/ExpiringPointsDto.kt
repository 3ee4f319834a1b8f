/*
 * Serializable wrapper around a list of ExpiringPointsDetailsDto entries, each an amount and its
 * date.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ExpiringPointsDto(
    val expiringPoints: List<ExpiringPointsDetailsDto>
)
