/*
 * A cold flow that maps each ScanPreference from its upstream into a ScanTabType, giving one
 * emission per upstream value, in the same order.
 */
package com.melvilor.ui.scan

import com.melvilor.network.models.ScanPreference
import com.melvilor.network.models.toScanTabType
import com.melvilor.ui.scan.models.ScanTabType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceTabFlow(private val upstream: Flow<ScanPreference>) : Flow<ScanTabType> {
    override suspend fun collect(collector: FlowCollector<ScanTabType>) {
        // The upstream is collected only when this flow is collected, and its errors pass through
        // uncaught.
        upstream.collect { preference ->
            collector.emit(preference.toScanTabType())
        }
    }
}
