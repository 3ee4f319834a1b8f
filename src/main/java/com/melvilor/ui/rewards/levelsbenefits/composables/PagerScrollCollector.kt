/*
 * Makes one pager follow another. For each emitted offset fraction, followingState jumps without
 * animation to scrollingState's current page at that offset.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.flow.FlowCollector

internal class PagerScrollCollector(
    private val followingState: PagerState,
    private val scrollingState: PagerState,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        followingState.scrollToPage(scrollingState.currentPage, value)
    }
}
