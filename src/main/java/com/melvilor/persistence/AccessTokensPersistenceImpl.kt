/*
 * Keeps a single access token in the Preferences DataStore given by context.accessTokenStore.
 * getTokens maps the DataStore's data flow, so collectors see every later set or delete.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvilor.persistence.models.AccessTokens
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccessTokensPersistenceImpl @Inject constructor(
    @ApplicationContext context: Context,
) : AccessTokensPersistence {
    private val dataStore: DataStore<Preferences> = context.accessTokenStore

    // An empty token stands for "none stored".
    override fun getTokens(): Flow<AccessTokens> = dataStore.data.map { preferences ->
        AccessTokens(accessToken = preferences[ACCESS_TOKEN_KEY].orEmpty())
    }

    override suspend fun setTokens(accessToken: String) {
        // edit suspends until the change is applied. Storing an empty string reads back the same
        // as storing no token.
        dataStore.edit { it[ACCESS_TOKEN_KEY] = accessToken }
    }

    override suspend fun deleteTokens() {
        // After removal, getTokens emits an empty accessToken, exactly as if none had ever been
        // stored.
        dataStore.edit { it.remove(ACCESS_TOKEN_KEY) }
    }

    companion object {
        /**
         * The key's name is what gets stored, so renaming it loses tokens saved under the old
         * name.
         */
        val ACCESS_TOKEN_KEY = stringPreferencesKey("ACCESS_TOKEN")
    }
}
