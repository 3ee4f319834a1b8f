@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.melvilor.models.AppTheme
import com.melvilor.ui.home.models.FeaturedRewardUiModel
import kotlinx.coroutines.channels.Channel

/**
 * The home hero's reward ConstraintLayout: header background, greeting and smiles count, and the
 * featured reward or sign-in card. HomeHeroContentConstraints.kt holds its view portion.
 */
object HomeRewardHeroContentConstraints {
    /**
     * What the view portion reads: the ConstraintLayout's bookkeeping and the hero's values.
     */
    class HomeHeroContentConstraints(
        val contentTracker: MutableState<Unit>,
        val compositionSource: Ref<CompositionSource>,
        val scope: ConstraintLayoutScope,
        val channel: Channel<RawConstraintSet>,
        val start: MutableState<RawConstraintSet?>,
        val end: MutableState<RawConstraintSet?>,
        val cardOverlapHeight: Dp,
        val cardPaddingTop: Dp,
        val contentPaddingTop: Dp,
        val timelyGreeting: Pair<Int, String?>?,
        val appliedAppTheme: AppTheme,
        val isSignedIn: Boolean,
        val availableSmiles: Int?,
        val onRewardStoreSmilesCountClick: () -> Unit,
        val featuredReward: FeaturedRewardUiModel?,
        val onGetFeaturedRewardClick: () -> Unit,
        val onSignInClick: () -> Unit,
    )
}
