/*
 * Animates the pager to the given page and suspends until the animation ends or is cancelled.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToTab(
    state: PagerState,
    page: Int,
) {
    state.animateScrollToPage(page)
}
