/*
 * Shows one reward's details from a view model's state and lets the user revert that reward to
 * smiles. RewardDetailsScreen collects the UI state and the terms-of-use URL. It shows a spinner
 * while loading, a close bar with a retry panel on error, and RewardDetailsContent on success.
 * RewardDetailsContent owns the confirmation dialog flag and stacks DetailHeader, the optional
 * texts, the terms link and an optional revert button, then layers the revert request status over
 * them. A revert runs in this order: the button opens the dialog, confirm calls the view model and
 * then the caller, and a later Success revert state calls onRevertSuccess.
 */
package com.melvilor.ui.rewarddetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.R
import com.melvilor.data.models.DataState
import com.melvilor.network.models.RewardType
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.AppBarButtonStateDefaults
import com.melvilor.ui.common.composables.MarkdownText
import com.melvilor.ui.common.composables.ScootersError
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.ScootersTopAppBar
import com.melvilor.ui.common.composables.SecondaryButton
import com.melvilor.ui.common.composables.SecondaryButtonDefaults
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.dialogs.ErrorDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.rewarddetails.models.RewardDetailsUiModel
import com.melvilor.ui.rewarddetails.models.RewardDetailsUiState
import com.melvilor.ui.utils.HandleScreenView
import com.melvilor.utils.format
import com.melvilor.utils.headerContent
import com.melvilor.utils.headerGradientColor
import com.melvilor.utils.iconColor
import com.melvilor.utils.labelColor
import com.melvilor.utils.safeDrawingPaddingTop

@Composable
fun RewardDetailsScreen(
  onCloseClick: () -> Unit,
  onTermsOfUseClick: (String?) -> Unit,
  onRevertClick: () -> Unit,
  onRevertSuccess: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: RewardDetailsViewModel = hiltViewModel(),
) {
  // uiState is read through the delegate, so each use sees the latest value. termsOfUseUrlState is
  // kept as a State object so the click lambda can read its value at click time rather than at
  // composition.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  val termsOfUseUrlState = viewModel.termsOfUseUrl.collectAsStateWithLifecycle()

  // The lambda is rebuilt whenever uiState changes, so it always captures the current state. It
  // only reports a screen view when that state is Success and carries a model.
  val onScreenView = remember(uiState, viewModel) {
    {
      val uiModel = (uiState as? RewardDetailsUiState.Success)?.uiModel
      if (uiModel != null) {
        viewModel.onScreenView(uiModel.name, uiModel.rewardType, uiModel.smileValue)
      }
    }
  }

  // The second argument is true only in the Success state, the same case in which onScreenView has
  // a model to report.
  HandleScreenView(onScreenView, uiState is RewardDetailsUiState.Success)

  when (val state = uiState) {
    is RewardDetailsUiState.Loading -> {
      ScootersProgressIndicator()
    }

    is RewardDetailsUiState.Error -> {
      // Remembering the method reference per view model keeps the retry callback the same object
      // across recompositions.
      val onRetry = remember(viewModel) { viewModel::fetchData }
      Column(
        modifier = modifier
          .fillMaxSize()
          .navigationBarsPadding(),
      ) {
        // The close button stays reachable in the error state, so the user can leave without
        // retrying.
        ScootersTopAppBar(AppBarButtonStateDefaults.closeButtonState(onCloseClick))
        ScootersError(
          onButtonClick = onRetry,
          modifier = Modifier.background(ScootersTheme.colorScheme.surface),
        )
      }
    }

    is RewardDetailsUiState.Success -> {
      val uiModel = state.uiModel
      val revertRewardUiState = state.revertRewardUiState

      val onErrorDialogDismiss = remember(viewModel) { viewModel::onErrorDialogDismiss }
      // The view model is notified before the caller's onRevertClick runs. The lambda is rebuilt
      // only when the view model or that callback changes.
      val onRevertClickAction = remember(viewModel, onRevertClick) {
        {
          viewModel.onRevertClick()
          onRevertClick()
        }
      }
      // This is keyed on the State holder, not its value, so the lambda is not rebuilt when the
      // URL arrives. It still passes the newest URL, or null if none is loaded yet, at the moment
      // of the click.
      val onTermsOfUseClickEvent = remember(onTermsOfUseClick, termsOfUseUrlState) {
        { onTermsOfUseClick(termsOfUseUrlState.value) }
      }

      RewardDetailsContent(
        uiModel = uiModel,
        onCloseClick = onCloseClick,
        revertRewardUiState = revertRewardUiState,
        onRevertClick = onRevertClickAction,
        onRevertErrorDialogDismiss = onErrorDialogDismiss,
        onRevertSuccess = onRevertSuccess,
        onTermsOfUseClick = onTermsOfUseClickEvent,
      )
    }
  }
}

