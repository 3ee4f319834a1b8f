/*
 * Calls onScreenView once after the screen loads successfully, then suppresses repeats until
 * navigation leaves the current back stack entry.
 */
package com.melvilor.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavController

@Composable
fun HandleScreenView(
    onScreenView: () -> Unit,
    screenLoadedSuccessfully: Boolean,
    navController: NavController = rememberFragmentNavController(),
) {
    // Using `rememberSaveable` to prevent recording duplicate events during configuration changes
    val isViewEventRecorded = rememberSaveable { mutableStateOf(false) }
    // Captured during composition so onDispose can tell whether navigation moved to another entry.
    val currentBackStackEntry = navController.currentBackStackEntry
    DisposableEffect(isViewEventRecorded.value, screenLoadedSuccessfully, navController, onScreenView) {
        if (!isViewEventRecorded.value && screenLoadedSuccessfully) {
            onScreenView()
            isViewEventRecorded.value = true
        }
        onDispose {
            // Only a changed back stack entry clears the flag. When the effect is disposed because
            // a key changed on the same entry, such as the flag becoming true, the flag stays set
            // and the event is not sent again.
            if (navController.currentBackStackEntry != currentBackStackEntry) {
                isViewEventRecorded.value = false
            }
        }
    }
}
