/*
 * Shows the detail page for one rewards-store item and lets the user redeem it for smiles. The
 * top-level composable reads the item's detail from RewardsTabViewModel by campaign id. It reads
 * the terms URL and redeem progress from RedeemableRewardDetailViewModel and the theme from
 * MainViewModel. It then shows a progress indicator, the content, or a retry error, depending on
 * the detail's DataState. The content composable has no state of its own beyond a measured
 * padding: a scrolling column sits under a bottom button overlay whose height is fed back as the
 * column's bottom padding. The redeem state passed in decides whether the button is enabled,
 * whether an error dialog or progress indicator is layered on top, and when the success callback
 * fires.
 */
package com.melvilor.ui.rewardsstore.redeemablerewarddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ImageBox
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.rewardsstore.RewardsStoreViewModel
import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailScreenPreviewProvider
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.ui.rewardsstore.rewardstab.RewardsTabViewModel
import com.melvilor.utils.safeDrawingPaddingTop
import dev.jeziellago.compose.markdowntext.MarkdownText

/**
 * A redeem tap first asks the detail view model to redeem this campaign id and only then runs the
 * caller's onRedeemClick, so the caller's callback always runs after the redeem has been asked
 * for.
 */
@Composable
fun RedeemableRewardDetailScreen(
    storeItemCampaignId: String,
    onCloseClick: () -> Unit,
    onTermsConditionsClick: (url: String) -> Unit,
    onRedeemClick: () -> Unit,
    onRedeemSuccess: (RedeemRewardSuccessUiModel) -> Unit,
    modifier: Modifier = Modifier,
    rewardsStoreViewModel: RewardsStoreViewModel = hiltViewModel(),
    rewardsTabViewModel: RewardsTabViewModel = hiltViewModel(),
    redeemableRewardDetailViewModel: RedeemableRewardDetailViewModel = hiltViewModel(),
    mainViewModel: MainViewModel = getMainViewModel(),
) {
    // The detail comes from the tab view model rather than the detail view model, so a retry has
    // to refresh the tab's data.
    val redeemableRewardDetailState by rewardsTabViewModel.getRedeemableRewardDetail(storeItemCampaignId)
        .collectAsStateWithLifecycle()

    // The URL is nullable; while it is null, the terms link below does nothing when tapped.
    val termsConditionsUrl by redeemableRewardDetailViewModel.termsConditionsUrl.collectAsStateWithLifecycle()
    val redeemUiState by redeemableRewardDetailViewModel.redeemUiState.collectAsStateWithLifecycle()
    val appTheme: AppTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
    // This flag is remembered only while this composable stays in composition, so it is not kept
    // if the screen leaves composition and is recreated.
    var hasTrackedScreenView by remember { mutableStateOf(false) }
    when (val currentUiState = redeemableRewardDetailState) {
        is DataState.Loading -> {
            ScootersProgressIndicator()
        }

        is DataState.Success -> {
            RedeemableRewardDetailScreenContent(
                detailUiModel = currentUiState.data,
                redeemUiState = redeemUiState,
                appTheme = appTheme,
                onCloseClick = onCloseClick,
                onTermsConditionsClick = { termsConditionsUrl?.let(onTermsConditionsClick) },
                onRedeemClick = {
                    redeemableRewardDetailViewModel.onRedeemClick(storeItemCampaignId)
                    onRedeemClick.invoke()
                },
                onRedeemSuccess = onRedeemSuccess,
                onErrorDialogDismiss = redeemableRewardDetailViewModel::onErrorDialogDismiss,
                modifier = modifier.navigationBarsPadding(),
            )
            // Keyed on the flag: on the first Success the effect sends the event and sets the flag
            // to true. That relaunches the effect, but the check then fails, so later Success
            // states (for example after going Loading and back to Success) send nothing.
            LaunchedEffect(hasTrackedScreenView) {
                if (!hasTrackedScreenView) {
                    // Uses the name and point cost from the first Success state seen, not from any
                    // later reload.
                    redeemableRewardDetailViewModel.onInitialScreenRender(
                        rewardName = currentUiState.data.name,
                        smilesQuantity = currentUiState.data.pointCost,
                        navigatedFrom = AnalyticsScreen.RewardsStore
                    )
                    hasTrackedScreenView = true
                }
            }
        }

        is DataState.Error -> {
            // Retry refreshes both the store-wide data and the tab data; the detail state above is
            // read from the tab view model.
            ScootersError(
                onButtonClick = {
                    rewardsStoreViewModel.fetchCommonData()
                    rewardsTabViewModel.fetchTabSpecificData()
                }
            )
        }

        else -> {
            // noop
        }
    }
}

