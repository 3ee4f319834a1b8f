/*
 * Animates the tab pager one page back. PagerState clamps a target below page 0, so on page 0 the
 * call does not move the pager.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToPreviousTab(
    tabPagerState: PagerState,
) {
    tabPagerState.animateScrollToPage(tabPagerState.currentPage - 1)
}
