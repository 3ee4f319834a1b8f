/*
 * Navigates only when the current destination defines the direction's action. Otherwise it logs an
 * IllegalArgumentException through Timber instead of throwing, naming the action by its resource
 * entry name.
 */
package com.melvilor.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.melvilor.KoverIgnore

import timber.log.Timber

/**
 *  Go to the destination with [direction] if it exists
 */
@KoverIgnore(reason = "View-level helper")
fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    } else {
        val debugActionId = context.resources.getResourceEntryName(direction.actionId)

        Timber.e(
            IllegalArgumentException("""
                No safe navigation option from current destination with direction action id name: $debugActionId"
                """.trimIndent()
            )
        )
    }
}
