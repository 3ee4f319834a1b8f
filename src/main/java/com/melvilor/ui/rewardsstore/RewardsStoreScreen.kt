/*
 * Builds a three-tab rewards store screen: rewards, deals and status. RewardsStoreScreen collects
 * state flows from the main, store, rewards-tab and deals-tab view models. It bundles them with
 * navigation callbacks into remembered tab-state holders, adding the analytics screen that each
 * tab reports. RewardsStoreScreenContent holds only a saved tab index and a one-shot onboarding
 * flag; it draws a tab row whose labels carry counts, composes the selected tab, and overlays
 * progress, an error dialog or a success callback for the onboarding request. RewardsStoreTab
 * keeps each tab's width steady when its label switches between regular and bold.
 */
package com.melvilor.ui.rewardsstore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melvilor.R
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.models.DataState
import com.melvilor.models.AppTheme
import com.melvilor.ui.common.ComposeTestTags
import com.melvilor.ui.common.composables.ErrorDialog
import com.melvilor.ui.common.composables.ScootersProgressIndicator
import com.melvilor.ui.common.composables.theme.Dimensions
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.common.utils.BooleanPreviewParameterProvider
import com.melvilor.ui.common.utils.getMainViewModel
import com.melvilor.ui.main.MainViewModel
import com.melvilor.ui.onboarding.OnboardingPageUiModel
import com.melvilor.ui.rewardsstore.dealstab.DealsTabScreen
import com.melvilor.ui.rewardsstore.dealstab.DealsTabViewModel
import com.melvilor.ui.rewards.dealstab.models.DealsTabUiModel
import com.melvilor.ui.rewardsstore.models.DealsTabState
import com.melvilor.ui.rewardsstore.models.RewardsTabState
import com.melvilor.ui.rewardsstore.models.StatusTabState
import com.melvilor.ui.rewardsstore.models.rememberDealsTabState
import com.melvilor.ui.rewardsstore.models.rememberRewardsTabState
import com.melvilor.ui.rewardsstore.models.rememberStatusTabState
import com.melvilor.ui.rewardsstore.rewardstab.RewardsTabScreen
import com.melvilor.ui.rewardsstore.rewardstab.RewardsTabViewModel
import com.melvilor.ui.rewards.rewardstab.models.mocks.rewardsTabUiModelMock
import com.melvilor.ui.rewardsstore.statustab.StatusTabScreen
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * Wires the view models to the stateless content. Retry callbacks call fetchCommonData before the
 * tab's own fetchTabSpecificData, so shared and tab data both reload. The same detail and
 * mobile-order callbacks are tagged AnalyticsScreen.RewardsStore when they come from the rewards
 * tab and AnalyticsScreen.Deals when they come from the deals tab. Scan-in-store, promo,
 * missing-smiles and menu callbacks pass through unchanged.
 */
