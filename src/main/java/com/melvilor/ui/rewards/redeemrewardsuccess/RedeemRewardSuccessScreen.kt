/*
 * Shows the screen that follows a redeemed reward and runs the revert-to-smiles flow.
 * RedeemRewardSuccessScreen takes a UI model and a revert state flow from a Hilt view model and
 * passes them, with the navigation callbacks, to RedeemRewardSuccessScreenContent, which holds no
 * view model. The content builds styled headline strings, lays out a scrolling column around the
 * card drawn by RedeemSuccessRewardCard, and keeps a saveable flag for the confirm dialog.
 * Confirming a revert calls the view model first and the caller second. The revert state then
 * selects an error dialog, a progress indicator or a success callback run from an effect.
 */
package com.melvilor.ui.rewards.redeemrewardsuccess

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.ButtonSize
import com.melvilor.ui.common.composables.PrimaryButton
import com.melvilor.ui.common.composables.PrimaryButtonDefaults
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewards.redeemrewardsuccess.models.RedeemRewardSuccessUiModel
import com.melvilor.utils.appendSpace
import com.melvilor.utils.format

/**
 * Entry point that wires the view model into the stateless content. The model is read as a plain
 * property. The revert state is collected with collectAsStateWithLifecycle, so collection pauses
 * while the lifecycle is below STARTED, and every new value recomposes the content.
 */
@Composable
fun RedeemRewardSuccessScreen(
  onBackClick: () -> Unit,
  onStartMobileOrderClick: (rewardId: String) -> Unit,
  onScanInStoreClick: (rewardId: String) -> Unit,
  onRevertClick: () -> Unit,
  onRevertSuccess: () -> Unit,
  modifier: Modifier = Modifier,
  redeemRewardSuccessViewModel: RedeemRewardSuccessViewModel = hiltViewModel(),
) {
  val uiModel = redeemRewardSuccessViewModel.uiModel
  // Null here means no revert has been requested yet. Loading, Error and Success follow the view
  // model's revert call.
  val revertState by redeemRewardSuccessViewModel.revertRewardUiState.collectAsStateWithLifecycle()

  // The revert lambda calls the view model's onRevertClick before the caller's onRevertClick, so
  // the revert request starts before any navigation the caller does. navigationBarsPadding keeps
  // the bottom link and margin clear of the system navigation bar.
  RedeemRewardSuccessScreenContent(
    onBackClick = onBackClick,
    onStartMobileOrderClick = onStartMobileOrderClick,
    onScanInStoreClick = onScanInStoreClick,
    onRevertClick = {
      redeemRewardSuccessViewModel.onRevertClick()
      onRevertClick()
    },
    onRevertSuccess = onRevertSuccess,
    onErrorDialogDismiss = redeemRewardSuccessViewModel::onErrorDialogDismiss,
    state = revertState,
    model = uiModel,
    modifier = modifier.navigationBarsPadding(),
  )
}

/**
 * Stateless body of the screen. Every action goes out through callbacks, and the only local state
 * is the dialog flag. Because it needs no view model, the preview can render it with a fixed model
 * and a null state.
 */
