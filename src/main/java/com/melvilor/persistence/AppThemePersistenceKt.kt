/*
 * Top-level delegate, so every Context reaches the same DataStore file named appThemeStore.
 */
@file:JvmName("AppThemePersistenceKt")

package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.appThemeStore: DataStore<Preferences> by preferencesDataStore(name = "appThemeStore")
