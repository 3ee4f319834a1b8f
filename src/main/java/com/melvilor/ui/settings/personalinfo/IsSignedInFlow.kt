/*
 * Turns a User flow into a Boolean flow by collecting the source through IsSignedInCollector,
 * which emits one Boolean for each User.
 */
package com.melvilor.ui.settings.personalinfo

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSignedInFlow(private val source: Flow<User>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsSignedInCollector(collector))
    }
}
