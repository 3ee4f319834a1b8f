/*
 * Shows a sequence of onboarding pages in a horizontal pager, with a top row of Back and Skip
 * buttons, a row of page indicator dots, and a bottom button that either advances the pager or
 * finishes. All the controls read and drive one shared pager state. Navigation runs in coroutines
 * launched from that state's scope. Leaving the flow is reported through one listener rather than
 * handled here.
 */
package com.melvilor.ui.onboarding.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import com.melvilor.ui.common.composables.onboarding.OnboardingPage
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.onboarding.OnboardingPageUiModel

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * The exit listener receives the page model shown when Skip is pressed, or null when Done is
 * pressed on the last page, so a caller can tell an early skip from a completed flow.
 */
@Composable
fun OnboardingScreen(
  onboardingPages: PersistentList<OnboardingPageUiModel>,
  modifier: Modifier = Modifier,
  exitOnboardingListener: (onboardingPage: OnboardingPageUiModel?) -> Unit = {},
) {
  // The page count lambda is read by the pager state, so the pager shows exactly as many pages as
  // the list holds.
  val pagerState = rememberPagerState { onboardingPages.size }
  // derivedStateOf makes these flags change only when the first or last page status flips, not on
  // every page change. For example, with four pages, the last-page flag is true only at index 3.
  val currentPageIsFirstPage by remember { derivedStateOf { pagerState.currentPage == 0 } }
  val currentPageIsLastPage by remember {
    derivedStateOf { pagerState.currentPage == onboardingPages.size - 1 }
  }
  val coroutineScope = rememberCoroutineScope()

  Column(
    modifier = modifier.fillMaxSize().background(color = ScootersTheme.colorScheme.surface),
  ) {
    // This top row and the two rows below share the column's height by weights 1, 8, 0.3 and 1.2,
    // out of a total of 10.5. The pager therefore gets about 76 percent of the height.
    Row(
      modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 24.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The empty Spacer keeps two children in a SpaceBetween row, so Skip stays pinned to the
      // right edge even when Back is hidden.
      if (currentPageIsFirstPage) {
        Spacer(modifier = Modifier)
      } else {
        // Back appears only when the current page is not the first one, so currentPage - 1 is
        // never below zero.
        TextButton(
          text = stringResource(id = R.string.back),
          onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
          },
          modifier =
            Modifier.testTag(
              tag = ComposeTestTags.Onboarding.Button.BACK.identifier,
            ),
          textColor = ScootersTheme.colorScheme.onSurfaceSecondary,
        )
      }
      if (currentPageIsLastPage) {
        Spacer(modifier = Modifier)
      } else {
        // Skip looks up the model at the pager's current index and passes it to the listener
        // without scrolling.
        TextButton(
          modifier =
            Modifier.testTag(tag = ComposeTestTags.Onboarding.Button.SKIP.identifier),
          text = stringResource(id = R.string.skip),
          onClick = {
            val currentPage = onboardingPages[pagerState.currentPage]
            exitOnboardingListener(currentPage)
          },
        )
      }
    }

    HorizontalPager(
      state = pagerState,
      modifier = Modifier.fillMaxWidth().weight(8f),
      pageSize = PageSize.Fill,
    ) {
      // The pager passes each page index to this lambda, and the index selects the model to
      // render.
      OnboardingPage(onboardingPageUiModel = onboardingPages[it])
    }

    Row(
      modifier = Modifier.fillMaxWidth().weight(.3f).padding(horizontal = 24.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Each dot reads currentPage directly, so the indicators recompose as the pager settles. The
      // active dot is drawn 16dp wide against 5dp for the others, and the circle clip turns it
      // into a pill.
      repeat(onboardingPages.size) { i ->
        val color =
          if (pagerState.currentPage == i) ScootersTheme.colorScheme.primary
          else ScootersTheme.colorScheme.outlineVariant
        Box(
          modifier =
            Modifier.padding(2.dp)
              .clip(CircleShape)
              .background(color)
              .width(if (pagerState.currentPage == i) 16.dp else 5.dp)
              .height(5.dp),
        )
      }
    }

    Row(
      modifier =
        Modifier.fillMaxWidth()
          .weight(1.2f)
          .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // On the last page the bottom button becomes Done. Otherwise it is Next, which is only shown
      // before the last page, so currentPage + 1 stays within the page count.
      if (currentPageIsLastPage) {
        PrimaryButton(
          onClick = { exitOnboardingListener(null) },
          text = stringResource(id = R.string.done),
          modifier =
            Modifier.fillMaxWidth()
              .defaultMinSize(minHeight = 56.dp)
              .testTag(tag = ComposeTestTags.Onboarding.Button.DONE.identifier),
        )
      } else {
        PrimaryButton(
          onClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
          },
          text = stringResource(id = R.string.next),
          modifier =
            Modifier.fillMaxWidth()
              .defaultMinSize(minHeight = 56.dp)
              .testTag(tag = ComposeTestTags.Onboarding.Button.NEXT.identifier),
        )
      }
    }
  }
}

@Preview
@Composable
private fun OnboardingScreenPreview() {
  ScootersTheme {
    // The preview passes an empty list, so the pager has no pages. The first-page flag is true
    // because the index is 0, while the last-page flag compares 0 with -1 and is false.
    OnboardingScreen(onboardingPages = persistentListOf())
  }
}
