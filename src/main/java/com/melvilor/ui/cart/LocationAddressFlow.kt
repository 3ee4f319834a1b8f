/*
 * Maps a flow of selected locations to store address pairs by collecting upstream through
 * LocationAddressCollector. Each collect call starts a new upstream collection.
 */
package com.melvilor.ui.cart

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationAddressFlow(
    private val upstream: Flow<SelectedLocation?>
) : Flow<Pair<String?, String?>> {

    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        upstream.collect(LocationAddressCollector(collector))
    }
}
