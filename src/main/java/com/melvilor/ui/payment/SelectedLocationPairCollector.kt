/*
 * Adapts a collector of address pairs so it accepts upstream values, turning each location into a
 * pair of its two store address lines.
 */
package com.melvilor.ui.payment

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects SelectedLocation changes as Pair<address1, address2> updates.
 */
internal class SelectedLocationPairCollector<T>(
    private val collector: FlowCollector<Pair<String?, String?>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value gives Pair(null, null), because both safe calls return null.
        collector.emit(
            Pair(
                (value as SelectedLocation?)?.storeAddressFirst,
                value?.storeAddressSecond,
            )
        )
    }
}