/**
 * Stateless apart from the measured bottom padding: all data and callbacks come from the caller,
 * which is why the preview can drive it with a null redeem state.
 */
@Composable
private fun RedeemableRewardDetailScreenContent(
    detailUiModel: RedeemableRewardDetailUiModel,
    redeemUiState: DataState<RedeemRewardSuccessUiModel>?,
    appTheme: AppTheme,
    onCloseClick: () -> Unit,
    onTermsConditionsClick: () -> Unit,
    onRedeemClick: () -> Unit,
    onRedeemSuccess: (RedeemRewardSuccessUiModel) -> Unit,
    onErrorDialogDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts at 0dp, so the first frame has no bottom padding. onSizeChanged on the button overlay
    // then sets it to the overlay's height, which lets the last content scroll clear of the
    // button.
    var contentPaddingBottom by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // The button is enabled only when the reward is unlocked and redeem is neither Loading nor
    // Success. For example, null or Error with isLocked false gives enabled, so a failed redeem
    // can be retried, while Loading blocks a second tap in flight.
    val redeemRewardsButtonEnabled = !detailUiModel.isLocked &&
        (redeemUiState !is DataState.Loading) &&
        (redeemUiState !is DataState.Success)

    // Children are drawn in order, so the bottom button overlay sits above the scroll column, and
    // the dialog and progress indicator sit above both.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ScootersTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = contentPaddingBottom),
        ) {
            // The smile balance header scrolls away with the content rather than staying pinned.
            SmileCountHeader(detailUiModel.userSmileCount)
            Spacer(modifier = Modifier.height(4.dp))

            // A 48dp size gives the close icon a full-size touch target around the smaller
            // drawable.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(48.dp)
                    .testTag(ComposeTestTags.RewardsStore.RedeemableRewardDetail.Button.CLOSE.identifier)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_grey_on_white),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimensions.contentMarginHorizontalDefault
                    )
            ) {
                // Merging descendants makes screen readers announce the cost and the name as one
                // element.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                ) {
                    // pointCost is passed both as the quantity that picks the plural form and as
                    // the format argument for the number shown.
                    Text(
                        text = pluralStringResource(
                            R.plurals.redeem_smiles_format, detailUiModel.pointCost, detailUiModel.pointCost
                        ),
                        color = ScootersTheme.colorScheme.secondary,
                        style = ScootersTheme.typography.bodyMediumBold
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = detailUiModel.name,
                        color = ScootersTheme.colorScheme.onBackground,
                        style = ScootersTheme.typography.displaySmallBold
                    )
                }
                Spacer(Modifier.height(14.dp))
                // Sits at a fixed 190dp height with rounded clipping. The gradient shows while
                // loading and around an image narrower than the box. Infinite offsets are resolved
                // by Compose to the box edges, so the gradient runs from bottom-left to top-right.
                // The placeholder drawable is used while loading, on error and for a null URL.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(190.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFE6E2DE),
                                    ScootersTheme.colorScheme.background,
                                ),
                                start = Offset(0.0f, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0.0f)
                            )
                        ),
                    model = detailUiModel.imageUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                    error = painterResource(R.drawable.ic_scooters_place_holder),
                    fallback = painterResource(R.drawable.ic_scooters_place_holder),
                    contentScale = ContentScale.FillHeight,
                )
                Spacer(Modifier.height(14.dp))
                // Plain text for the short description; the long description below is rendered as
                // markdown.
                Text(
                    text = detailUiModel.description,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyMediumRegular,
                )

                Spacer(Modifier.height(24.dp))

                // Renders longDescription as markdown, using the Figtree font and the body style
                // coloured onBackground.
                MarkdownText(
                    markdown = detailUiModel.longDescription,
                    modifier = Modifier.testTag(
                        ComposeTestTags.RewardsStore.RedeemableRewardDetail.Text.LONG_DESCRIPTION.identifier
                    ),
                    fontResource = R.font.figtree_regular,
                    style = ScootersTheme.typography.bodyLargeRegular.copy(
                        color = ScootersTheme.colorScheme.onBackground
                    ),
                )

                Spacer(Modifier.height(8.dp))

                // heightIn gives a minimum 48dp tap area, and wrapContentHeight centres the
                // underlined text inside it. clickable comes before wrapContentHeight, so the
                // whole 48dp area responds to taps.
                Text(
                    text = stringResource(R.string.terms_and_conditions),
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .clickable { onTermsConditionsClick() }
                        .wrapContentHeight(align = Alignment.CenterVertically),
                    color = ScootersTheme.colorScheme.primary,
                    style = ScootersTheme.typography.labelSmallRegular,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // The vertical gradient fades from transparent to the surface colour, so content scrolling
        // under the button fades out instead of cutting off sharply.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            ScootersTheme.colorScheme.surface
                        )
                    )
                )
                .align(Alignment.BottomCenter)
                .onSizeChanged {
                    // The size arrives in pixels and is turned into dp with the current density.
                    // For example, 200px at density 2.5 gives 80dp of bottom padding for the
                    // column.
                    contentPaddingBottom = with(density) { it.height.toDp() }
                },
            contentAlignment = Alignment.Center
        ) {
            // The label uses the same plural cost text as the header above the name, so the cost
            // appears both at the top and on the button.
            PrimaryButton(
                onClick = onRedeemClick,
                text = pluralStringResource(
                    id = R.plurals.redeem_smiles_format,
                    count = detailUiModel.pointCost,
                    detailUiModel.pointCost,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimensions.contentMarginHorizontalDefault,
                        vertical = Dimensions.contentMarginBottomDefault
                    )
                    .testTag(ComposeTestTags.RewardsStore.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier),
                enabled = redeemRewardsButtonEnabled,
                size = ButtonSize.MEDIUM,
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill),
                )
            )
        }
        // Overlays driven only by the redeem state: Error shows a dialog whose dismiss goes back
        // to the view model, Loading shows a progress indicator above the content, Success hands
        // its data to the caller, and null shows nothing.
        when (redeemUiState) {
            is DataState.Error -> {
                ErrorDialog(
                    onErrorDialogDismiss,
                    redeemUiState.errorMessageDetails
                )
            }

            // Matched by equality rather than with is, so Loading is used here as a single object
            // value.
            DataState.Loading -> {
                ScootersProgressIndicator()
            }

            is DataState.Success -> {
                // Runs from an effect keyed on the state, so recompositions while the state stays
                // Success do not call it again.
                LaunchedEffect(redeemUiState) {
                    onRedeemSuccess(redeemUiState.data)
                }
            }

            else -> {}
        }
    }
}

