/*
 * Draws the home screen's hero section: a gradient header with a tinted background image, a column
 * holding the greeting and the smile count, and a card slot below it that shows either the
 * featured reward or a sign-in prompt. A ConstraintLayout ties the three together: the content
 * column's bottom edge sets where the header ends and where the card begins, so the card sits
 * partly over the header. Colors come from the loyalty theming and the applied app theme, both
 * read from composition locals, so the code must run inside ScootersTheme. The two previews cover
 * the signed-in and signed-out states and the app themes supplied by the preview provider.
 */
package com.melvilor.ui.home.composables

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melvilor.R
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.composables.theme.LocalAppliedAppTheme
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.AppThemePreviewProvider
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.home.models.FeaturedRewardUiModel
import com.melvilor.ui.home.models.mocks.featuredRewardUiModelMock
import com.melvilor.utils.toColor

@Composable
fun HomeHeroContent(
    isElfEnabled: Boolean,
    timelyGreeting: Pair<Int, String>?,
    isSignedIn: Boolean,
    availableSmiles: Int?,
    onRewardStoreSmilesCountClick: () -> Unit,
    featuredReward: FeaturedRewardUiModel?,
    onGetFeaturedRewardClick: () -> Unit,
    onSignInClick: () -> Unit,
    contentPaddingTop: Dp,
    modifier: Modifier = Modifier
) {
    // The applied app theme is read here only to pick the greeting text color through the
    // extension property at the end of this file.
    val appTheme: AppTheme = LocalAppliedAppTheme.current
    // These two values together set the overlap between header and card. The card starts 24dp
    // below the content column. The header ends 24 + 80 = 104dp below it. So the header background
    // covers the top 80dp of the card.
    val cardOverlapHeight = 80.dp
    val cardPaddingTop = 24.dp

    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (header, content, card) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(header) {
                    // The header background reaches below the content so the card overlaps it
                    top.linkTo(parent.top)
                    // A negative margin on a bottom-to-bottom link moves the header's bottom edge
                    // below the content's bottom edge. With the default values, that is 104dp
                    // lower.
                    bottom.linkTo(content.bottom, margin = -(cardPaddingTop + cardOverlapHeight))
                    width = Dimension.matchParent
                    // With fillToConstraints, the header's height is the span between its top and
                    // bottom links, so it grows or shrinks with the content column.
                    height = Dimension.fillToConstraints
                }
                .clip(bottomArcShape(ScootersTheme.dimensions.headerBackgroundBottomArcHeightRewardStore))
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                            ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
                        )
                    )
                )
        ) {
            // The decorative image fills the header except its lowest 64dp. It is anchored top-end
            // and scaled to the header's height, then drawn at 40% alpha and tinted with the
            // secondary loyalty color so it blends into the gradient.
            Image(
                painter = painterResource(id = R.drawable.home_rewards_header_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 64.dp),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillHeight,
                alpha = 0.4f,
                colorFilter = ColorFilter.tint(
                    color = ScootersTheme
                        .loyaltyLevelThemingDetails
                        .secondary
                        .toColor()
                )
            )
        }

        // The constrainAs block is empty, so ConstraintLayout places this column at the parent's
        // top-start. The column is still referenced because its bottom edge positions both the
        // header and the card.
        Column(
            modifier = Modifier
                .constrainAs(content) { }
                .padding(
                    start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                    top = contentPaddingTop,
                    end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The greeting is drawn only when the pair is non-null. The pair is passed through
            // unchanged along with the sign-in state.
            timelyGreeting?.let {
                HomeHeroGreeting(
                    timelyGreeting = timelyGreeting,
                    isSignedIn = isSignedIn,
                    textColor = appTheme.greetingTextColor,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The smile count appears only when a value is present. The test tag lets UI tests
            // find the tappable count.
            availableSmiles?.let {
                RewardSmilesCount(
                    availableSmiles = availableSmiles,
                    onClick = onRewardStoreSmilesCountClick,
                    modifier = Modifier.testTag("rewardStoreSmileCount")
                )
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(card) {
                    // The card's top follows the content's bottom, and the padding below adds the
                    // 24dp gap counted in the header's margin.
                    top.linkTo(content.bottom)
                }
                .padding(top = cardPaddingTop),
            contentAlignment = Alignment.Center
        ) {
            // Three outcomes are possible. Signed in with a reward shows the reward card. Signed
            // out shows the sign-in card whether or not a reward exists. Signed in without a
            // reward leaves the box empty, while the header still extends below the content.
            if (isSignedIn && featuredReward != null) {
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
            if (!isSignedIn) {
                SignInCard(
                    modifier = Modifier
                        .padding(
                            start = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                            end = ScootersTheme.dimensions.contentMarginHorizontalDefault
                        ),
                    onClick = onSignInClick
                )
            }
        }
    }
}

/**
 * The single boolean drives both sign-in and smiles. True gives 100 smiles and the reward card.
 * False gives no count and the sign-in card.
 */
@Preview
@Composable
private fun HomeHeroContentPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) hasSmiles: Boolean,
) {
    ScootersTheme {
        HomeHeroContent(
            isElfEnabled = false,
            timelyGreeting = R.string.good_morning_format to "John",
            isSignedIn = hasSmiles,
            availableSmiles = if (hasSmiles) 100 else null,
            onRewardStoreSmilesCountClick = {},
            featuredReward = featuredRewardUiModelMock,
            onGetFeaturedRewardClick = {},
            onSignInClick = {},
            contentPaddingTop = 24.dp
        )
    }
}

@Composable
@Preview
private fun HomeHeroContentAppThemesPreview(
    @PreviewParameter(AppThemePreviewProvider::class) appTheme: AppTheme,
) {
    // The hosting activity's action bar is hidden when an activity is available. The safe calls
    // skip this when it is not.
    val activity = LocalActivity.current
    activity?.actionBar?.hide()
    ScootersTheme(appliedAppTheme = appTheme) {
        HomeHeroContent(
            isElfEnabled = false,
            timelyGreeting = R.string.good_afternoon_format to "John",
            isSignedIn = false,
            availableSmiles = null,
            onRewardStoreSmilesCountClick = {},
            featuredReward = null,
            onGetFeaturedRewardClick = {},
            onSignInClick = {},
            contentPaddingTop = 24.dp
        )
    }
}

/**
 * The greeting color uses the loyalty theme's primary text color for DEFAULT and black for every
 * other listed theme. The getter is composable because it reads ScootersTheme locals. The when has
 * no else branch, so any new AppTheme value must get a branch here for this code to compile.
 */
internal val AppTheme.greetingTextColor: Color
    @Composable
    get() = when (this) {
        AppTheme.DEFAULT -> ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor()
        AppTheme.BUDDY,
        AppTheme.NARWHAL,
        AppTheme.JOVIE,
        AppTheme.CANDY_LAND_DEFAULT, AppTheme.MR_MINT, AppTheme.QUEEN_FROSTINE,
        AppTheme.GRAMMA_NUTT, AppTheme.JOLLY, AppTheme.KING_CANDY -> Color.Black
    }
