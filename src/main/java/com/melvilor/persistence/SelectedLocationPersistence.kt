/*
 * Declares storage for the selected location: flows that emit it and when it was chosen, and a
 * suspending setter that also accepts null.
 */
package com.melvilor.persistence

import com.melvilor.persistence.models.PersistedSelectedLocation
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow

interface SelectedLocationPersistence {
    fun getSelectedLocation(): Flow<PersistedSelectedLocation?>
    fun getLocationSelectionTime(): Flow<OffsetDateTime?>
    suspend fun setSelectedLocation(location: PersistedSelectedLocation?)
}
