/*
 * Animates the tab pager one page forward from its current page. PagerState clamps a target past
 * the last page.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToNextTab(
    tabPagerState: PagerState,
) {
    tabPagerState.animateScrollToPage(tabPagerState.currentPage + 1)
}
