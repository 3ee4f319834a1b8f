package com.melvilor.ui.locations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class for composing our selected restaurant id flow with our local state management.
 * This is where we get a card from the id.
 */
internal class RestaurantCardFlow(
    private val source: Flow<String?>,
    private val viewModel: LocationsViewModel,
) : Flow<LocationCardUiModel?> {
    override suspend fun collect(collector: FlowCollector<LocationCardUiModel?>) {
        // Each id is looked up when it arrives, so later local state changes are not re-emitted
        // until a new id comes.
        source.collect(RestaurantCardFlowCollector(collector, viewModel))
    }
}