@Composable
fun RewardDetailsContent(
  uiModel: RewardDetailsUiModel,
  onCloseClick: () -> Unit,
  revertRewardUiState: DataState<Unit>?,
  onRevertClick: () -> Unit,
  onRevertErrorDialogDismiss: () -> Unit,
  onRevertSuccess: () -> Unit,
  onTermsOfUseClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // rememberSaveable keeps the open dialog open across activity recreation, such as a rotation,
  // instead of losing it like plain remember would.
  val showRevertDialog = rememberSaveable { mutableStateOf(false) }

  Column(
    modifier =
    modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .navigationBarsPadding()
      .background(ScootersTheme.colorScheme.surface),
  ) {
    if (showRevertDialog.value) {
      val dialogHeader = stringResource(R.string.revert_smiles_dialog_header)
      val cancelLabel = stringResource(R.string.cancel)
      val confirmLabel = stringResource(R.string.revert_to_smiles)
      val dialogContent = stringResource(R.string.revert_smiles_dialog_description)
      // Dismissing the dialog and pressing cancel both only clear the flag, so neither one starts
      // a revert.
      val onDismiss = remember(showRevertDialog) { { showRevertDialog.value = false } }
      val onCancel = remember(showRevertDialog) { { showRevertDialog.value = false } }
      // Only confirm triggers the revert. It calls onRevertClick first and then hides the dialog.
      val onConfirm = remember(showRevertDialog, onRevertClick) {
        {
          onRevertClick()
          showRevertDialog.value = false
        }
      }
      CustomDialog(
        onDismissRequest = onDismiss,
        titleText = dialogHeader,
        descriptionText = dialogContent,
        secondaryButtonText = cancelLabel,
        onSecondaryButtonClick = onCancel,
        primaryButtonText = confirmLabel,
        onPrimaryButtonClick = onConfirm,
      )
    }

    DetailHeader(uiModel = uiModel, onCloseClick = onCloseClick)
    // Each optional text brings its own spacer inside let, so a null field leaves no empty gap in
    // the layout.
    uiModel.primaryDescription?.let { description ->
      Spacer(modifier = Modifier.height(24.dp))
      Text(
        text = description,
        modifier =
        Modifier
          .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
          .testTag(ComposeTestTags.RewardDetails.Text.REWARD_DESCRIPTION.identifier),
        color = ScootersTheme.colorScheme.onBackground,
        style = ScootersTheme.typography.bodyLargeRegular,
      )
    }
    // The full terms use the secondary text color and a smaller style, which sets them apart from
    // the primary description above.
    uiModel.fullTerms?.let { terms ->
      Spacer(modifier = Modifier.height(8.dp))
      Text(
        text = terms,
        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
        color = ScootersTheme.colorScheme.onBackgroundSecondary,
        style = ScootersTheme.typography.bodyMediumRegular,
      )
    }
    // The markdown is merged into one accessibility node, so a screen reader reads it as a single
    // block rather than piece by piece.
    uiModel.longDescription?.let { description ->
      Spacer(modifier = Modifier.height(24.dp))
      MarkdownText(
        text = description,
        color = ScootersTheme.colorScheme.onBackground,
        style = ScootersTheme.typography.bodyLargeRegular,
        modifier =
        Modifier
          .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
          .semantics(mergeDescendants = true) {},
      )
    }
    // Unlike the texts above, the terms link is always shown, whatever fields the model has.
    Spacer(modifier = Modifier.height(24.dp))
    val termsOfUseLabel = stringResource(R.string.terms_of_use)
    // This lambda is kept stable per callback, so the clickable modifier is not rebuilt on each
    // recomposition.
    val onDetailsClick = remember(onTermsOfUseClick) { { onTermsOfUseClick() } }
    // clickable comes before padding, so the tap area also covers the horizontal margins.
    Text(
      text = termsOfUseLabel,
      modifier =
      Modifier
        .clickable(onClick = onDetailsClick)
        .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
        .testTag(ComposeTestTags.RewardDetails.Button.TERMS_OF_USE.identifier),
      color = ScootersTheme.colorScheme.primary,
      style = ScootersTheme.typography.labelSmallRegular,
      textDecoration = TextDecoration.Underline,
    )
    // The revert button exists only when smileValue is non-null. The plural form is chosen by the
    // count and the placeholder is filled with the formatted number: a value of 200 picks the form
    // for 200 and inserts 200.format().
    uiModel.smileValue?.let { smiles ->
      Spacer(modifier = Modifier.weight(1f))
      // This fixed 30 dp spacer keeps a gap above the button even when there is no spare height
      // for the weighted spacer to fill.
      Spacer(modifier = Modifier.height(30.dp))
      SecondaryButton(
        onClick = remember(showRevertDialog) { { showRevertDialog.value = true } },
        text = pluralStringResource(R.plurals.revert_smiles_format, smiles, smiles.format()),
        startingIconId = painterResource(R.drawable.ic_undo),
        colors =
        SecondaryButtonDefaults.colors(
          containerColor = ScootersTheme.colorScheme.surface,
          contentColor = ScootersTheme.colorScheme.primary,
        ),
        modifier =
        Modifier
          .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
          .fillMaxWidth()
          .testTag(ComposeTestTags.RewardDetails.Button.REVERT_SMILES.identifier),
      )
    }
    // The bottom margin is added whether or not the revert button is present.
    Spacer(modifier = Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))
  }

  // Revert request status is drawn on top of the scrolling content
  when (revertRewardUiState) {
    // While the revert is loading, the progress indicator sits over the content, which stays
    // composed beneath it.
    DataState.Loading -> ScootersProgressIndicator()
    is DataState.Success -> {
      // This runs in an effect keyed on the revert state, so it fires once per Success value
      // rather than on every recomposition.
      LaunchedEffect(revertRewardUiState) {
        onRevertSuccess()
      }
    }

    is DataState.Error -> ErrorDialog(onRevertErrorDialogDismiss)
    // A null revert state draws nothing over the content.
    null -> {}
  }
}