@Composable
internal fun RedeemRewardSuccessScreenContent(
  onBackClick: () -> Unit,
  onStartMobileOrderClick: (rewardId: String) -> Unit,
  onScanInStoreClick: (rewardId: String) -> Unit,
  onRevertClick: () -> Unit,
  onRevertSuccess: () -> Unit,
  onErrorDialogDismiss: () -> Unit,
  state: DataState<Unit>?,
  model: RedeemRewardSuccessUiModel,
  modifier: Modifier = Modifier,
) {
  // One measurer is remembered across recompositions. The revert row uses it to size its icon.
  val measurer = rememberTextMeasurer()

  // The gray and black styles share one typography entry and differ only in colour. Both are
  // turned into span styles so that parts of one headline can stand out, such as the reward name
  // and the remaining count.
  val headlineGrayStyle = ScootersTheme.typography.headlineMediumRegular.copy(
    color = ScootersTheme.colorScheme.onBackgroundSecondary
  )
  val headlineBlackStyle = ScootersTheme.typography.headlineMediumRegular.copy(
    color = ScootersTheme.colorScheme.onBackground
  )

  // Joins three styled runs with spaces: the gray cost phrase, the black reward name, and a gray
  // exclamation. With the preview model the cost is 300, so the raw count 300 picks the plural
  // form, its formatted text fills the placeholder, and the name "Free Small" follows in black.
  val successHeadline = buildAnnotatedString {
    withStyle(style = headlineGrayStyle.toSpanStyle()) {
      // The raw count selects the plural form and the formatted count is passed as the format
      // argument, so grammar and display can differ.
      append(
        pluralStringResource(
          R.plurals.redeem_success_headline_format,
          model.smileCost,
          model.smileCost.format()
        )
      )
    }
    appendSpace()
    withStyle(style = headlineBlackStyle.toSpanStyle()) {
      append(model.rewardName)
    }
    appendSpace()
    withStyle(style = headlineGrayStyle.toSpanStyle()) {
      append(stringResource(R.string.reward_exclamation))
    }
  }
  // rememberSaveable keeps the dialog open across configuration changes and saved-state
  // restoration, not just across recompositions.
  var isRevertDialogShown by rememberSaveable {
    mutableStateOf(false)
  }
  // Same pattern as the success headline: gray lead-in, black plural count of remainingSmiles,
  // gray trailing word. For the preview, 730 picks the plural form and its formatted text appears
  // in black.
  val youNowHaveSmilesLeft = buildAnnotatedString {
    withStyle(style = headlineGrayStyle.toSpanStyle()) {
      append(stringResource(R.string.you_now_have))
    }
    appendSpace()
    withStyle(style = headlineBlackStyle.toSpanStyle()) {
      append(
        pluralStringResource(
          R.plurals.smiles_count_format,
          model.remainingSmiles,
          model.remainingSmiles.format()
        )
      )
    }
    appendSpace()
    withStyle(style = headlineGrayStyle.toSpanStyle()) {
      append(stringResource(R.string.left))
    }
  }
  // The whole screen scrolls vertically, so tall text or small screens still reach the bottom
  // actions.
  Column(
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Tapping the revert row only opens this dialog. The revert runs from the secondary button,
    // which calls onRevertClick and then closes the dialog. Cancel and outside dismissal only
    // clear the flag.
    if (isRevertDialogShown) {
      CustomDialog(
        onDismissRequest = { isRevertDialogShown = false },
        titleText = stringResource(R.string.revert_smiles_dialog_header),
        descriptionText = stringResource(R.string.revert_smiles_dialog_description),
        primaryButtonText = stringResource(R.string.cancel),
        onPrimaryButtonClick = { isRevertDialogShown = false },
        secondaryButtonText = stringResource(R.string.revert_to_smiles),
        onSecondaryButtonClick = {
          onRevertClick()
          isRevertDialogShown = false
        },
      )
    }
    ScootersTopAppBar(
      navigationButtonState = AppBarButtonStateDefaults.closeButtonState(onBackClick),
      showDropShadow = false,
      backgroundColor = Color.Transparent,
    )
    Spacer(modifier = Modifier.height(26.dp))
    // mergeDescendants makes accessibility services read the title and headline as one node.
    Column(
      modifier = Modifier
        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
        .semantics(mergeDescendants = true) {},
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Text(
        text = stringResource(R.string.success),
        style = ScootersTheme.typography.displayMediumBold.copy(textAlign = TextAlign.Center),
      )
      Spacer(modifier = Modifier.height(16.dp))
      Text(
        text = successHeadline,
        style = ScootersTheme.typography.headlineMediumRegular.copy(textAlign = TextAlign.Center),
      )
    }
    Spacer(modifier = Modifier.height(24.dp))
    RedeemSuccessRewardCard(
      imageUrl = model.imageUrl,
      rewardName = model.rewardName,
      expirationDate = model.expirationDate,
      onStartMobileOrderClick = { onStartMobileOrderClick(model.rewardId) },
      onScanInStoreClick = { onScanInStoreClick(model.rewardId) },
      modifier = Modifier.padding(horizontal = 60.dp)
    )
    Spacer(modifier = Modifier.height(8.dp))
    // A minimum height of 48dp gives the revert link a larger touch target than its small label.
    // The row is merged for accessibility and tagged for UI tests.
    Row(
      modifier = Modifier
        .heightIn(min = 48.dp)
        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
        .clickable {
          isRevertDialogShown = true
        }
        .semantics(mergeDescendants = true) {}
        .testTag(ComposeTestTags.Rewards.RedeemRewardSuccess.Text.REVERT_REWARD.identifier),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Uses the same plural pattern as the headline, keyed on smileCost. The text is built once
      // here because it is both measured for the icon and displayed.
      val revertSmilesText = pluralStringResource(
        R.plurals.redeem_success_revert_format,
        model.smileCost,
        model.smileCost.format()
      )
      // Icon is sized to the measured height of the label text
      val revertSmilesIconSize = with(LocalDensity.current) {
        // The result is in pixels and converted with the current density. For example, a 42 px
        // line height at density 2.625 gives a 16dp icon, so the icon follows font scaling.
        measurer.measure(
          text = revertSmilesText,
          style = ScootersTheme.typography.labelSmallRegular,
        ).size.height.toDp()
      }
      // contentDescription is null because the merged row is announced through its text.
      Icon(
        painter = painterResource(R.drawable.ic_undo),
        contentDescription = null,
        modifier = Modifier
          .size(revertSmilesIconSize)
          .align(Alignment.CenterVertically),
        tint = ScootersTheme.colorScheme.primary,
      )
      Spacer(modifier = Modifier.width(4.dp))
      Text(
        text = revertSmilesText,
        color = ScootersTheme.colorScheme.primary,
        style = ScootersTheme.typography.labelSmallRegular
          .copy(
            textAlign = TextAlign.Center,
          ),
      )
    }
    Spacer(modifier = Modifier.height(52.dp))
    Spacer(modifier = Modifier.weight(1.0f))
    // Bottom block with the remaining balance and the link back to rewards, padded like the rest
    // of the content.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = youNowHaveSmilesLeft,
        style = ScootersTheme.typography.headlineMediumRegular.copy(textAlign = TextAlign.Center),
      )
      Spacer(modifier = Modifier.height(12.dp))
      // clickable is applied before heightIn, so the tap area covers the full 48dp minimum height.
      // wrapContentHeight centres the text inside that height.
      Text(
        text = stringResource(R.string.back_to_rewards),
        color = ScootersTheme.colorScheme.onSecondaryContainer,
        style = ScootersTheme.typography.titleSmallBold.copy(textAlign = TextAlign.Center),
        modifier = Modifier
          .clickable(onClick = { onBackClick() })
          .heightIn(min = 48.dp)
          .wrapContentHeight(Alignment.CenterVertically)
          .testTag(ComposeTestTags.Rewards.RedeemRewardSuccess.Text.BACK_TO_REWARDS.identifier)
      )
    }
    // Bottom margin from the theme, added after the navigation-bar inset applied by the caller.
    Spacer(modifier = Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))
  }
  // Success calls onRevertSuccess once, from an effect. Error shows a dialog whose dismissal goes back
  // to the view model. Null means no revert has been requested, so nothing extra is drawn.
  when (state) {
    is DataState.Error -> ErrorDialog(onErrorDialogDismiss)
    DataState.Loading -> ScootersProgressIndicator()
    is DataState.Success -> LaunchedEffect(state) { onRevertSuccess() }
    null -> { /* Idle */
    }
  }
}