@Composable
fun RewardsStoreScreen(
  onViewHistoryClick: () -> Unit,
  onViewAllAvailableRewardsClick: () -> Unit,
  onRedeemableRewardClick: (rewardTemplateId: String) -> Unit,
  onAddPromoClick: () -> Unit,
  onShowOnboardingRequestSuccess: () -> Unit,
  onRewardDetailsClick: (RewardId: String, screen: AnalyticsScreen) -> Unit,
  onChallengeDetailsClick: (ChallengeId: String, screen: AnalyticsScreen) -> Unit,
  onMobileOrderClick: (locationId: String, screen: AnalyticsScreen) -> Unit,
  onScanInStoreClick: ((locationId: String) -> Unit),
  onMissingSmilesClick: () -> Unit,
  onViewMenuClick: () -> Unit,
  modifier: Modifier = Modifier,
  mainViewModel: MainViewModel = getMainViewModel(),
  rewardsStoreViewModel: RewardsStoreViewModel = hiltViewModel(),
  rewardsTabViewModel: RewardsTabViewModel = hiltViewModel(),
  dealsTabViewModel: DealsTabViewModel = hiltViewModel(),
) {
  val appTheme by mainViewModel.appTheme.collectAsStateWithLifecycle()
  // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so these
  // values pause when the screen is in the background.
  val onboardingRequestState by
    rewardsStoreViewModel.onboardingRequestState.collectAsStateWithLifecycle()
  val shouldAutomaticallyShowOnboarding by
    rewardsStoreViewModel.shouldAutomaticallyShowOnboarding.collectAsStateWithLifecycle()

  val rewardsTabUiModelState by rewardsTabViewModel.uiState.collectAsStateWithLifecycle()
  val dealsTabUiModelState by dealsTabViewModel.uiState.collectAsStateWithLifecycle()

  // shouldAutomaticallyShowOnboarding may be null; it is passed on as false, so the automatic
  // onboarding request waits until the store view model emits true.
  RewardsStoreScreenContent(
    rewardsTabState =
      rememberRewardsTabState(
        uiState = rewardsTabUiModelState,
        onViewHistoryClick = onViewHistoryClick,
        onViewAllAvailableRewardsClick = onViewAllAvailableRewardsClick,
        onViewAllRedeemableRewardsClick = { rewardsTabViewModel.onViewAllRedeemableRewardsClick() },
        onRedeemableRewardClick = onRedeemableRewardClick,
        onAddPromoClick = onAddPromoClick,
        onErrorRetryClick = {
          rewardsStoreViewModel.fetchCommonData()
          rewardsTabViewModel.fetchTabSpecificData()
        },
        onRewardDetailsClick = {
          onRewardDetailsClick(it, AnalyticsScreen.RewardsStore)
        },
        onMissingSmilesClick = onMissingSmilesClick,
        onMobileOrderClick = {
          onMobileOrderClick(it, AnalyticsScreen.RewardsStore)
        },
        onScanInStoreClick = onScanInStoreClick,
        onViewMenuClick = onViewMenuClick,
      ),
    dealsTabState =
      rememberDealsTabState(
        uiState = dealsTabUiModelState,
        onRewardDetailsClick = {
          onRewardDetailsClick(it, AnalyticsScreen.Deals)
        },
        onChallengeDetailsClick = {
          onChallengeDetailsClick(it, AnalyticsScreen.Deals)
        },
        onMobileOrderClick = {
          onMobileOrderClick(it, AnalyticsScreen.Deals)
        },
        onScanInStoreClick = onScanInStoreClick,
        onErrorRetryClick = {
          rewardsStoreViewModel.fetchCommonData()
          dealsTabViewModel.fetchTabSpecificData()
        },
        onAddPromoClick = onAddPromoClick,
        onMissingSmilesClick = onMissingSmilesClick,
      ),
    statusTabState = rememberStatusTabState(
      onViewHistoryClick = onViewHistoryClick,
      onAddPromoClick = onAddPromoClick,
      onMissingSmilesClick = onMissingSmilesClick,
    ),
    appTheme = appTheme,
    onOnboardingRequest = rewardsStoreViewModel::onOnboardingRequest,
    onShowOnboardingRequestSuccess = onShowOnboardingRequestSuccess,
    onOnboardingErrorDismiss = rewardsStoreViewModel::onOnboardingErrorDismiss,
    onboardingRequestState = onboardingRequestState,
    shouldAutomaticallyShowOnboarding = shouldAutomaticallyShowOnboarding ?: false,
    modifier = modifier,
  )
}

/**
 * Draws the screen from plain state and callbacks, so it can run in previews without view models.
 * Tab labels, the tab row indicator, the tab test tags and the content switch all rely on the same
 * index order: 0 rewards, 1 deals, 2 status.
 */
