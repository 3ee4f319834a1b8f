/*
 * Gives Context a property-delegated Preferences DataStore, stored in a file named
 * scanPreferencePersistenceStore, that holds the scan preference.
 */
@file:JvmName("ScanPreferencePersistenceKt")

package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.scanPreferencePersistenceStore: DataStore<Preferences> by preferencesDataStore(
    name = "scanPreferencePersistenceStore",
)
