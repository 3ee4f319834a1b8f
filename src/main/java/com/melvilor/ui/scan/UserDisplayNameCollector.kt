package com.melvilor.ui.scan

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserDisplayNameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        // First name plus last initial ("Jane Doe" -> "Jane D."); an empty last name throws.
        val name = if (value is User.AuthenticatedUser) {
            "${value.firstName} ${value.lastName.first()}."
        } else null
        collector.emit(name)
    }
}
