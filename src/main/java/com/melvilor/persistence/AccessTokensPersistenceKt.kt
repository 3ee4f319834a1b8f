/*
 * Gives every Context access to one preferences DataStore for access tokens.
 */
@file:JvmName("AccessTokensPersistenceKt")

package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The delegate builds the store once, backed by a file named accessTokenDataStore.
 */
val Context.accessTokenStore: DataStore<Preferences> by preferencesDataStore(name = "accessTokenDataStore")
