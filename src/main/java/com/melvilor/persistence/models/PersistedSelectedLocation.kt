/*
 * Serializable wrapper around a single location id, for storing the selected location.
 */
package com.melvilor.persistence.models

import kotlinx.serialization.Serializable

@Serializable
data class PersistedSelectedLocation(val locationId: String)
