/*
 * Holds a license name and url, serializable through kotlinx.serialization.
 */
package com.melvilor.models

import kotlinx.serialization.Serializable

@Serializable
data class UnknownLicenses(
    val name: String,
    val url: String
)
