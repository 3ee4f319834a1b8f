/*
 * Declares a flow of the stored scan preference and a suspending setter for it.
 */
package com.melvilor.persistence

import com.melvilor.network.models.ScanPreference
import kotlinx.coroutines.flow.Flow

interface ScanPreferencePersistence {
    val scanPreference: Flow<ScanPreference?>

    suspend fun setScanPreference(scanPreference: ScanPreference)
}
