package com.melvilor.ui.payment

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each selected location to the pair of its store address lines, both null when no location is selected.
 */
internal class SelectedLocationPairFlow(
    private val upstream: Flow<SelectedLocation?>
) : Flow<Pair<String?, String?>> {


    /**
     * Cold: each collect re-collects upstream and emits one pair per upstream value, with no
     * deduplication.
     */
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        upstream.collect(
            SelectedLocationPairCollector(collector)
        )
    }
}
