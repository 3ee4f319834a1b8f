@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's current constraints: the first snapshot seeds both [start] and [end],
 * later ones are sent to [channel].
 */
class HeroConstraintSetAction(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val channel: Channel<RawConstraintSet>
) : () -> Unit {

	override fun invoke() {
		val constraints = RawConstraintSet(scope.containerObject.clone())
		if (start.value != null && end.value != null) {
			// trySend never suspends, so if the channel is full or closed, this snapshot is
			// dropped.
			channel.trySend(constraints)
		} else {
			start.value = constraints
			// Both states hold the same snapshot instance, so start and end match at first.
			end.value = start.value
		}
	}
}
