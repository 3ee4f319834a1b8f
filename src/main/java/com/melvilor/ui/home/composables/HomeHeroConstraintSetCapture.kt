@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Side effect that snapshots the current constraint set of [scope] after every recomposition.
 */
internal class HomeHeroConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Clone so this snapshot stays fixed when the scope is reset and refilled on the next
        // pass.
        val snapshotSet = RawConstraintSet(scope.containerObject.clone())
        // Once both start and end are filled, forward each new snapshot to the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped.
            channel.trySend(snapshotSet)
        } else {
            // First composition: initialize both states with the same snapshot
            start.value = snapshotSet
            // Both states then hold the same instance.
            end.value = start.value
        }
    }
}
