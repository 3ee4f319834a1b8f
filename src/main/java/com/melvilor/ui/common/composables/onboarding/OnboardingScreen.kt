/*
 * Renders a paged onboarding flow with a top row holding Back and Skip, a full-width horizontal
 * pager showing one page per model, a dot indicator, and a bottom Next or Done button. Every
 * control reads the same pager state. Back and Next animate the pager by one page. Skip, Done and
 * the system back gesture leave the flow through exitOnboardingListener, passing the current page
 * model, or null when on the last page.
 */
package com.melvilor.ui.common.composables.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvilor.R
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.TextButton
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.utils.safeDrawingPaddingVertical
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.launch

@Composable
fun OnboardingScreen(
    pages: PersistentList<OnboardingPageUiModel>,
    modifier: Modifier = Modifier,
    onPageView: ((Int) -> Unit)? = null,
    exitOnboardingListener: (OnboardingPageUiModel?) -> Unit = {},
) {
    // The page count is read through a lambda, so the pager asks for it when needed. With a single
    // page, both flags below are true, so neither Back nor Skip appears and only Done shows.
    val pagerState = rememberPagerState { pages.size }
    // derivedStateOf makes readers recompose only when the boolean flips, not on every page
    // change.
    val isFirstPage by remember {
        derivedStateOf { pagerState.currentPage == 0 }
    }
    val isLastPage by remember {
        derivedStateOf { pagerState.currentPage == pages.size - 1 }
    }

    // settledPage changes only once a scroll has come to rest, while currentPage can change
    // mid-swipe. For example, dragging from page 0 to page 1 can move currentPage to 1 while
    // settledPage stays 0 until the animation ends.
    val currentPage = pagerState.settledPage
    val coroutineScope = rememberCoroutineScope()
    // Reports each page once the pager has settled on it
    LaunchedEffect(currentPage, onPageView) {
        // The effect is also keyed on the callback, so passing a new onPageView instance reports
        // the current page again.
        onPageView?.invoke(currentPage)
    }

    // On the last page this passes null, matching Done. Elsewhere it passes the page being left,
    // matching Skip. For example, with three pages and index 1 showing, it passes pages[1].
    BackHandler {
        exitOnboardingListener(
            if (isLastPage) {
                null
            } else {
                pages[pagerState.currentPage]
            },
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
            .safeDrawingPaddingVertical()
            .padding(bottom = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The empty Spacer keeps SpaceBetween pushing Skip to the far end when Back is hidden.
            if (isFirstPage) {
                Spacer(modifier = Modifier)
            } else {
                TextButton(
                    text = stringResource(id = R.string.back),
                    onClick = {
                        coroutineScope.launch {
                            // Back is only composed when the current page is not the first, so the
                            // target index is never below 0.
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    },
                    modifier = Modifier.testTag(ComposeTestTags.Onboarding.Button.BACK.identifier),
                    textColor = ScootersTheme.colorScheme.onSurfaceSecondary,
                )
            }

            // Skip is hidden on the last page because Done covers exiting there.
            if (isLastPage) {
                Spacer(modifier = Modifier)
            } else {
                TextButton(
                    text = stringResource(id = R.string.skip),
                    onClick = {
                        exitOnboardingListener(pages[pagerState.currentPage])
                    },
                    modifier = Modifier.testTag(ComposeTestTags.Onboarding.Button.SKIP.identifier),
                )
            }
        }
        // weight(1f) gives the pager all the height left over after the rows and spacers around
        // it.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = pagerState,
            pageSize = PageSize.Fill,
        ) { page ->
            OnboardingPage(
                onboardingPageUiModel = pages[page],
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one dot per page. The active page gets a 16dp-wide pill and the others get 5dp
            // circles. It follows currentPage, so the highlight moves during a swipe, before
            // onPageView fires.
            repeat(pages.size) { iteration ->
                val color =
                    if (pagerState.currentPage == iteration) {
                        ScootersTheme.colorScheme.primary
                    } else {
                        ScootersTheme.colorScheme.outlineVariant
                    }
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .width(
                            if (pagerState.currentPage == iteration) {
                                16.dp
                            } else {
                                5.dp
                            },
                        )
                        .height(5.dp),
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isLastPage) {
                // Done reports null, the same value back sends on the last page.
                PrimaryButton(
                    onClick = {
                        exitOnboardingListener(null)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Onboarding.Button.DONE.identifier),
                    text = stringResource(id = R.string.done),
                )
            } else {
                PrimaryButton(
                    onClick = {
                        coroutineScope.launch {
                            // Next is only composed when the current page is not the last, so the
                            // target index stays within the page count.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(ComposeTestTags.Onboarding.Button.NEXT.identifier),
                    text = stringResource(id = R.string.next),
                )
            }
        }
    }
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
    ScootersTheme {
    }
}
