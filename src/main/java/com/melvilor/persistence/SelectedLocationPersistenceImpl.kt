/*
 * Keeps one chosen location in a preferences DataStore as a JSON string, next to a JSON-encoded
 * timestamp of when it was chosen. The two read flows map each preferences snapshot to a decoded
 * value, giving null when the key is absent or the text fails to decode. The writer sets or clears
 * both keys inside one edit, so the location and its time change together.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvilor.persistence.models.PersistedSelectedLocation
import com.melvilor.serializers.IsoOffsetDateTimeSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class SelectedLocationPersistenceImpl @Inject constructor(
    @ApplicationContext
    context: Context
) : SelectedLocationPersistence {
    private val dataStore: DataStore<Preferences> = context.selectedLocationStore

    override fun getSelectedLocation(): Flow<PersistedSelectedLocation?> {
        // This re-emits on every store change; a SerializationException is logged and becomes null
        // instead of ending the flow.
        return dataStore.data.map { preferences ->
            preferences[SELECTED_LOCATION_PREFS_KEY]?.let {
                try {
                    json.decodeFromString<PersistedSelectedLocation>(it)
                } catch (exception: SerializationException) {
                    Timber.e(exception, "Error decoding selected location")
                    null
                }
            }
        }
    }

    override fun getLocationSelectionTime(): Flow<OffsetDateTime?> {
        return dataStore.data.map { preferences ->
            preferences[LOCATIONS_SELECTION_TIME_PREFS_KEY]?.let {
                try {
                    // This uses the same fallback as the location: a missing or undecodable time
                    // yields null.
                    json.decodeFromString(IsoOffsetDateTimeSerializer, it)
                } catch (exception: SerializationException) {
                    Timber.e(exception, "Error decoding selected location")
                    null
                }
            }
        }
    }

    /**
     * Passing null removes both keys; otherwise the time is stamped with the current moment at
     * write time and is never taken from the caller.
     */
    override suspend fun setSelectedLocation(location: PersistedSelectedLocation?) {
        dataStore.edit { preferences ->
            if (null == location) {
                preferences.remove(SELECTED_LOCATION_PREFS_KEY)
                preferences.remove(LOCATIONS_SELECTION_TIME_PREFS_KEY)
            } else {
                preferences[SELECTED_LOCATION_PREFS_KEY] = json.encodeToString(location)
                preferences[LOCATIONS_SELECTION_TIME_PREFS_KEY] =
                    json.encodeToString(IsoOffsetDateTimeSerializer, OffsetDateTime.now())
            }
        }
    }

    companion object {
        val SELECTED_LOCATION_PREFS_KEY = stringPreferencesKey("selected_location")
        val LOCATIONS_SELECTION_TIME_PREFS_KEY =
            stringPreferencesKey("location_selection_time")
        /**
         * ignoreUnknownKeys lets stored JSON with fields that PersistedSelectedLocation lacks
         * still decode instead of throwing.
         */
        private val json: Json = Json {
            ignoreUnknownKeys = true
        }
    }
}
