/*
 * Wraps a selected-location flow as a restaurant-id flow; each value is converted by the id
 * collector.
 */
package com.melvilor.ui.locations

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SelectedLocation] to its [SelectedLocation.restaurantId].
 */
class LocationsViewModelRestaurantIdFlow(private val upstream: Flow<SelectedLocation?>) :
    Flow<String?> {
    /**
     * Each collect call collects upstream anew; nothing is cached.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(LocationsViewModelRestaurantIdCollector(collector))
    }
}
