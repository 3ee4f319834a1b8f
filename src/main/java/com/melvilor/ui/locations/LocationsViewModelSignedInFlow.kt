/*
 * Wraps a user flow as a Boolean sign-in flow, mapping each user through the signed-in collector.
 */
package com.melvilor.ui.locations

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [User] authentication state to [User.isSignedIn].
 */
class LocationsViewModelSignedInFlow(private val upstream: Flow<User>) : Flow<Boolean> {
    /**
     * Collects upstream anew per call.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LocationsViewModelSignedInCollector(collector))
    }
}
