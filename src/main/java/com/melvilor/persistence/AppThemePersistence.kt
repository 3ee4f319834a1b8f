package com.melvilor.persistence

import com.melvilor.models.AppTheme
import kotlinx.coroutines.flow.Flow

/**
 * Functions for storing and retrieving the app's theme in DataStore preferences.
 * @see AppThemePersistenceImpl
 */
interface AppThemePersistence {

    /**
     * @return the stored app theme as a Flow
     */
    fun getAppTheme(): Flow<AppTheme>

    /**
     * Set the theme in the data store
     * @param appTheme the theme to store
     */
    suspend fun setAppTheme(appTheme: AppTheme)
}
