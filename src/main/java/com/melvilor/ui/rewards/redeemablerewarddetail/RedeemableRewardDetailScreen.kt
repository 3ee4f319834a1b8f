/*
 * Shows the detail page of a single store reward, looked up by campaign id, and lets the user
 * redeem it. The public screen collects three flows from three Hilt view models: the reward detail
 * from the tab view model, and the terms URL and redeem state from the detail view model. It then
 * shows a spinner, the content, or an error with retry. The content lays out a scrolling column
 * under an overlaid bottom bar. The bar's measured height pads the column. The redeem state
 * controls whether the button is enabled, and also drives an error dialog, a spinner overlay and a
 * one-shot success callback.
 */
package com.melvilor.ui.rewards.redeemablerewarddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.data.models.LoyaltyLevelThemingDetails
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.shapes.bottomArcShape
import com.melvilor.ui.common.utils.LoyaltyLevelThemingDetailsPreviewProvider
import com.melvilor.ui.rewards.RewardsViewModel
import com.melvilor.ui.rewards.redeemablerewarddetail.models.RedeemableRewardDetailUiModel
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel
import com.melvilor.ui.utils.HandleScreenView
import com.melvilor.utils.format
import com.melvilor.utils.safeDrawingPaddingTop
import com.melvilor.utils.toColor

/**
 * The entry point renders only what the view models hold; it starts no loading of its own.
 * Redeeming is split between the detail view model, which runs the request, and the caller's
 * onRedeemClick, which is invoked right after it.
 */
@Composable
fun RedeemableRewardDetailScreen(
    storeItemCampaignId: String,
    onCloseClick: () -> Unit,
    onTermsOfUseClick: (String?) -> Unit,
    onRedeemClick: () -> Unit,
    onRedeemSuccess: (RedeemRewardSuccessUiModel) -> Unit,
    modifier: Modifier = Modifier,
    rewardsViewModel: RewardsViewModel = hiltViewModel(),
    rewardsTabViewModel: RewardsTabViewModel = hiltViewModel(),
    redeemableRewardDetailViewModel: RedeemableRewardDetailViewModel = hiltViewModel()
) {
    // The detail is selected from the tab view model by campaign id. collectAsStateWithLifecycle
    // stops collecting while the lifecycle is below STARTED, so the screen may show the last
    // collected value until it resumes.
    val redeemableRewardDetailState by rewardsTabViewModel
        .getRedeemableRewardDetail(storeItemCampaignId).collectAsStateWithLifecycle()

    // Kept as a State rather than delegated with by. The terms click lambda reads .value when
    // tapped, so it passes the latest URL, which may be null, instead of the one captured at
    // composition.
    val termsOfUseUrlState = redeemableRewardDetailViewModel.termsOfUseUrl
        .collectAsStateWithLifecycle()

    // The redeem state is passed down as a plain value each recomposition. A null value means no
    // redeem attempt has been made, and the content treats it as idle.
    val redeemUiState = redeemableRewardDetailViewModel.redeemUiState
        .collectAsStateWithLifecycle()

    // The analytics lambda does nothing unless success data exists. It reports the reward name and
    // point cost, with the rewards store as origin.
    HandleScreenView(
        onScreenView = {
            redeemableRewardDetailState.successData?.let { data ->
                redeemableRewardDetailViewModel.onScreenView(
                    rewardName = data.name,
                    smilesQuantity = data.pointCost,
                    navigatedFrom = AnalyticsScreen.RewardsStore
                )
            }
        },
        screenLoadedSuccessfully = redeemableRewardDetailState is DataState.Success
    )

    // The detail state picks the whole screen. Only the Success branch gets the caller's modifier
    // and navigation bar padding, while Loading and Error render with defaults.
    when (val state = redeemableRewardDetailState) {
        is DataState.Loading -> ScootersProgressIndicator()

        is DataState.Success -> RedeemableRewardDetailScreenContent(
            detailUiModel = state.data,
            redeemUiState = redeemUiState.value,
            onCloseClick = onCloseClick,
            onTermsOfUseClick = {
                onTermsOfUseClick(termsOfUseUrlState.value)
            },
            onRedeemClick = {
                redeemableRewardDetailViewModel.onRedeemClick(storeItemCampaignId)
                onRedeemClick()
            },
            onRedeemSuccess = onRedeemSuccess,
            onErrorDialogDismiss = redeemableRewardDetailViewModel::onErrorDialogDismiss,
            modifier = modifier.navigationBarsPadding()
        )

        is DataState.Error -> ScootersError(
            onButtonClick = {
                rewardsViewModel.fetchCommonData()
                rewardsTabViewModel.fetchTabSpecificData()
            }
        )
    }
}

