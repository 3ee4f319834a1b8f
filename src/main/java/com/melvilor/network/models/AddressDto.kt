package com.melvilor.network.models

import kotlinx.serialization.Serializable

/**
 * The postal address of a restaurant, as the restaurants endpoint nests it.
 */
@Serializable
data class AddressDto(
    val city: String?,
    val stateAbbreviation: String?,
    val zip: String?,
    val streetAddress: String?,
)
