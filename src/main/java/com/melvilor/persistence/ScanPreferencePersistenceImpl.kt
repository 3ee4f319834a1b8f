/*
 * Keeps the user's scan preference as one string entry in a Preferences DataStore and exposes it
 * as a Flow. Reads turn the stored string back into a ScanPreference with fromString, and writes
 * store scanPreference.value under the same key.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvilor.network.models.ScanPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ScanPreferencePersistenceImpl @Inject constructor(
    @ApplicationContext context: Context,
) : ScanPreferencePersistence {
    /**
     * Comes from the Context extension delegate, so each instance built from the application
     * context works on the same preferences file.
     */
    private val dataStore: DataStore<Preferences> = context.scanPreferencePersistenceStore

    // Emits null while no preference has been stored yet.
    override val scanPreference: Flow<ScanPreference?> = dataStore.data.map { preferences ->
        preferences[SCAN_PREFERENCE_KEY]?.let { value -> ScanPreference.fromString(value) }
    }

    override suspend fun setScanPreference(scanPreference: ScanPreference) {
        // edit suspends until the change is persisted. Afterwards scanPreference emits the new
        // value.
        dataStore.edit {
            it[SCAN_PREFERENCE_KEY] = scanPreference.value
        }
    }

    companion object {
        /**
         * This name locates already-saved data, so renaming it would make earlier stored
         * preferences read as null.
         */
        val SCAN_PREFERENCE_KEY = stringPreferencesKey("SCAN_PREFERENCE")
    }
}
