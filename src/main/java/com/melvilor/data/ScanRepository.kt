/*
 * Contract for observing the scan preference as a stream and for saving it.
 */
package com.melvilor.data

import com.melvilor.network.models.ScanPreference

import kotlinx.coroutines.flow.Flow

interface ScanRepository {

  fun getScanPreference(): Flow<ScanPreference?>

  suspend fun updateScanPreference(scanPreference: ScanPreference)
}
