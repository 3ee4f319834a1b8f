/*
 * Forwards each selected location's restaurant ID to the wrapped collector, and emits null when
 * the location is null.
 */
package com.melvilor.ui.cart

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.FlowCollector

class RestaurantIdCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<SelectedLocation?> {

    override suspend fun emit(value: SelectedLocation?) {
        collector.emit(value?.restaurantId)
    }
}
