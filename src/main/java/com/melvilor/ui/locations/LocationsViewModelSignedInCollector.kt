/*
 * Adapts a downstream Boolean collector so each emitted user arrives as its isSignedIn result.
 */
package com.melvilor.ui.locations

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

class LocationsViewModelSignedInCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        collector.emit(value.isSignedIn())
    }
}