/**
 * Stateless layout of a loaded reward. All actions go out through the callbacks, and redeemUiState
 * only decides the button's enabled flag and the overlays drawn on top.
 */
@Composable
private fun RedeemableRewardDetailScreenContent(
    detailUiModel: RedeemableRewardDetailUiModel,
    redeemUiState: DataState<RedeemRewardSuccessUiModel>?,
    onCloseClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onRedeemClick: () -> Unit,
    onRedeemSuccess: (RedeemRewardSuccessUiModel) -> Unit,
    onErrorDialogDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts at 0.dp, so the first frame has no bottom padding. Once the bar is measured, this
    // state updates and the column recomposes. For example, a bar 160 px tall at density 2.0
    // becomes 80.dp of padding.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    // Read during composition because the onSizeChanged callback is not composable and cannot read
    // LocalDensity itself.
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = ScootersTheme.colorScheme.surface
            )
    ) {
        // Declared before the bottom bar inside the Box, so the bar draws over it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomBarHeight)
        ) {
            SmileCountHeader(smileCount = detailUiModel.userSmileCount)
            Spacer(Modifier.height(4.dp))
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(48.dp)
                    .testTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.CLOSE.identifier)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close),
                    tint = ScootersTheme.colorScheme.onBackground
                )
            }
            Spacer(Modifier.height(4.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault
                    )
            ) {
                // The mergeDescendants flag makes the cost and the name read as one accessibility
                // node.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(true) {}
                ) {
                    // pointCost is both the plural quantity, which picks the grammatical form, and
                    // the formatted argument shown in the text. A cost of 1 picks the singular
                    // form, while other values use whichever forms the resource defines.
                    Text(
                        text = pluralStringResource(
                            R.plurals.redeem_smiles_format,
                            detailUiModel.pointCost,
                            detailUiModel.pointCost.format()
                        ),
                        modifier = Modifier.testTag(
                            ComposeTestTags.Rewards.RedeemableRewardDetail.Text.POINT_COST.identifier
                        ),
                        color = ScootersTheme.colorScheme.secondary,
                        style = ScootersTheme.typography.bodyMediumBold
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = detailUiModel.name,
                        modifier = Modifier.testTag(
                            ComposeTestTags.Rewards.RedeemableRewardDetail.Text.REWARD_NAME.identifier
                        ),
                        color = ScootersTheme.colorScheme.onBackground,
                        style = ScootersTheme.typography.displaySmallBold
                    )
                }
                Spacer(Modifier.height(14.dp))

                // The gradient background shows behind the image while it loads and around it when
                // ContentScale.FillHeight leaves horizontal space. The same placeholder covers
                // loading, load failure and a null URL.
                AsyncImage(
                    model = detailUiModel.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(190.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            Brush.linearGradient(
                                colors = listOf(
                                    Color(0xFFE6E2DE),
                                    ScootersTheme.colorScheme.background
                                ),
                                start = Offset(0f, Float.POSITIVE_INFINITY),
                                end = Offset(Float.POSITIVE_INFINITY, 0f)
                            )
                        )
                        .testTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Image.MENU_ITEM.identifier),
                    placeholder = painterResource(R.drawable.ic_scooters_place_holder),
                    error = painterResource(R.drawable.ic_scooters_place_holder),
                    fallback = painterResource(R.drawable.ic_scooters_place_holder),
                    contentScale = ContentScale.FillHeight
                )
                Spacer(Modifier.height(14.dp))
                Text(
                    text = detailUiModel.description,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyMediumRegular
                )
                Spacer(Modifier.height(24.dp))
                // Markdown is rendered by the shared MarkdownText. Merged semantics make the whole
                // rendered block one accessibility node.
                MarkdownText(
                    text = detailUiModel.longDescription,
                    color = ScootersTheme.colorScheme.onBackground,
                    style = ScootersTheme.typography.bodyLargeRegular,
                    modifier = Modifier
                        .semantics(true) {}
                        .testTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Text.LONG_DESCRIPTION.identifier)
                )
                Spacer(Modifier.height(8.dp))
                // heightIn(min = 48.dp) gives the link a touch target of at least 48.dp even
                // though the text is small. wrapContentHeight then centres the text vertically
                // inside that area.
                Text(
                    text = stringResource(R.string.terms_of_use),
                    color = ScootersTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                    style = ScootersTheme.typography.labelSmallRegular,
                    modifier = Modifier
                        .heightIn(min = 48.dp)
                        .clickable(onClick = onTermsOfUseClick)
                        .wrapContentHeight(align = Alignment.CenterVertically)
                )
            }
        }
        // The bottom bar fades from transparent to the surface colour, so content scrolling under
        // the button blends out. Its measured height feeds bottomBarHeight above.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            ScootersTheme.colorScheme.surface
                        )
                    )
                )
                .align(Alignment.BottomCenter)
                .onSizeChanged { size ->
                    bottomBarHeight = with(density) { size.height.toDp() }
                },
            contentAlignment = Alignment.Center
        ) {
            // The button uses the same plural label as the cost line above the name.
            PrimaryButton(
                text = pluralStringResource(
                    R.plurals.redeem_smiles_format,
                    detailUiModel.pointCost,
                    detailUiModel.pointCost.format()
                ),
                onClick = onRedeemClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault,
                        vertical = ScootersTheme.dimensions.contentMarginBottomDefault
                    )
                    .testTag(ComposeTestTags.Rewards.RedeemableRewardDetail.Button.REDEEM_SMILES.identifier),
                enabled = !detailUiModel.isLocked &&
                    redeemUiState !is DataState.Loading &&
                    redeemUiState !is DataState.Success,
                size = ButtonSize.MEDIUM,
                colors = PrimaryButtonDefaults.colors(
                    containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill)
                )
            )
        }

        // The overlays are drawn last in the Box, so they sit above both the content and the
        // bottom bar.
        when (redeemUiState) {
            is DataState.Error -> ErrorDialog(
                onPrimaryButtonClickOrDismiss = onErrorDialogDismiss,
                dialogDetails = redeemUiState.errorMessageDetails
            )
            DataState.Loading -> ScootersProgressIndicator()
            is DataState.Success -> LaunchedEffect(redeemUiState) {
                onRedeemSuccess(redeemUiState.data)
            }
            // Null is the idle state, before any redeem attempt, and adds nothing.
            null -> Unit
        }
    }
}

