/*
 * Lays out the home screen hero as a ConstraintLayout with four stacked pieces: a gradient
 * background clipped to a bottom arc, the greeting header, a card slot, and the start order
 * button. The card slot and the button report their measured heights through onSizeChanged into
 * local state. That state feeds a negative bottom margin, so the background reaches down past the
 * header into whichever element closes the hero. The sign-in flag and the status tracker's
 * DataState together decide both what the card slot shows and which height drives that margin.
 */
package com.melvilor.ui.home.composables

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyLevel
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.ui.home.models.StatusTrackerCardState
import com.melvilor.ui.home.models.mocks.statusTrackerCardUiModelMocks
import com.melvilor.ui.home.models.rememberStatusTrackerCardState
import com.melvilor.ui.utils.dpSaver
import com.melvilor.utils.toColor

@Composable
fun HomeHero(
    timelyGreeting: Pair<Int, String?>?,
    isSignedIn: Boolean,
    availableSmiles: Int?,
    statusTrackerCardState: StatusTrackerCardState,
    contentPaddingTop: Dp,
    onSignInClick: () -> Unit,
    onRewardSmilesCountClick: () -> Unit,
    onStartOrderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at 0.dp, so on the first frame the margin is only -cardPaddingTop. The onSizeChanged
    // callback on the card slot then writes the real height, which triggers a recomposition that
    // moves the background edge. dpSaver keeps the value across activity recreation, which avoids
    // that jump on restore.
    var cardHeight by rememberSaveable(saver = dpSaver) { mutableStateOf(0.dp) }
    // Held with plain remember, so unlike cardHeight it resets to 0.dp after recreation until the
    // button is measured again.
    var startOrderButtonHeight by remember { mutableStateOf(0.dp) }
    // top padding of the header card inside its container
    val cardPaddingTop = 24.dp
    // offset for start order button's top edge from the card above it
    val startOrderButtonPaddingTopWithHeaderCard = 24.dp
    // Used both as the button's top padding when no card is shown and in the background offset
    // below, so the two places always agree.
    val startOrderButtonPaddingTopWithoutHeaderCard = 40.dp

    val statusTrackerCardUiState = statusTrackerCardState.uiState
    // True when signed out, because the sign-in card shows. Also true when the tracker data loaded
    // successfully. A signed-in user whose tracker state is anything else gets an empty card slot,
    // and the button's height drives the offset instead.
    val isHeaderCardPresent = !isSignedIn || statusTrackerCardUiState is DataState.Success
    // Only used to pick the decorative image's alpha through rewardsHeaderBackgroundAlpha.
    val currentLoyaltyLevel = ScootersTheme.loyaltyLevelThemingDetails.currentLevel
    // negative margin so the background ends halfway through the card (or the start order button)
    val headerHeight = if (isHeaderCardPresent) {
        -(cardHeight / 2) - cardPaddingTop
    } else {
        -(startOrderButtonHeight / 2) - startOrderButtonPaddingTopWithoutHeaderCard
    }
    // Captured here because onSizeChanged reports pixels, which must be converted to dp before
    // they are stored in the height state.
    val density = LocalDensity.current

    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
    ) {
        val (backgroundRef, headerRef, cardRef, startOrderButtonRef) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(backgroundRef) {
                    top.linkTo(parent.top)
                    // A negative margin pushes the bottom below the anchor. Example: with a card
                    // and cardHeight = 160.dp, headerHeight = -80 - 24 = -104.dp, so the
                    // background ends 104dp below the header's bottom. Without a card and a 56.dp
                    // button, the offset is -28 - 40 = -68.dp.
                    bottom.linkTo(headerRef.bottom, margin = headerHeight)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Both dimensions use fillToConstraints, so the box stretches between its
                    // links instead of wrapping its content. The stretched height is what lets the
                    // margin above set its size.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore))
                .background(Brush.verticalGradient(listOf(ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(), ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()))),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fills the box's height but leaves 64dp clear at the bottom, keeping the artwork out
            // of the arc. It is anchored top-end, tinted with textSecondary, and faded by a
            // per-level alpha.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 64.dp),
                painter = painterResource(R.drawable.home_rewards_header_background),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillHeight,
                alpha = currentLoyaltyLevel.rewardsHeaderBackgroundAlpha,
                colorFilter = ColorFilter.tint(
                    ScootersTheme.loyaltyLevelThemingDetails.textSecondary.toColor(),
                ),
                contentDescription = null,
            )
        }

        // Its top padding comes from the caller's contentPaddingTop. The card slot's top links to
        // the bottom of this block, so a taller greeting moves everything below it down.
        HomeHeroCommonContent(
            modifier = Modifier
                .constrainAs(headerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = contentPaddingTop,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                ),
            timelyGreeting = timelyGreeting,
            isSignedIn = isSignedIn,
            availableSmiles = availableSmiles,
            onRewardSmilesCountClick = onRewardSmilesCountClick,
        )

        Box(
            modifier = Modifier
                .constrainAs(cardRef) {
                    top.linkTo(headerRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .onSizeChanged { cardHeight = with(density) { it.height.toDp() } },
            contentAlignment = Alignment.Center,
        ) {
            // Branch order matters. The status card needs both sign-in and Success. A signed-out
            // user sees the sign-in card whatever the tracker state is. Every other case leaves
            // the box empty.
            when {
                isSignedIn && statusTrackerCardUiState is DataState.Success -> {
                    StatusTrackerCard(
                        modifier = Modifier.padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            top = cardPaddingTop,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        ),
                        uiModel = statusTrackerCardUiState.data,
                        onCardClick = statusTrackerCardState.onCardClick,
                        onHelpClick = statusTrackerCardState.onHelpClick,
                    )
                }

                !isSignedIn -> {
                    SignInCard(
                        modifier = Modifier.padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            top = cardPaddingTop,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        ),
                        onClick = onSignInClick,
                    )
                }

                else -> {
                }
            }
        }

        StartOrderButton(
            modifier = Modifier
                .constrainAs(startOrderButtonRef) {
                    // Chained to the card slot's bottom, so the button follows whatever height the
                    // slot takes, including an empty slot.
                    top.linkTo(cardRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    top = if (isHeaderCardPresent) {
                        startOrderButtonPaddingTopWithHeaderCard
                    } else {
                        startOrderButtonPaddingTopWithoutHeaderCard
                    },
                )
                .onSizeChanged { startOrderButtonHeight = with(density) { it.height.toDp() } },
            onClick = onStartOrderClick,
        )
    }
}

