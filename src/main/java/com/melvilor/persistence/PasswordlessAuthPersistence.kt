package com.melvilor.persistence

import com.melvilor.persistence.models.PasswordlessAuthPersistenceData
import kotlinx.coroutines.flow.Flow

interface PasswordlessAuthPersistence {
    suspend fun setPasswordlessAuthData(email: String, isFromCreateAccount: Boolean)
    suspend fun deletePasswordlessAuthData()
    suspend fun deletePlainTextEmail()
    /**
     * Elements are nullable, so collectors must handle null emissions as well as data.
     */
    val data: Flow<PasswordlessAuthPersistenceData?>
}
