/*
 * Serializable record of a named, described place with lat and long coordinates as Doubles.
 */
package com.melvilor.network.models

import kotlinx.serialization.Serializable

@Serializable
data class GeolocationSearchResultDto(
    val name: String,
    val description: String,
    val lat: Double,
    val long: Double,
)