@Composable
fun DetailHeader(uiModel: RewardDetailsUiModel, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
  // The header background comes from the reward type, so each type gets its own header color.
  Column(
    modifier =
    modifier
      .fillMaxWidth()
      .background(uiModel.rewardType.headerGradientColor)
      .padding(vertical = 24.dp),
  ) {
    // Only CHALLENGE uses onPrimary for the close icon. Every other type uses onSurface. The label
    // and title colors come from the reward type's own extensions instead.
    val contentColor = if (uiModel.rewardType == RewardType.CHALLENGE) {
      ScootersTheme.colorScheme.onPrimary
    } else {
      ScootersTheme.colorScheme.onSurface
    }
    // This close button calls the same onCloseClick as the error state's top bar, and it carries
    // the same close-button test tag.
    IconButton(
      onClick = onCloseClick,
      modifier =
      Modifier
        .testTag(ComposeTestTags.ScootersTopAppBar.Button.CLOSE.identifier)
        .safeDrawingPaddingTop()
        .padding(start = 12.dp),
      colors =
      IconButtonDefaults.iconButtonColors(
        contentColor = contentColor,
      ),
      content = { ComposableSingletonsRewardDetailsScreenKt.lambda765607650() },
    )

    // This is a fixed 24 dp gap between the close button and the text block.
    Spacer(modifier = Modifier.height(24.dp))
    // Merging descendants makes the type label, the title and the expiration one accessibility
    // element.
    Column(
      modifier =
      Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {},
    ) {
      Row(
        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon has no content description because the type name next to it already says what
        // the icon means.
        Icon(painter = painterResource(uiModel.rewardType.iconResId), contentDescription = null, tint = uiModel.rewardType.iconColor)
        Spacer(modifier = Modifier.width(2.dp))
        Text(
          text = stringResource(uiModel.rewardType.displayNameResId),
          modifier = Modifier.testTag(ComposeTestTags.RewardDetails.Text.REWARD_TYPE.identifier),
          color = uiModel.rewardType.labelColor,
          style = ScootersTheme.typography.bodyMediumBold,
        )
      }
      Text(
        text = uiModel.name,
        modifier =
        Modifier
          .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
          .testTag(ComposeTestTags.RewardDetails.Text.REWARD_TITLE.identifier),
        color = uiModel.rewardType.headerContent,
        style = ScootersTheme.typography.displaySmallBold,
      )
      // The expiration line is shown only when a date exists. The visible text and the spoken
      // description are built from the same value, and the description replaces the visible text
      // for screen readers.
      uiModel.expirationDate?.let { expiration ->
        val accessibilityExpirationDate = stringResource(R.string.expiration_content_description_format, expiration)
        val expirationDate = stringResource(R.string.expiration_format, expiration)
        Text(
          text = expirationDate,
          modifier =
          Modifier
            .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
            .semantics { contentDescription = accessibilityExpirationDate }
            .testTag(ComposeTestTags.RewardDetails.Text.REWARD_EXPIRATION_DATE.identifier),
          color = uiModel.rewardType.headerContent,
          style = ScootersTheme.typography.bodyMediumRegular,
        )
      }
    }
  }
}

