/*
 * Adapts a downstream collector so each selected location arrives as its restaurant id.
 */
package com.melvilor.ui.locations

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.FlowCollector

class LocationsViewModelRestaurantIdCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<SelectedLocation?> {
    override suspend fun emit(value: SelectedLocation?) {
        // A null location forwards null.
        collector.emit(value?.restaurantId)
    }
}
