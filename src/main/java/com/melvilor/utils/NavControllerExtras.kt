/*
 * Reports whether a destination id is on the back stack by calling getBackStackEntry and turning
 * its IllegalArgumentException into false.
 */
package com.melvilor.utils

import androidx.navigation.NavController

import com.melvilor.KoverIgnore

@KoverIgnore(reason = "Relies on Android Framework components")
fun NavController.containsBackStackEntry(destinationId: Int) =
    try {
        getBackStackEntry(destinationId)
        true
    } catch (exception: IllegalArgumentException) {
        false
    }