/**
 * The four header previews use the same model and differ only in rewardType. This lets each type's
 * colors be compared in light and dark themes.
 */
@PreviewLightDark
@Composable
private fun DetailHeaderRewardPreview() {
  ScootersTheme {
    DetailHeader(
      uiModel =
      RewardDetailsUiModel(
        id = "",
        rewardType = RewardType.REWARD_STORE,
        name = "200 SMILES FREE BEVERAGE",
        expirationDate = "31 Jan 2024",
        smileValue = 200,
        primaryDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
        fullTerms = "Terms Apply",
        longDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
      ),
      onCloseClick = {},
    )
  }
}

/**
 * CHALLENGE is the one type that switches the close icon to onPrimary, so this preview shows that
 * branch.
 */
@PreviewLightDark
@Composable
private fun DetailHeaderChallengePreview() {
  ScootersTheme {
    DetailHeader(
      uiModel =
      RewardDetailsUiModel(
        id = "",
        rewardType = RewardType.CHALLENGE,
        name = "200 SMILES FREE BEVERAGE",
        expirationDate = "31 Jan 2024",
        smileValue = 200,
        primaryDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
        fullTerms = "Terms Apply",
        longDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
      ),
      onCloseClick = {},
    )
  }
}

/**
 * OFFER takes the onSurface branch for the close icon, and its header colors come from its type
 * extensions.
 */
@PreviewLightDark
@Composable
private fun DetailHeaderOfferPreview() {
  ScootersTheme {
    DetailHeader(
      uiModel =
      RewardDetailsUiModel(
        id = "",
        rewardType = RewardType.OFFER,
        name = "200 SMILES FREE BEVERAGE",
        expirationDate = "31 Jan 2024",
        smileValue = 200,
        primaryDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
        fullTerms = "Terms Apply",
        longDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
      ),
      onCloseClick = {},
    )
  }
}

/**
 * COMPLETED_CHALLENGE is a different type from CHALLENGE, so it takes the onSurface branch for the
 * close icon.
 */
@PreviewLightDark
@Composable
private fun DetailHeaderChallengeCompletedPreview() {
  ScootersTheme {
    DetailHeader(
      uiModel =
      RewardDetailsUiModel(
        id = "",
        rewardType = RewardType.COMPLETED_CHALLENGE,
        name = "200 SMILES FREE BEVERAGE",
        expirationDate = "31 Jan 2024",
        smileValue = 200,
        primaryDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
        fullTerms = "Terms Apply",
        longDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
      ),
      onCloseClick = {},
    )
  }
}

/**
 * A null revert state keeps spinners and dialogs out of the preview. A smileValue of 200 makes the
 * revert button appear.
 */
@PreviewLightDark
@Composable
private fun RewardDetailsContentPreview() {
  ScootersTheme {
    RewardDetailsContent(
      uiModel =
      RewardDetailsUiModel(
        id = "",
        rewardType = RewardType.COMPLETED_CHALLENGE,
        name = "200 SMILES FREE BEVERAGE",
        expirationDate = "31 Jan 2024",
        smileValue = 200,
        primaryDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
        fullTerms = "Terms Apply",
        longDescription = "At vero eos et accusamus et iusto odio dignissimos ducimus qui blanditiis",
      ),
      onCloseClick = {},
      onRevertClick = {},
      onTermsOfUseClick = {},
      revertRewardUiState = null,
      onRevertErrorDialogDismiss = {},
      onRevertSuccess = {},
    )
  }
}
