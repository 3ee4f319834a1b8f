package com.melvilor.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.melvilor.ui.cart.models.UiEvent

/**
 * LaunchedEffect used to handle a UiEvent in the view
 *
 * See [UiEvent]
 * @param event The event that needs to be consumed
 * @param onEventTriggered The callback for when the event is triggered (based on UiEvent.Triggered's data type)
 * @param onEventConsumed The callback when the event has been consumed successfully
 */
@Composable
fun <T> HandleUiEvent(
    event: UiEvent<T>,
    onEventTriggered: (T) -> Unit,
    onEventConsumed: () -> Unit
) {
    // The effect restarts whenever the event or either callback changes. A new lambda instance
    // each recomposition would re-run it.
    LaunchedEffect(event, onEventTriggered, onEventConsumed) {
        if (event is UiEvent.Triggered<T>) {
            onEventTriggered(event.data)
            // Consumed only after the trigger callback returns, so the event is not reset before
            // it is handled.
            onEventConsumed()
        }
    }
}
