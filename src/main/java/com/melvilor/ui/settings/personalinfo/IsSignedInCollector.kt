/*
 * Wraps a Boolean collector so that each User it receives is passed on as the result of that
 * user's isSignedIn() call.
 */
package com.melvilor.ui.settings.personalinfo

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

class IsSignedInCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        downstream.emit(value.isSignedIn())
    }
}