@Suppress("LongParameterList")
@Composable
private fun RewardsStoreScreenContent(
  rewardsTabState: RewardsTabState,
  dealsTabState: DealsTabState,
  statusTabState: StatusTabState,
  appTheme: AppTheme,
  onOnboardingRequest: (fromIntentRequest: Boolean) -> Unit,
  onShowOnboardingRequestSuccess: () -> Unit,
  onOnboardingErrorDismiss: () -> Unit,
  onboardingRequestState: DataState<List<OnboardingPageUiModel>>?,
  shouldAutomaticallyShowOnboarding: Boolean,
  modifier: Modifier = Modifier,
) {
  // Counts the entries in availableRewards of a successful rewards state; any other state or a
  // null list gives 0.
  val redeemableCount = rewardsTabState.uiState.successData?.availableRewards
    ?.size ?: 0
  // Uses the deals model's dealCount when the state is a success, otherwise 0.
  val dealCount = dealsTabState.uiState.successData?.dealCount ?: 0

  // Plain remember, unlike the rememberSaveable tab index, so this flag is not restored when the
  // screen is recreated, and the automatic request can run again then.
  var hasAttemptedAutomaticOnboarding by remember { mutableStateOf(false) }
  // Manual "how smiles work" requests pass fromIntentRequest = false; all three tabs share this
  // lambda.
  val onHowSmilesWorkClick = { onOnboardingRequest(false) }

  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Saved across recreation, so the user returns to the same tab; it starts on rewards (0).
    val tabIndex = rememberSaveable { mutableIntStateOf(0) }

    // With 3 counted rewards the label comes from rewards_format with 3; with 0 it falls back to
    // the plain rewards string. The deals label follows the same rule.
    val rewardsTabText =
      if (redeemableCount > 0) {
        stringResource(R.string.rewards_format, redeemableCount)
      } else {
        stringResource(R.string.rewards)
      }
    val dealsTabText =
      if (dealCount > 0) {
        stringResource(R.string.deals_format, dealCount)
      } else {
        stringResource(R.string.deals)
      }
    val statusTabText = stringResource(R.string.my_status)
    // List position is the tab index, so reordering here also requires changing the test tag and
    // content when blocks below.
    val tabs =
      listOf(
        rewardsTabText,
        dealsTabText,
        statusTabText,
      )

    // zIndex(2f) and the 8 dp shadow draw the tab row and its shadow above the content Box that
    // follows. An empty divider removes the row's default bottom line.
    ScrollableTabRow(
      selectedTabIndex = tabIndex.intValue,
      modifier =
        Modifier
          .fillMaxWidth()
          .zIndex(2f)
          .shadow(elevation = 8.dp),
      containerColor = ScootersTheme.colorScheme.surface,
      edgePadding = Dimensions.contentMarginHorizontalDefault,
      indicator = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(
          modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex.intValue]),
          color = ScootersTheme.colorScheme.secondaryVariant,
        )
      },
      divider = {},
    ) {
      // Each tab's click only stores its index; the content switch below reacts to it. The else
      // test tag is never reached while there are three titles.
      tabs.forEachIndexed { index, title ->
        RewardsStoreTab(
          text = title,
          selected = tabIndex.intValue == index,
          onClick = { tabIndex.intValue = index },
          modifier =
            Modifier
              .safeDrawingPaddingTop()
              .testTag(
                when (index) {
                  0 -> ComposeTestTags.RewardsStore.Tabs.REWARDS.identifier
                  1 -> ComposeTestTags.RewardsStore.Tabs.DEALS.identifier
                  2 -> ComposeTestTags.RewardsStore.Tabs.STATUS.identifier
                  else -> ""
                },
              ),
        )
      }
    }

    // Children are stacked in order, so the onboarding overlays composed after the tab content
    // draw on top of it.
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.TopStart,
    ) {
      // Only the selected tab is composed; switching tabs removes the previous tab's composition.
      when (tabIndex.intValue) {
        0 -> {
          // The rewards tab receives its ui state from rewardsTabState; the deals tab below gets
          // no ui state here, and dealsTabState.uiState is read in this function only for the
          // label count.
          RewardsTabScreen(
            uiState = rewardsTabState.uiState,
            onViewHistoryClick = rewardsTabState.onViewHistoryClick,
            onViewAllAvailableRewardsClick = rewardsTabState.onViewAllAvailableRewardsClick,
            onViewAllRedeemableRewardsClick = rewardsTabState.onViewAllRedeemableRewardsClick,
            onRedeemableRewardClick = rewardsTabState.onRedeemableRewardClick,
            onAddPromoClick = rewardsTabState.onAddPromoClick,
            onHowSmilesWorkClick = onHowSmilesWorkClick,
            onMobileOrderClick = rewardsTabState.onMobileOrderClick,
            onScanInStoreClick = rewardsTabState.onScanInStoreClick,
            onErrorRetryClick = rewardsTabState.onErrorRetryClick,
            onRewardDetailsClick = rewardsTabState.onRewardDetailsClick,
            onMissingSmilesClick = rewardsTabState.onMissingSmilesClick,
            onViewMenuClick = rewardsTabState.onViewMenuClick,
          )
        }
        1 -> {
          DealsTabScreen(
            onMobileOrderClick = dealsTabState.onMobileOrderClick,
            onScanInStoreClick = dealsTabState.onScanInStoreClick,
            onRewardDetailsClick = dealsTabState.onRewardDetailsClick,
            onChallengeDetailsClick = dealsTabState.onChallengeDetailsClick,
            onAddPromoClick = dealsTabState.onAddPromoClick,
            onHowSmilesWorkClick = onHowSmilesWorkClick,
            onMissingSmilesClick = dealsTabState.onMissingSmilesClick,
            onErrorRetryClick = dealsTabState.onErrorRetryClick,
          )
        }
        2 -> {
          // The status tab has no ui state of its own here, only navigation callbacks plus the
          // shared onboarding lambda.
          StatusTabScreen(
            onViewHistoryClick = statusTabState.onViewHistoryClick,
            onAddPromoClick = statusTabState.onAddPromoClick,
            onMissingSmilesClick = statusTabState.onMissingSmilesClick,
            onHowSmilesWorkClick = onHowSmilesWorkClick,
          )
        }
      }

      // Loading shows a progress indicator over the tab content. Success runs the callback in an
      // effect keyed on the state, so recomposing with the same success value does not repeat it,
      // but a new success value does. Error shows a dialog whose dismissal goes to
      // onOnboardingErrorDismiss. Null and any other state show nothing.
      when (onboardingRequestState) {
        DataState.Loading -> ScootersProgressIndicator()
        is DataState.Success -> LaunchedEffect(onboardingRequestState) { onShowOnboardingRequestSuccess() }
        is DataState.Error ->
          ErrorDialog(
            appTheme = appTheme,
            onPrimaryButtonClickOrDismiss = onOnboardingErrorDismiss,
          )
        null -> Unit
        else -> Unit
      }

      // Fires at most once while the flag is remembered: when auto-show becomes true it requests
      // onboarding with fromIntentRequest = true and sets the flag. Setting the flag restarts the
      // effect, but the condition is then false, so no second request follows.
      LaunchedEffect(shouldAutomaticallyShowOnboarding, hasAttemptedAutomaticOnboarding, onOnboardingRequest) {
        if (!hasAttemptedAutomaticOnboarding && shouldAutomaticallyShowOnboarding) {
          onOnboardingRequest(true)
          hasAttemptedAutomaticOnboarding = true
        }
      }
    }
  }
}

