/*
 * Draws the rewards-home hero as ConstraintLayout content: a gradient header background with a
 * tinted image, a title column with greeting and smiles count, and an action card below it. The
 * function first notes that it ran and resets the layout scope. It then creates three references
 * and ties each composable to one of them through a remembered constraint object. Last, it
 * registers a side effect that passes the scope, start, end and channel to HeroConstraintSetAction
 * after the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melvilor.ui.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource

import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.utils.toColor

/**
 * View portion of HomeRewardHeroContentConstraints
 */
@Composable
fun HomeRewardHeroContentConstraints.HomeHeroContentConstraints.Content() {
    // Written on every composition, so anything that reads contentTracker is told this content has
    // run again.
    contentTracker.value = Unit
    // The source only moves from Unknown to Content; any source already set is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The scope must be reset before createRefs, so each composition hands out references from the
    // start again instead of adding to those from the last pass.
    scope.reset()
    // Destructured in order: background, title container, action card.
    val (backgroundRef, titleContainerRef, scannerActionCardRef) = scope.createRefs()
    // Only titleContainerRef is a key, so this object keeps the cardOverlapHeight and
    // cardPaddingTop it was first built with until the ref changes.
    val backgroundConstraint = remember(titleContainerRef) {
        HeroCardConstraints(
            headerContent = titleContainerRef,
            cardOverlapHeight = cardOverlapHeight,
            cardPaddingTop = cardPaddingTop
        )
    }
    /*header background*/
    Box(
        modifier = with(scope) {
            // The header background is placed by the remembered HeroCardConstraints, which is
            // built against the title container.
            Modifier.constrainAs(
                backgroundRef,
                backgroundConstraint
            )
        }
            .clip(bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                        ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
                    )
                ),
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the header except its bottom 64 dp and is scaled to the box height. It is aligned
        // top-end and drawn at 40% opacity, tinted with the same secondary color that ends the
        // gradient.
        Image(
            painter = painterResource(id = R.drawable.home_rewards_header_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 64.dp),
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.FillHeight,
            alpha = 0.4f,
            colorFilter = ColorFilter.tint(color = ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor())
        )
    }
    /* content title */
    Column(
        modifier = with(scope) {
            // remember with no keys keeps the first value for as long as this call site stays in
            // the composition.
            Modifier.constrainAs(
                titleContainerRef,
                remember { HeroTopAnchorConstraints }
            )
        }
            .padding(
                start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                top = contentPaddingTop,
                end = ScootersTheme.dimensions.contentMarginHorizontalDefault
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        /* greeting based on the time of day */
        timelyGreeting?.also { timelyGreeting ->
            HomeHeroGreeting(
                timelyGreeting = timelyGreeting,
                isSignedIn = isSignedIn,
                textColor = appliedAppTheme.greetingTextColor,
                modifier = Modifier.fillMaxWidth()
            )
        }
        /* display a card with available smiles count */
        availableSmiles?.also { availableSmiles ->
            RewardSmilesCount(
                availableSmiles = availableSmiles,
                onClick = onRewardStoreSmilesCountClick,
                modifier = Modifier
                    .testTag(tag = "rewardStoreSmileCount")
            )
        }
    }
    /* action card */
    Box(
        modifier = with(scope) {
            // The action card is constrained against the title container, and its constraint
            // object is rebuilt only when that reference changes.
            Modifier.constrainAs(
                scannerActionCardRef,
                remember(titleContainerRef) {
                    HeroBelowHeaderConstraints(
                        headerContent = titleContainerRef
                    )
                }
            )
        }
            .padding(top = cardPaddingTop),
        contentAlignment = Alignment.Center
    ) {
        /* display featured reward card for signed user */
        if (isSignedIn && featuredReward != null) {
            // Shown only when the user is signed in and a featured reward exists. A signed-in user
            // with no featured reward gets an empty box.
            FeaturedRewardCard(
                backgroundImageUrl = featuredReward.imageUrl,
                contentBackgroundColor = featuredReward.contentBackgroundColor.toColor(),
                titleColor = featuredReward.titleColor.toColor(),
                title = featuredReward.title,
                smileCost = featuredReward.smileCost,
                buttonColor = featuredReward.buttonColor.toColor(),
                onGetRewardClick = onGetFeaturedRewardClick,
                modifier = Modifier
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
            )
        }
        /* display sign in card for unregistered user */
        if (isSignedIn.not()) {
            // Its condition excludes the featured-card branch, so at most one card is ever shown.
            SignInCard(
                onClick = onSignInClick,
                modifier = Modifier
                    .padding(
                        start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
            )
        }
    }
    /* side effect for ConstraintLayout */
    SideEffect(
        effect = remember(scope, channel) {
            // The action is kept across compositions while scope and channel stay the same.
            // Changes to start or end alone do not rebuild it, yet SideEffect runs it after every
            // applied composition.
            HeroConstraintSetAction(scope, start, end, channel)
        }
    )
}