/**
 * The when is exhaustive over LoyaltyLevel, so a new level will not compile until it gets an alpha
 * here. Higher tiers get a fainter image.
 */
val LoyaltyLevel.rewardsHeaderBackgroundAlpha
    get() = when (this) {
        LoyaltyLevel.BUDDY -> 0.45f
        LoyaltyLevel.BESTIE -> 0.4f
        LoyaltyLevel.RIDE_OR_DIE -> 0.15f
    }

/**
 * Renders once for each Boolean the provider supplies. availableSmiles is null whenever the
 * preview is signed out, matching the signed-out header.
 */
@Preview(showBackground = true)
@Composable
private fun HomeHeroAuthStatePreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isSignedIn: Boolean,
) {
    ScootersTheme {
        HomeHero(
            timelyGreeting = R.string.good_morning_format to "John",
            isSignedIn = isSignedIn,
            availableSmiles = if (isSignedIn) 100 else null,
            statusTrackerCardState = rememberStatusTrackerCardState(
                uiState = DataState.Success(data = statusTrackerCardUiModelMocks.first()),
                onCardClick = {},
                onHelpClick = {},
            ),
            contentPaddingTop = 24.dp,
            onSignInClick = {},
            onRewardSmilesCountClick = {},
            onStartOrderClick = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun HomeHeroNoStatusTrackerCardPreview() {
    ScootersTheme {
    }
}

@PreviewLightDark
@Composable
private fun HomeHeroDefaultThemesPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class) details: LoyaltyLevelThemingDetails,
) {
    // The safe calls make this do nothing when no activity or no action bar is available.
    LocalActivity.current?.actionBar?.hide()

    // Each provided LoyaltyLevelThemingDetails value is applied through ScootersTheme, in both
    // light and dark modes.
    ScootersTheme(loyaltyLevelThemingDetails = details) {
        HomeHeroNoStatusTrackerCardPreview()
    }
}

@Preview(showBackground = true)
@Composable
private fun HomeHeroHolidayThemesPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class) details: LoyaltyLevelThemingDetails,
) {
    LocalActivity.current?.actionBar?.hide()

    // The app theme is pinned to DEFAULT while the loyalty theming details vary by provider value.
    ScootersTheme(
        appliedAppTheme = AppTheme.DEFAULT,
        loyaltyLevelThemingDetails = details,
    ) {
        HomeHeroNoStatusTrackerCardPreview()
    }
}