/**
 * Material tab whose label width is fixed to the label's bold width. Colours and weight change
 * with selection: onSecondaryContainer and bold when selected, onSurfaceSecondary and regular
 * otherwise. The Text sets its own colour, so the transparent selectedContentColor does not hide
 * the label.
 */
@Composable
private fun RewardsStoreTab(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val textMeasurer = rememberTextMeasurer()
  // Width of the text in bold, so the tab keeps its size in both selection states
  val boldTextReferenceWidth = with(LocalDensity.current) {
    // Measures the text in pixels with the bold style, then converts to dp with the current
    // density; for example, 200 px at density 2 gives 100 dp.
    textMeasurer.measure(text, ScootersTheme.typography.bodyMediumBold).size.width.toDp()
  }
  Tab(
    selected = selected,
    onClick = onClick,
    modifier = modifier,
    text = {
      Text(
        text = text,
        modifier = Modifier.width(boldTextReferenceWidth),
        color =
          if (selected) {
            ScootersTheme.colorScheme.onSecondaryContainer
          } else {
            ScootersTheme.colorScheme.onSurfaceSecondary
          },
        style = if (selected) {
          ScootersTheme.typography.bodyMediumBold
        } else {
          ScootersTheme.typography.bodyMediumRegular
        },
      )
    },
    selectedContentColor = Color.Transparent,
  )
}

/**
 * Uses the mock rewards model, so the rewards label count follows that mock's availableRewards
 * size. The deals model has dealCount 0, so the deals label shows the plain deals string.
 */
@Preview
@Composable
private fun RewardsStoreScreenContentPreview() {
  ScootersTheme {
    // The null onboarding state and the false auto-show flag keep the preview free of overlays
    // and effects.
    RewardsStoreScreenContent(
      rewardsTabState = RewardsTabState(
        uiState = DataState.Success(rewardsTabUiModelMock),
        onViewHistoryClick = {},
        onViewAllAvailableRewardsClick = {},
        onViewAllRedeemableRewardsClick = {},
        onRedeemableRewardClick = {},
        onAddPromoClick = {},
        onErrorRetryClick = {},
        onMobileOrderClick = { },
        onRewardDetailsClick = { },
        onScanInStoreClick = { },
        onViewMenuClick = {},
        onMissingSmilesClick = {},
      ),
      dealsTabState = DealsTabState(
        uiState = DataState.Success(DealsTabUiModel(listItems = emptyList(), dealCount = 0)),
        onMobileOrderClick = { },
        onRewardDetailsClick = {},
        onChallengeDetailsClick = {},
        onScanInStoreClick = { },
        onErrorRetryClick = {},
        onAddPromoClick = {},
        onMissingSmilesClick = {},
      ),
      statusTabState = StatusTabState(
        onViewHistoryClick = {},
        onAddPromoClick = {},
        onMissingSmilesClick = {},
      ),
      onOnboardingRequest = {},
      onOnboardingErrorDismiss = {},
      onboardingRequestState = null,
      onShowOnboardingRequestSuccess = {},
      shouldAutomaticallyShowOnboarding = false,
      appTheme = AppTheme.DEFAULT,
    )
  }
}

/**
 * Renders one tab for each Boolean that BooleanPreviewParameterProvider supplies, to compare the
 * selected and unselected styles.
 */
@Preview
@Composable
private fun RewardsStoreTabPreview(
  @PreviewParameter(BooleanPreviewParameterProvider::class) selected: Boolean,
) {
  ScootersTheme {
    RewardsStoreTab(
      text = "Rewards (500)",
      selected = selected,
      onClick = { },
    )
  }
}
