/*
 * Declares the contract for passwordless sign-in storage: saving an email with whether it came
 * from account creation, deleting all of it or only the plain-text email, and observing the stored
 * data, which may be null.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.melvilor.persistence.models.PasswordlessAuthPersistenceData
import kotlinx.coroutines.flow.Flow

interface PasswordlessAuthPersistence {
    suspend fun setPasswordlessAuthData(email: String, isFromCreateAccount: Boolean)
    suspend fun deletePasswordlessAuthData()
    suspend fun deletePlainTextEmail()
    val data: Flow<PasswordlessAuthPersistenceData?>
}

val Context.passwordlessAuthEmailStore: DataStore<Preferences> by preferencesDataStore(
    name = "passwordlessAuthEmailStore"
)
