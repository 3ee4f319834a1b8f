/*
 * Keeps the app theme in the app-wide preferences DataStore by saving the enum constant's name
 * under one string key. getAppTheme returns a Flow that emits again whenever the preferences
 * change, turning the saved name back into an AppTheme.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvilor.models.AppTheme
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AppThemePersistenceImpl @Inject constructor(
    @ApplicationContext context: Context
) : AppThemePersistence {
    private val dataStore = context.appThemeStore

    override fun getAppTheme(): Flow<AppTheme> = dataStore.data.map { preferences ->
        preferences[APP_THEME_KEY]?.let {
            // If the key is missing, or the saved name matches no constant and valueOf throws, the
            // result falls back to AppTheme.DEFAULT.
            try {
                AppTheme.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                null
            }
        } ?: AppTheme.DEFAULT
    }

    override suspend fun setAppTheme(appTheme: AppTheme) {
        dataStore.edit { preferences ->
            preferences[APP_THEME_KEY] = appTheme.name
        }
    }

    companion object {
        val APP_THEME_KEY = stringPreferencesKey("APP_THEME")
    }
}
