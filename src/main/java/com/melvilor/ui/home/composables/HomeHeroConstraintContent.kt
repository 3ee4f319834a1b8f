/*
 * Builds the home hero content inside a ConstraintLayout scope: a gradient header background with
 * an arc-shaped bottom, the greeting row, a status tracker or sign-in card, and the start order
 * button, each tied to its own reference. Measured sizes of the card box and the button are handed
 * to updater callbacks along with the density and the shared height states. Every pass marks
 * contentTracker, resets the scope, and registers all constraints before a SideEffect runs
 * HomeHeroConstraintSetCapture. That capture clones the scope's container; the first time it fills
 * both start and end with that clone, and after that it sends each new clone to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.home.models.StatusTrackerCardState
import com.melvilor.ui.home.models.StatusTrackerCardUiModel
import com.melvilor.utils.toColor
import kotlinx.coroutines.channels.Channel

/**
 * Content of the home hero ConstraintLayout: header background, greeting, status or sign-in
 * card and start order button. The constraint set is snapshotted after every recomposition.
 */
internal class HomeHeroConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val headerBackgroundMargin: Dp,
    private val timelyGreeting: Pair<Int, String?>?,
    private val isSignedIn: Boolean,
    private val availableSmiles: Int?,
    private val onRewardSmilesCountClick: () -> Unit,
    private val contentPaddingTop: Dp,
    private val cardHeight: MutableState<Dp>,
    private val density: Density,
    private val onStartOrderClick: () -> Unit,
    private val headerCardPresent: Boolean,
    private val startOrderButtonPaddingTopWithHeaderCard: Dp,
    private val startOrderButtonPaddingTopWithoutHeaderCard: Dp,
    private val loyaltyLevel: LoyaltyLevel,
    private val statusTrackerCardUiState: DataState<*>,
    private val statusTrackerCardState: StatusTrackerCardState,
    private val cardPaddingTop: Dp,
    private val onSignInClick: () -> Unit,
    private val startOrderButtonHeight: MutableState<Dp>,
) {
    @Composable
    operator fun invoke() = with(scope) {
        // Notify the tracker that the content was recomposed
        contentTracker.value = Unit
        // The source is only moved from Unknown to Content, so a source that was already set is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs clears the constraints and references left from the previous
        // pass, so this pass registers its constraints from scratch.
        scope.reset()
        // The destructuring order fixes which reference each composable below uses; a reordering
        // would swap their constraints.
        val (background, greetingLayout, statusCardLayout, startOrderLayout) = createRefs()
        // The background is constrained relative to greetingLayout, and the constraint object is
        // rebuilt only when that reference or the margin changes.
        val backgroundConstraint = remember(greetingLayout, headerBackgroundMargin) {
            val constraint = HeaderBackgroundConstraints(
                headerContent = greetingLayout,
                headerBackgroundMargin = headerBackgroundMargin
            )
            constraint
        }
        Box(
            modifier = Modifier
                .constrainAs(background, backgroundConstraint)
                .clip(
                    bottomArcShape(
                        arcHeight =
                        ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore
                    )
                )
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                            ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The 64dp bottom padding stops the image short of the bottom of the box, where the
            // arc clip is; its alpha comes from the loyalty level and its tint from the theme's
            // secondary text color.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 64.dp),
                painter = painterResource(R.drawable.home_rewards_header_background),
                contentScale = ContentScale.FillHeight,
                contentDescription = null,
                alignment = Alignment.TopEnd,
                alpha = loyaltyLevel.rewardsHeaderBackgroundAlpha,
                colorFilter = ColorFilter.tint(
                    ScootersTheme.loyaltyLevelThemingDetails.textSecondary.toColor()
                )
            )
        }
        // There are no keys, so one constraint object is kept for as long as this composition
        // lives.
        val greetingConstraint = remember { ParentEdgeConstraints }
        HomeHeroCommonContent(
            timelyGreeting = timelyGreeting,
            isSignedIn = isSignedIn,
            availableSmiles = availableSmiles,
            onRewardSmilesCountClick = onRewardSmilesCountClick,
            modifier =
                Modifier
                    .constrainAs(greetingLayout, greetingConstraint)
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        top = contentPaddingTop,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    )
        )
        val statusCardConstraint = remember(greetingLayout) {
            BelowHeaderConstraints(greetingLayout)
        }

        // Keying on cardHeight and density builds a new callback when either one changes; the
        // callback is given the box's size in pixels.
        val cardHeightChange = remember(cardHeight, density) {
            CardHeightUpdater(density, cardHeight)
        }
        // onSizeChanged sits on the outer box and the card padding is applied inside it, so the
        // reported size includes cardPaddingTop.
        Box(
            modifier = Modifier
                .constrainAs(statusCardLayout, statusCardConstraint)
                .onSizeChanged(cardHeightChange),
            contentAlignment = Alignment.Center,
        ) {
            when {
                // The Success data must be a StatusTrackerCardUiModel, or the cast throws at
                // composition time.
                isSignedIn && statusTrackerCardUiState is DataState.Success -> {
                    StatusTrackerCard(
                        uiModel = statusTrackerCardUiState.data as StatusTrackerCardUiModel,
                        onCardClick = statusTrackerCardState.onCardClick,
                        onHelpClick = statusTrackerCardState.onHelpClick,
                        modifier = Modifier.padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            top = cardPaddingTop,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                        )
                    )
                }
                // A signed-out user gets the sign-in card whatever the tracker state is. A
                // signed-in user whose state is not Success falls to the empty branch, which
                // leaves the box with no child.
                !isSignedIn -> {
                    SignInCard(
                        onClick = onSignInClick,
                        modifier = Modifier.padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            top = cardPaddingTop,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                        )
                    )
                }
                else -> {
                    // no-op - no card to render
                }
            }
        }
        val startOrderConstraint = remember(statusCardLayout) {
            BelowCardConstraints(headerCard = statusCardLayout)
        }
        // Unlike the card updater, this one is keyed only on density.
        val startOrderHeightChange = remember(density) {
            StartOrderButtonHeightUpdater(density, startOrderButtonHeight)
        }
        StartOrderButton(
            onClick = onStartOrderClick,
            modifier = Modifier
                .constrainAs(startOrderLayout, startOrderConstraint)
                .padding(
                    top = if (headerCardPresent) {
                        // For example, when headerCardPresent is true the button gets
                        // startOrderButtonPaddingTopWithHeaderCard as its top padding. Because the
                        // padding comes before onSizeChanged, the measured height includes it.
                        startOrderButtonPaddingTopWithHeaderCard
                    } else {
                        startOrderButtonPaddingTopWithoutHeaderCard
                    }
                )
                .onSizeChanged(startOrderHeightChange)
        )
        // Snapshot the constraint set after every recomposition
        val captureConstraintSet = remember(scope, channel) {
            // The capture is keyed on scope and channel, and start and end are passed without
            // being keys. On the first pass both states are null, so snapshot A is written to
            // both. On the next pass both are non-null, so snapshot B goes to the channel through
            // trySend, which does not suspend and leaves start and end unchanged.
            HomeHeroConstraintSetCapture(scope, start, end, channel)
        }
        // SideEffect runs only after a composition succeeds, so the clone holds every constraint
        // registered above in this pass.
        SideEffect(captureConstraintSet)
    }
}
