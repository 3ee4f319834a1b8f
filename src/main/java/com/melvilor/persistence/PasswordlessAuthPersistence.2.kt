package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The name is the file on disk, so renaming it loses stored data. The delegate keeps one DataStore
 * per process.
 */
val Context.passwordlessAuthEmailStore: DataStore<Preferences> by preferencesDataStore(
    name = "passwordlessAuthEmailStore"
)
