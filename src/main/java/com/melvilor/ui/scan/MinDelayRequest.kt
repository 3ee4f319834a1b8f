/*
 * Suspends the calling coroutine for 100 milliseconds without blocking its thread.
 */
package com.melvilor.ui.scan

import kotlinx.coroutines.delay

internal suspend fun minDelayRequest() {
    delay(100)
}
