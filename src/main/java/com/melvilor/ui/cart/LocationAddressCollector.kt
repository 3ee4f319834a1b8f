/*
 * Adapts a collector of address pairs so that it receives selected locations. It forwards each
 * location's first and second store address lines, and a null location gives a pair of nulls.
 */
package com.melvilor.ui.cart

import com.melvilor.data.models.SelectedLocation
import kotlinx.coroutines.flow.FlowCollector

class LocationAddressCollector(
    private val collector: FlowCollector<Pair<String?, String?>>
) : FlowCollector<SelectedLocation?> {

    override suspend fun emit(value: SelectedLocation?) {
        collector.emit(
            Pair(
                value?.storeAddressFirst,
                value?.storeAddressSecond
            )
        )
    }
}
