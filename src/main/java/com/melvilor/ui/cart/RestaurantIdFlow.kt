/*
 * Turns a flow of selected locations into a flow of their restaurant IDs through
 * RestaurantIdCollector. Every collect call starts a new upstream collection.
 */
package com.melvilor.ui.cart

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantIdFlow(
    private val upstream: Flow<SelectedLocation?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RestaurantIdCollector(collector))
    }
}
