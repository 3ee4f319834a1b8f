/*
 * Gives Context a property-delegated Preferences DataStore, stored in a file named
 * selectedLocationDataStore, for selected-location data.
 */
@file:JvmName("SelectedLocationPersistenceKt")

package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.selectedLocationStore: DataStore<Preferences> by preferencesDataStore(
    name = "selectedLocationDataStore",
)