/**
 * The squiggles drawable is tinted with onPrimary over an onPrimaryContainer background and
 * clipped to a bottom arc of 18dp, with 12dp of vertical padding around the text.
 */
@Composable
private fun SmileCountHeader(smileCount: Int, modifier: Modifier = Modifier) {
    ImageBox(
        painterResource(R.drawable.squiggles),
        modifier = modifier
            .fillMaxWidth()
            .clip(bottomArcShape(18.dp))
            .background(ScootersTheme.colorScheme.onPrimaryContainer),
        imageColorFilter = ColorFilter.tint(ScootersTheme.colorScheme.onPrimary),
        contentAlignment = Alignment.Center,
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        // Top safe-drawing padding keeps the text below the status bar, and merging semantics
        // reads "you have" and the count as one element.
        Column(
            Modifier
                .safeDrawingPaddingTop()
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.you_have),
                color = ScootersTheme.colorScheme.onPrimary,
                style = ScootersTheme.typography.bodyMediumRegular
            )
            // smileCount is both the plural quantity and the format argument, just like pointCost
            // in the content.
            Text(
                text = pluralStringResource(
                    R.plurals.smiles_count_format,
                    smileCount,
                    smileCount
                ),
                color = ScootersTheme.colorScheme.onPrimary,
                style = ScootersTheme.typography.displaySmallBold
            )
        }
    }
}

/**
 * A null redeem state gives no overlay and a button that is enabled unless the provided model is
 * locked.
 */
@Composable
private fun RedeemableRewardDetailScreenContentPreview(
    @PreviewParameter(RedeemableRewardDetailScreenPreviewProvider::class) uiModel: RedeemableRewardDetailUiModel
) {
    ScootersTheme {
        RedeemableRewardDetailScreenContent(
            detailUiModel = uiModel,
            redeemUiState = null,
            appTheme = AppTheme.DEFAULT,
            onCloseClick = {},
            onTermsConditionsClick = {},
            onRedeemClick = {},
            onRedeemSuccess = {},
            onErrorDialogDismiss = {},
        )
    }
}

/**
 * Shows the header alone with a fixed balance of 100, inside the app theme so colours and
 * typography resolve.
 */
@Composable
private fun SmileCountHeaderPreview() {
    ScootersTheme {
        SmileCountHeader(smileCount = 100)
    }
}
