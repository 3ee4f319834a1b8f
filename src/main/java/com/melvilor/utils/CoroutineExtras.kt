/*
 * Launches coroutines whose lifetime is counted by an idling resource, and resumes continuations
 * without a cancellation handler.
 */
package com.melvilor.utils

import com.melvilor.ScootersCountingIdlingResource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchUiBusy(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    idlingResource: ScootersCountingIdlingResource,
    block: suspend CoroutineScope.() -> Unit
): Job = run {
    // Incrementing before launch means the count is already raised even if the coroutine runs and
    // finishes at once.
    idlingResource.increment()
    launch(context, start, block).apply {
        // Completion handlers run on normal completion, failure and cancellation, so every
        // increment is matched by one decrement.
        invokeOnCompletion { idlingResource.decrement() }
    }
}

/**
 * The onCancellation lambda does nothing, so a value dropped by a cancelled continuation gets no
 * cleanup.
 */
fun <T> CancellableContinuation<in T>.resumeWithNoCancellationHandling(value: T) =
    resume(value) { _, _, _ -> }
