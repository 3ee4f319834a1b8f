/*
 * Turns each emitted restaurant id into a card looked up in the view model's local state and emits
 * that card downstream.
 */
package com.melvilor.ui.locations

import kotlinx.coroutines.flow.FlowCollector

// location card from restaurant id
internal class RestaurantCardFlowCollector(
    private val downstream: FlowCollector<LocationCardUiModel?>,
    private val viewModel: LocationsViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id emits null without any lookup.
        val restaurant = value?.let { id -> viewModel.findRestaurantInLocalState(id) }
        downstream.emit(restaurant)
    }
}
