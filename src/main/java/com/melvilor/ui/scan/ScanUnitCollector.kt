package com.melvilor.ui.scan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless, so one shared instance serves every collection.
 */
private object ScanUnitCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // No-op since we don't need to do anything on emission
    }
}
