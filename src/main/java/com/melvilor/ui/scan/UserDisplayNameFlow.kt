/*
 * Maps each upstream user to a display name, or to null for users who are not authenticated, by
 * wrapping the collector in UserDisplayNameCollector.
 */
package com.melvilor.ui.scan

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDisplayNameFlow(
    private val upstream: Flow<User>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserDisplayNameCollector(collector))
    }
}
