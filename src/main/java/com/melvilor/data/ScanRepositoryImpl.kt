/*
 * Backs ScanRepository with ScanPreferencePersistence: reads come from its flow with a default
 * filled in, and writes go straight to its setter.
 */
package com.melvilor.data

import com.melvilor.network.models.ScanPreference
import com.melvilor.persistence.ScanPreferencePersistence

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ScanRepositoryImpl @Inject constructor(
  private val scanPreferencePersistence: ScanPreferencePersistence
) : ScanRepository {

  override fun getScanPreference(): Flow<ScanPreference?> {
    // A missing stored value becomes SCAN_AND_PAY, so this flow never emits null.
    // distinctUntilChanged then drops repeats: null followed by a stored SCAN_AND_PAY emits only
    // once.
    return scanPreferencePersistence.scanPreference
      .map { scanPreferencePersisted ->
        scanPreferencePersisted ?: ScanPreference.SCAN_AND_PAY
      }
      .distinctUntilChanged()
  }

  override suspend fun updateScanPreference(scanPreference: ScanPreference) {
    scanPreferencePersistence.setScanPreference(scanPreference)
  }
}
