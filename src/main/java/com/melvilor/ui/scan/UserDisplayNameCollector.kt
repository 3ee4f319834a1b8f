package com.melvilor.ui.scan

import com.melvilor.data.models.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserDisplayNameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        // First name plus last initial ("Jane Doe" -> "Jane D."); an empty last name gives the first name alone.
        val name = if (value is User.AuthenticatedUser) {
            value.lastName.firstOrNull()?.let { "${value.firstName} $it." } ?: value.firstName
        } else null
        collector.emit(name)
    }
}