/**
 * Renders the content inside ScootersTheme with sample data and a null state, so neither dialog
 * nor progress indicator appears.
 */
@Composable
private fun RedeemRewardSuccessScreenContentPreview() {
  ScootersTheme {
    RedeemRewardSuccessScreenContent(
      onBackClick = {},
      onStartMobileOrderClick = {},
      onScanInStoreClick = {},
      onRevertClick = {},
      onRevertSuccess = {},
      onErrorDialogDismiss = {},
      state = null,
      model = RedeemRewardSuccessUiModel(
        orderId = "1",
        rewardId = "60118ba8-be3d-425b-bcfc-2d90fcc71d54",
        smileCost = 300,
        rewardName = "Free Small",
        remainingSmiles = 730,
        expirationDate = "Sep 4, 2024",
        imageUrl = "https://assets.example/wp-content/uploads/2023/06/Frame-5145-1.svg",
      )
    )
  }
}

/**
 * Card with the reward image, name, optional expiry line and two action buttons. It takes no
 * reward ID. The caller's lambdas already capture it, so each button just invokes its lambda.
 */
@Composable
private fun RedeemSuccessRewardCard(
  imageUrl: String?,
  rewardName: String,
  expirationDate: String?,
  onStartMobileOrderClick: () -> Unit,
  onScanInStoreClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  ElevatedCard(
    modifier = modifier,
    shape = RoundedCornerShape(10.dp),
    elevation = CardDefaults.elevatedCardElevation(3.dp),
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(all = 32.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Coil shows the placeholder while loading, the error painter if loading fails, and the
      // fallback when imageUrl is null, all with the same drawable. Fit scales the image to stay
      // within 150dp without cropping.
      AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = Modifier.size(size = 150.dp),
        placeholder = painterResource(R.drawable.ic_scooters_place_holder),
        error = painterResource(R.drawable.ic_scooters_place_holder),
        fallback = painterResource(R.drawable.ic_scooters_place_holder),
        contentScale = ContentScale.Fit
      )
      Spacer(modifier = Modifier.height(4.dp))
      Column(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = rewardName,
          color = ScootersTheme.colorScheme.textTertiary,
          style = ScootersTheme.typography.titleMediumBold.copy(textAlign = TextAlign.Center)
        )
        // When expirationDate is null, both the expiry text and its spacer are left out, so the
        // name block shrinks instead of leaving a gap.
        expirationDate?.let { date ->
          Spacer(modifier = Modifier.height(4.dp))
          Text(
            text = stringResource(R.string.expires_on_format, date),
            color = ScootersTheme.colorScheme.onSurface,
            style = ScootersTheme.typography.bodyMediumRegular.copy(textAlign = TextAlign.Center)
          )
        }
      }
      Spacer(modifier = Modifier.height(24.dp))
      // Mobile order is the outlined secondary action and sits above the scan button. Both buttons
      // are full width and small-sized.
      SecondaryButton(
        onClick = onStartMobileOrderClick,
        text = stringResource(R.string.start_mobile_order),
        modifier = Modifier
          .fillMaxWidth()
          .testTag(
            ComposeTestTags
              .Rewards
              .RedeemRewardSuccess
              .Button
              .START_MOBILE_ORDER
              .identifier
          ),
        size = ButtonSize.SMALL,
        colors = SecondaryButtonDefaults.colors(
          contentColor = ScootersTheme.colorScheme.onSecondaryContainer,
          borderColor = ScootersTheme.colorScheme.outlineSecondary,
        )
      )
      Spacer(modifier = Modifier.height(12.dp))
      // The primary button's container is painted as a solid brush from the secondaryFill colour
      // rather than the default primary fill.
      PrimaryButton(
        onClick = onScanInStoreClick,
        text = stringResource(R.string.scan_in_store),
        modifier = Modifier
          .fillMaxWidth()
          .testTag(
            ComposeTestTags
              .Rewards
              .RedeemRewardSuccess
              .Button
              .SCAN_IN_STORE
              .identifier
          ),
        size = ButtonSize.SMALL,
        colors = PrimaryButtonDefaults.colors(
          containerBrush = SolidColor(ScootersTheme.colorScheme.secondaryFill)
        )
      )
    }
  }
}
