/*
 * Keeps a passwordless-auth email encrypted in a DataStore, together with a create-account flag
 * and the epoch-millis time it was saved, and exposes them as a flow. The data flow decrypts the
 * email only when both the ciphertext and the flag are present, and emits null otherwise. The
 * setter encrypts the email and stamps the time from the injected clock. One delete method removes
 * all three keys together, while the other removes a separate plain-string key.
 */
package com.melvilor.persistence

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.melvilor.persistence.models.PasswordlessAuthPersistenceData
import com.melvilor.utils.Cryptography
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PasswordlessAuthPersistenceImpl @Inject constructor(
    @ApplicationContext context: Context,
    val clock: Clock,
    val cryptography: Cryptography
) : PasswordlessAuthPersistence {
    private val dataStore = context.passwordlessAuthEmailStore

    override val data: Flow<PasswordlessAuthPersistenceData?> =
        dataStore.data.map { preferences ->
            val encryptedData = preferences[ENCRYPTED_PASSWORDLESS_AUTH_EMAIL_KEY]
            val isFromCreateAccount = preferences[IS_FROM_CREATE_ACCOUNT_KEY]
            // A missing timestamp defaults to 0L, so a record saved without one reads as sent at
            // the epoch start.
            val lastEmailSent = preferences[LAST_EMAIL_SENT_EPOCH_MILLIS_KEY] ?: 0L

            // The timestamp alone is not enough: if the ciphertext or the flag is absent, the flow
            // emits null.
            if (encryptedData != null && isFromCreateAccount != null) {
                val decryptedEmail = cryptography.decrypt(encryptedData)
                PasswordlessAuthPersistenceData(
                    passwordlessAuthEmail = decryptedEmail.decodeToString(),
                    isFromCreateAccount = isFromCreateAccount,
                    lastEmailSentEpochMillis = lastEmailSent
                )
            } else {
                null
            }
        }

    override suspend fun setPasswordlessAuthData(email: String, isFromCreateAccount: Boolean) {
        // Encryption runs before the edit transaction, so the edit block only writes values that
        // are already prepared.
        val encrypted = cryptography.encrypt(email.toByteArray())
        dataStore.edit { preferences ->
            preferences[ENCRYPTED_PASSWORDLESS_AUTH_EMAIL_KEY] = encrypted
            preferences[IS_FROM_CREATE_ACCOUNT_KEY] = isFromCreateAccount
            // Time comes from the injected Clock, so a fixed clock gives a predictable stamp.
            preferences[LAST_EMAIL_SENT_EPOCH_MILLIS_KEY] = Instant.now(clock).toEpochMilli()
        }
    }

    override suspend fun deletePasswordlessAuthData() {
        dataStore.edit { preferences ->
            preferences.remove(ENCRYPTED_PASSWORDLESS_AUTH_EMAIL_KEY)
            preferences.remove(IS_FROM_CREATE_ACCOUNT_KEY)
            preferences.remove(LAST_EMAIL_SENT_EPOCH_MILLIS_KEY)
        }
    }

    /**
     * Removes only the plain-string key and leaves the encrypted entries untouched.
     */
    override suspend fun deletePlainTextEmail() {
        dataStore.edit { preferences ->
            preferences.remove(PASSWORDLESS_AUTH_EMAIL_KEY)
        }
    }

    companion object {
        /**
         * Nothing in this class writes or reads this key; it is only removed by
         * deletePlainTextEmail.
         */
        val PASSWORDLESS_AUTH_EMAIL_KEY = stringPreferencesKey("PASSWORDLESS_AUTH_EMAIL")
        val ENCRYPTED_PASSWORDLESS_AUTH_EMAIL_KEY = byteArrayPreferencesKey("ENCRYPTED_PASSWORDLESS_AUTH_EMAIL")
        val IS_FROM_CREATE_ACCOUNT_KEY = booleanPreferencesKey("IS_FROM_CREATE_ACCOUNT")
        val LAST_EMAIL_SENT_EPOCH_MILLIS_KEY = longPreferencesKey("LAST_EMAIL_SENT_EPOCH_MILLIS")
    }
}
