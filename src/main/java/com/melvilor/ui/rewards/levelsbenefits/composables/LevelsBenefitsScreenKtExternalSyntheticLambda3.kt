/*
 * Packs one tab's label, page index, pager state, coroutine scope and interaction source into a
 * function object that composes that tab's label when called with a Composer and change flags. The
 * class only stores its arguments. tabContent does the drawing and turns a tap into an animated
 * pager scroll launched in the stored scope.
 */
package com.melvilor.ui.rewards.levelsbenefits.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `LevelsBenefitsScreenKt$$ExternalSyntheticLambda3`(
    interactionSource: MutableInteractionSource,
    label: String,
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int
) : Function2<Composer, Int, Unit> {
    val interactionSource: MutableInteractionSource = interactionSource
    val label: String = label
    val scope: CoroutineScope = scope
    val pagerState: PagerState = pagerState
    val page: Int = page

    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored values, the composer and the change flags on unchanged, so every
        // recomposition uses the same page.
        tabContent(interactionSource, label, scope, pagerState, page, composer, changed)
    }
}

/**
 * Draws the tab's label; only a tap on it scrolls the pager to that tab's page (as TabPager's click
 * does).
 */
private fun tabContent(
    interactionSource: MutableInteractionSource,
    label: String,
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int,
    composer: Composer,
    changed: Int
) {
    (composableLambdaInstance(key = page, tracked = false, block = @Composable {
        // The composable lambda is keyed by page, so each tab keeps its own lambda identity.
        Text(
            text = label,
            modifier = Modifier.clickable(interactionSource = interactionSource, indication = null) {
                // The scroll is a suspend call, so it must run in the stored scope. indication =
                // null draws no ripple, but presses still reach interactionSource.
                scope.launch { pagerState.animateScrollToPage(page) }
            }
        )
    }) as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