/**
 * The header shows the user's smile balance on a gradient taken from the current loyalty level
 * theming. Those colours come from ScootersTheme, so they change with the theme supplied by the
 * caller.
 */
@Composable
internal fun SmileCountHeader(smileCount: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(bottomArcShape(18.dp))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        ScootersTheme.loyaltyLevelThemingDetails.primary.toColor(),
                        ScootersTheme.loyaltyLevelThemingDetails.secondary.toColor()
                    )
                )
            )
            .padding(vertical = 12.dp)
            .safeDrawingPaddingTop()
            .semantics(true) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.you_have),
            color = ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor(),
            style = ScootersTheme.typography.bodyMediumRegular
        )
        Text(
            text = pluralStringResource(
                R.plurals.smiles_count_format,
                smileCount,
                smileCount.format()
            ),
            color = ScootersTheme.loyaltyLevelThemingDetails.textPrimary.toColor(),
            style = ScootersTheme.typography.displaySmallBold
        )
    }
}

/**
 * Renders the content once per model from the preview provider. The redeem state is null, so no
 * dialog or spinner appears, and the button's enabled state depends only on isLocked.
 */
@Preview
@Composable
private fun RedeemableRewardDetailScreenContentPreview(
    @PreviewParameter(RedeemableRewardDetailScreenPreviewProvider::class)
    model: RedeemableRewardDetailUiModel
) {
    ScootersTheme {
        RedeemableRewardDetailScreenContent(
            detailUiModel = model,
            redeemUiState = null,
            onCloseClick = {},
            onTermsOfUseClick = {},
            onRedeemClick = {},
            onRedeemSuccess = {},
            onErrorDialogDismiss = {}
        )
    }
}

/**
 * Renders the header once for each theming variant from the provider, with a fixed count, to
 * compare the gradient and text colours across loyalty levels.
 */
@Preview
@Composable
private fun SmileCountHeaderPreview(
    @PreviewParameter(LoyaltyLevelThemingDetailsPreviewProvider::class)
    loyaltyLevelThemingDetails: LoyaltyLevelThemingDetails
) {
    ScootersTheme(loyaltyLevelThemingDetails = loyaltyLevelThemingDetails) {
        SmileCountHeader(smileCount = 1337)
    }
}
