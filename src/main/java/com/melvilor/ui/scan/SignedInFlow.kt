/*
 * A cold flow emitting the isSignedIn flag of every upstream User, with repeated values included.
 */
package com.melvilor.ui.scan

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignedInFlow(private val upstream: Flow<User>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { user ->
            collector.emit(user.isSignedIn)
        }
    }
}
