/*
 * Builds the home screen from a view model's state flows and turns taps on the screen into calls
 * back to that view model. HomeScreen collects the flows, puts the content-card and status-tracker
 * callbacks into remembered state holders, and passes everything to the stateless
 * HomeScreenContent. HomeScreenContent draws a scrolling list, made of a hero header, a "What's
 * new" label and the content cards, under a location bar that overlays it. It also works out which
 * cards are really on screen and reports them as impressions. The start-order bottom sheet and the
 * sign-in dialog show while their view-model event is Triggered, and they go away only when the
 * matching consumed method clears that event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvilor.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvilor.KoverIgnore
import com.melvilor.R
import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.DataState
import com.melvilor.data.models.mocks.contentCardsMock
import com.melvilor.network.models.RewardType
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.common.composables.StartOrderBottomSheet
import com.melvilor.ui.common.composables.dialogs.CustomDialog
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.ui.home.composables.ContentCard
import com.melvilor.ui.home.composables.ContentCardDefaults
import com.melvilor.ui.home.composables.ContentCardLoadingIndicator
import com.melvilor.ui.home.composables.HomeHero
import com.melvilor.ui.home.composables.LocationBar
import com.melvilor.ui.home.models.StartOrderBottonSheetSelection
import com.melvilor.ui.home.models.StatusTrackerCardState
import com.melvilor.ui.home.models.ContentCardsState
import com.melvilor.ui.home.models.rememberContentCardButtonState
import com.melvilor.ui.home.models.rememberContentCardsState
import com.melvilor.ui.home.models.rememberStatusTrackerCardState
import com.melvilor.ui.home.models.defaultContentCards
import com.melvilor.ui.home.models.mocks.statusTrackerCardUiModelMocks
import com.melvilor.ui.home.util.ContentCardConstants

/**
 * Connects the Hilt view model to the UI, and also owns the one piece of local state that links a
 * reward-card tap to the start-order sheet that follows it.
 */
@Composable
fun HomeScreen(modifier: Modifier = Modifier, homeViewModel: HomeViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // values read here are the latest ones the flows had before that point.
    val isSignedIn by homeViewModel.isSignedIn.collectAsStateWithLifecycle()
    val selectedStoreName by homeViewModel.selectedStoreName.collectAsStateWithLifecycle()
    val profileBadgeText by homeViewModel.profileBadgeText.collectAsStateWithLifecycle()
    val timelyGreeting by homeViewModel.timelyGreeting.collectAsStateWithLifecycle()
    val rewardStoreAvailableSmiles by homeViewModel.rewardStoreAvailableSmiles.collectAsStateWithLifecycle()
    val contentCardsUiState by homeViewModel.contentCardsUiState.collectAsStateWithLifecycle()
    val statusTrackerCardUiState by homeViewModel.statusTrackerCardUiState.collectAsStateWithLifecycle()
    val showStartOrderBottomSheetEvent by homeViewModel.showStartOrderBottomSheetEvent.collectAsStateWithLifecycle()
    val showSignInDialogEvent by homeViewModel.showSignInDialogEvent.collectAsStateWithLifecycle()
    // Holds the reward card whose primary button was last tapped, so the sheet's two options can
    // pass on that card's campaign data. It stays null when the sheet was opened some other way,
    // such as through onStartOrderClick.
    var rewardCardStartOrderDetails by rememberSaveable { mutableStateOf<ContentCard.RewardCard?>(null) }

    val statusTrackerCardState = rememberStatusTrackerCardState(
        uiState = statusTrackerCardUiState,
        onCardClick = homeViewModel::onStatusTrackerCardClick,
        onHelpClick = homeViewModel::onStatusTrackerCardHelpClick
    )
    // The reward primary-click lambda stores the card first and then calls the view model. That
    // order means the card is already in place if the view model reacts by triggering the
    // start-order sheet.
    val contentCardsState = rememberContentCardsState(
        uiState = contentCardsUiState,
        onProductContentCardPrimaryButtonClick = homeViewModel::onProductContentCardPrimaryButtonClick,
        onMenuCategoryContentCardPrimaryButtonClick = homeViewModel::onMenuCategoryCardPrimaryButtonClick,
        onRewardContentCardPrimaryButtonClick = { contentCard, buttonText ->
            rewardCardStartOrderDetails = contentCard
            homeViewModel.onRewardContentCardPrimaryButtonClick(contentCard, buttonText)
        },
        onRewardContentCardSecondaryButtonClick = homeViewModel::onRewardContentCardSecondaryButtonClick,
        onIamTriggerContentCardPrimaryButtonClick = homeViewModel::onIamTriggerContentCardPrimaryButtonClick,
        onContentCardImpression = homeViewModel::logContentCardImpression
    )

    // Gets plain values and view-model method references only, which keeps HomeScreenContent free
    // of the view model so the preview below can drive it.
    HomeScreenContent(
        modifier = modifier,
        isSignedIn = isSignedIn,
        profileBadgeText = profileBadgeText,
        selectedStoreName = selectedStoreName,
        timelyGreeting = timelyGreeting,
        availableSmiles = rewardStoreAvailableSmiles,
        statusTrackerCardState = statusTrackerCardState,
        contentCardsState = contentCardsState,
        onSignInClick = homeViewModel::onSignInClick,
        onLocationBarClick = homeViewModel::onLocationBarClick,
        onProfileIconClick = homeViewModel::onProfileIconClick,
        onRewardStoreSmilesCountClick = homeViewModel::onRewardStoreSmilesCountClick,
        onStartOrderClick = homeViewModel::onStartOrderClick
    )

    // The sheet stays composed for as long as the event is Triggered. Dismissing it clears the
    // stored reward card and then marks the event consumed, so a later opening does not reuse an
    // old card.
    if (showStartOrderBottomSheetEvent is UiEvent.Triggered) {
        StartOrderBottomSheet(
            onDismiss = {
                rewardCardStartOrderDetails = null
                homeViewModel.onShowStartOrderBottomSheetEventConsumed()
            },
            onMobileOrderClick = {
                rewardCardStartOrderDetails?.let {
                    // Does nothing when no reward card is stored. Otherwise it sends the selected
                    // option together with that card's rewardType, brazeCampaignId and
                    // rewardCampaignId.
                    homeViewModel.onRewardContentCardStartOrderSelection(
                        selection = StartOrderBottonSheetSelection.MOBILE_ORDER,
                        rewardType = it.rewardType,
                        brazeCampaignId = it.brazeCampaignId,
                        rewardCampaignId = it.rewardCampaignId
                    )
                }
            },
            onScanInStoreClick = {
                rewardCardStartOrderDetails?.let {
                    // Works like the mobile-order branch but with SCAN_IN_STORE, and it also does
                    // nothing when no reward card is stored.
                    homeViewModel.onRewardContentCardStartOrderSelection(
                        selection = StartOrderBottonSheetSelection.SCAN_IN_STORE,
                        rewardType = it.rewardType,
                        brazeCampaignId = it.brazeCampaignId,
                        rewardCampaignId = it.rewardCampaignId
                    )
                }
            }
        )
    }

    // Because isDialogCancelable is false, the dialog can only be left through its buttons or
    // onDismissRequest. Each of these paths ends in onShowSignInDialogEventConsumed, which is what
    // hides it.
    if (showSignInDialogEvent is UiEvent.Triggered) {
        // The primary button starts sign-in first and only then consumes the event, so the dialog
        // leaves composition after the sign-in call has gone out.
        CustomDialog(
            onDismissRequest = homeViewModel::onShowSignInDialogEventConsumed,
            titleText = stringResource(R.string.sign_in_to_continue),
            descriptionText = stringResource(R.string.sign_in_to_view_details),
            secondaryButtonText = stringResource(R.string.close),
            onSecondaryButtonClick = homeViewModel::onShowSignInDialogEventConsumed,
            primaryButtonText = stringResource(R.string.go_to_sign_in),
            onPrimaryButtonClick = {
                homeViewModel.onSignInClick()
                homeViewModel.onShowSignInDialogEventConsumed()
            },
            isDialogCancelable = false
        )
    }
}

/**
 * Stateless layout for the home screen. It measures the overlaid location bar and the list so it
 * can pad the hero below the bar and decide which content cards count as visible, and it sends
 * every tap to the callbacks it was given.
 */
@Composable
private fun HomeScreenContent(
    isSignedIn: Boolean,
    profileBadgeText: String,
    selectedStoreName: String?,
    timelyGreeting: Pair<Int, String?>?,
    availableSmiles: Int?,
    statusTrackerCardState: StatusTrackerCardState,
    contentCardsState: ContentCardsState,
    onSignInClick: () -> Unit,
    onLocationBarClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    onRewardStoreSmilesCountClick: () -> Unit,
    onStartOrderClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Measured height of the overlaid location bar. It is 0.dp until the bar's first measurement,
    // so the first frame pads the hero by 28dp only.
    var locationBarHeight by remember { mutableStateOf(0.dp) }
    // Height of the list viewport in pixels, written by the LazyColumn's onSizeChanged and used as
    // the lower edge when testing whether a card is visible.
    var lazyListHeight by remember { mutableIntStateOf(0) }
    // Fallback cards that contentCardItems shows when loading succeeded with an empty list or
    // failed.
    val placeholderContentCards = defaultContentCards
    val listState = rememberLazyListState()
    // Keyed on uiState so the lambda captures the current card list. The layout info and the two
    // measured heights are state reads, so derivedStateOf follows them by itself and emits only
    // when the set of visible keys changes.
    val visibleCardKeys by remember(contentCardsState.uiState) {
        derivedStateOf {
            // Only items whose key matches a loaded card id can pass. The header, the label and
            // the loading placeholders drop out, and so do fallback cards shown for an empty
            // success list, because an empty list matches nothing.
            listState.layoutInfo.visibleItemsInfo.filter { item ->
                val content = contentCardsState.uiState.successData ?: return@filter false
                // index is the card's position in the loaded list, not in the LazyColumn. The
                // first card uses firstCardPaddingTop and the others use cardPaddingTop.
                val index = content.indexOfFirst { it.id == item.key }.takeUnless { it == -1 } ?: return@filter false
                // Offsets are in pixels from the top of the list viewport, while the bar is in dp,
                // so it is converted here. For example, a 60dp bar at density 2 gives 120px, and a
                // card at offset -200 with size 300 ends at 100px, which is under the bar and so
                // not visible.
                val locationBarBottom = with(density) { locationBarHeight.toPx() }
                val topPadding = with (density) {
                    (if (index == 0) ContentCardConstants.firstCardPaddingTop else ContentCardConstants.cardPaddingTop).toPx()
                }
                // The card's top, past its top padding, is still inside the list
                item.offset < (lazyListHeight - topPadding) &&
                    // and its bottom reaches below the location bar
                    (item.offset + item.size) > locationBarBottom
            }.map { it.key }
        }
    }

    // Restarts whenever the visible key set, the data or the callback changes, and reports every
    // card that is visible at that moment. A card that stays on screen is reported again each time
    // another card enters or leaves, because no deduplication happens here.
    LaunchedEffect(visibleCardKeys, contentCardsState.uiState, contentCardsState.onContentCardImpression) {
        // Reports nothing when there is no success data.
        val content = contentCardsState.uiState.successData ?: return@LaunchedEffect
        visibleCardKeys.forEach { key ->
            content.firstOrNull { it.id == key }?.let { visibleContentCard ->
                contentCardsState.onContentCardImpression(visibleContentCard)
            }
        }
    }

    // LocationBar is declared after the LazyColumn inside the same Box, so it is drawn above the
    // list and the list scrolls underneath it.
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { size -> lazyListHeight = size.height }
                .testTag("HomeLazyColumn"),
            state = listState
        ) {
            // Header content
            item {
                Column {
                    // Puts the hero's content 28dp below the measured bottom of the overlaid
                    // location bar.
                    HomeHero(
                        timelyGreeting = timelyGreeting,
                        isSignedIn = isSignedIn,
                        availableSmiles = availableSmiles,
                        statusTrackerCardState = statusTrackerCardState,
                        contentPaddingTop = locationBarHeight + 28.dp,
                        onSignInClick = onSignInClick,
                        onRewardSmilesCountClick = onRewardStoreSmilesCountClick,
                        onStartOrderClick = onStartOrderClick
                    )
                }
            }
            // Content Card Section
            contentCardItems(
                contentCardsUiState = contentCardsState.uiState,
                defaultContentCards = placeholderContentCards,
                onPrimaryButtonClick = { card, buttonText ->
                    when (card) {
                        is ContentCard.RewardCard -> contentCardsState.onRewardContentCardPrimaryButtonClick(card, buttonText)
                        is ContentCard.ProductCard -> contentCardsState.onProductContentCardPrimaryButtonClick(card, buttonText)
                        is ContentCard.MenuCategoryCard -> contentCardsState.onMenuCategoryContentCardPrimaryButtonClick(card, buttonText)
                        is ContentCard.IamTriggerCard -> contentCardsState.onIamTriggerContentCardPrimaryButtonClick(card, buttonText)
                    }
                },
                onSecondaryButtonClick = { card, buttonText ->
                    when (card) {
                        is ContentCard.RewardCard -> contentCardsState.onRewardContentCardSecondaryButtonClick(card, buttonText)
                        is ContentCard.ProductCard -> {}
                        is ContentCard.MenuCategoryCard -> {}
                        is ContentCard.IamTriggerCard -> {}
                    }
                }
            )
        }
        // Location Bar
        LocationBar(
            modifier = Modifier
                .semantics {
                    // Groups the bar's children so that screen readers visit them together.
                    isTraversalGroup = true
                }
                .onSizeChanged { size ->
                    locationBarHeight = with(density) { size.height.toDp() }
                },
            onBarClick = onLocationBarClick,
            onProfileIconClick = onProfileIconClick,
            profileBadgeText = profileBadgeText,
            selectedStoreName = selectedStoreName
        )
    }
}

/**
 * Renders the signed-in and signed-out variants that the parameter provider supplies, with fixed
 * mock data and no-op callbacks.
 */
@Preview
@Composable
private fun HomeScreenContentPreview(
    @PreviewParameter(HomeScreenContentPreviewProvider::class)
    params: HomeScreenContentPreviewParams
) {
    ScootersTheme {
        val signedIn = params.isSignedIn
        HomeScreenContent(
            isSignedIn = signedIn,
            profileBadgeText = "SC",
            selectedStoreName = "Sample Cafe",
            timelyGreeting = (R.string.good_morning_format to "Scooty McScootFace"),
            availableSmiles = 250,
            statusTrackerCardState = rememberStatusTrackerCardState(
                uiState = DataState.Success(statusTrackerCardUiModelMocks[0]),
                onCardClick = {},
                onHelpClick = {}
            ),
            contentCardsState = rememberContentCardsState(
                uiState = DataState.Success(contentCardsMock),
                onProductContentCardPrimaryButtonClick = { _, _ -> },
                onMenuCategoryContentCardPrimaryButtonClick = { _, _ -> },
                onRewardContentCardPrimaryButtonClick = { _, _ -> },
                onRewardContentCardSecondaryButtonClick = { _, _ -> },
                onIamTriggerContentCardPrimaryButtonClick = { _, _ -> },
                onContentCardImpression = {}
            ),
            onSignInClick = {},
            onLocationBarClick = {},
            onProfileIconClick = {},
            onRewardStoreSmilesCountClick = {},
            onStartOrderClick = {}
        )
    }
}

/**
 * Adds the "What's new" label and then either two loading placeholders or one item per card. The
 * click lambdas are noinline because they are kept as values, both as remember keys and inside the
 * button actions.
 */
@KoverIgnore(reason = "View-level helper")
private inline fun LazyListScope.contentCardItems(
    contentCardsUiState: DataState<List<ContentCard>>,
    defaultContentCards: List<ContentCard>,
    noinline onPrimaryButtonClick: (contentCard: ContentCard, buttonText: String) -> Unit,
    noinline onSecondaryButtonClick: (contentCard: ContentCard, buttonText: String) -> Unit
) {
    // The "What's new" label with no key, 32dp below the header. Uppercasing at runtime leaves the
    // string resource in its own casing. heading() lets screen readers jump to this label.
    item {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.whats_new).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault)
                .semantics { heading() },
            color = ScootersTheme.colorScheme.textTertiary,
            style = ScootersTheme.typography.labelMediumBold,
        )
    }

    // Picks what to show. Loading gives an empty list, since placeholders are drawn instead.
    // Success with cards gives those cards. Success with an empty list gives the fallback cards,
    // and Error also gives the fallback cards.
    val uiDataState = when (contentCardsUiState) {
        is DataState.Loading -> emptyList()
        is DataState.Success -> contentCardsUiState.data.takeIf { it.isNotEmpty() } ?: defaultContentCards
        is DataState.Error -> defaultContentCards
    }

    if (contentCardsUiState is DataState.Loading) {
        // Two skeleton items with string keys ending in 0 and 1. Their spacing uses the same
        // ContentCardConstants paddings that the visibility check subtracts.
        repeat(2) { index ->
            item(key = "contentCardLoadingIndicator$index") {
                Spacer(modifier = Modifier.height(if (index == 0) ContentCardConstants.firstCardPaddingTop else ContentCardConstants.cardPaddingTop))

                ContentCardLoadingIndicator(modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault))

                // Only the second placeholder, index 1, gets the bottom content margin, so the
                // list ends with the same spacing as loaded content.
                if (index == 2 - 1) {
                    Spacer(modifier = Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))
                }
            }
        }
    } else {
        // Card ids become LazyColumn keys, which must be unique, since Compose throws on duplicate
        // keys. The same ids are how the visibility check and the impression effect map list items
        // back to cards.
        itemsIndexed(uiDataState, key = { _, contentCard -> contentCard.id }) { index, contentCard ->
            // Vertical spacing between cards
            Spacer(modifier = Modifier.height(if (index == 0) 12.dp else 16.dp))

            when (contentCard) {
                is ContentCard.ProductCard -> {
                    val primaryButtonText = contentCard.primaryButtonText ?: stringResource(R.string.order_now)
                    // A product card shows a primary button only when both its category id and its
                    // item id are set. Otherwise the state is null and the card has no primary
                    // button.
                    val primaryButtonState = if (contentCard.universalCategoryId != null && contentCard.universalItemId != null) {
                        // Keyed on the callback, the card and the text, so the button keeps the
                        // same action object across recompositions until one of those changes.
                        val productPrimaryAction = remember(onPrimaryButtonClick, contentCard, primaryButtonText) {
                            { onPrimaryButtonClick(contentCard, primaryButtonText) }
                        }
                        rememberContentCardButtonState(buttonText = primaryButtonText, buttonAction = productPrimaryAction)
                    } else {
                        null
                    }
                    ContentCard(
                        title = contentCard.title,
                        description = contentCard.description,
                        imageUrl = contentCard.imageUrl,
                        imageResId = contentCard.imageResId,
                        badgeText = contentCard.badgeText,
                        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                        primaryButtonState = primaryButtonState,
                        colors = ContentCardDefaults.colors(primaryButtonBackground = ScootersTheme.colorScheme.secondaryFill)
                    )
                }

                is ContentCard.MenuCategoryCard -> {
                    val primaryButtonText = contentCard.primaryButtonText ?: stringResource(R.string.order_now)
                    // A menu-category card needs only a category id to show its primary button.
                    val primaryButtonState = if (contentCard.universalCategoryId != null) {
                        val menuPrimaryAction = remember(onPrimaryButtonClick, contentCard, primaryButtonText) {
                            { onPrimaryButtonClick(contentCard, primaryButtonText) }
                        }
                        rememberContentCardButtonState(buttonText = primaryButtonText, buttonAction = menuPrimaryAction)
                    } else {
                        null
                    }
                    ContentCard(
                        title = contentCard.title,
                        description = contentCard.description,
                        imageUrl = contentCard.imageUrl,
                        imageResId = contentCard.imageResId,
                        badgeText = contentCard.badgeText,
                        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                        primaryButtonState = primaryButtonState,
                        colors = ContentCardDefaults.colors(primaryButtonBackground = ScootersTheme.colorScheme.secondaryFill)
                    )
                }

                is ContentCard.RewardCard -> {
                    // A reward card always has a primary button. Its fallback label comes from a
                    // resource id carried on the card itself rather than from a fixed string.
                    val primaryButtonText = contentCard.primaryButtonText ?: stringResource(contentCard.defaultPrimaryButtonTextResId)
                    val rewardPrimaryAction = remember(onPrimaryButtonClick, contentCard, primaryButtonText) {
                        { onPrimaryButtonClick(contentCard, primaryButtonText) }
                    }

                    val secondaryButtonText = contentCard.secondaryButtonText ?: stringResource(R.string.details)
                    val primaryButtonState = rememberContentCardButtonState(buttonText = primaryButtonText, buttonAction = rewardPrimaryAction)
                    // The secondary button appears only when the card has a rewardCampaignId. Its
                    // label falls back to the details string.
                    val secondaryButtonState = if (contentCard.rewardCampaignId != null) {
                        val rewardSecondaryAction = remember(onSecondaryButtonClick, contentCard, secondaryButtonText) {
                            { onSecondaryButtonClick(contentCard, secondaryButtonText) }
                        }
                        rememberContentCardButtonState(buttonText = secondaryButtonText, buttonAction = rewardSecondaryAction)
                    } else {
                        null
                    }
                    // CHALLENGE rewards use the primary color for the primary button background,
                    // and every other reward type uses secondaryFill.
                    ContentCard(
                        title = contentCard.title,
                        description = contentCard.description,
                        imageUrl = contentCard.imageUrl,
                        imageResId = contentCard.imageResId,
                        badgeText = contentCard.badgeText,
                        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                        primaryButtonState = primaryButtonState,
                        secondaryButtonState = secondaryButtonState,
                        colors = ContentCardDefaults.colors(primaryButtonBackground = if (contentCard.rewardType == RewardType.CHALLENGE) ScootersTheme.colorScheme.primary else ScootersTheme.colorScheme.secondaryFill)
                    )
                }

                is ContentCard.IamTriggerCard -> {
                    // This card type always shows a primary button, which falls back to the
                    // learn-more string.
                    val primaryButtonText =
                        contentCard.primaryButtonText ?: stringResource(R.string.learn_more)

                    val primaryAction = remember(onPrimaryButtonClick, contentCard, primaryButtonText) {
                        { onPrimaryButtonClick(contentCard, primaryButtonText) }
                    }

                    val primaryButtonState = rememberContentCardButtonState(
                        buttonText = primaryButtonText,
                        buttonAction = primaryAction
                    )

                    ContentCard(
                        title = contentCard.title,
                        description = contentCard.description,
                        imageUrl = contentCard.imageUrl,
                        imageResId = contentCard.imageResId,
                        badgeText = contentCard.badgeText,
                        modifier = Modifier.padding(horizontal = ScootersTheme.dimensions.contentMarginHorizontalDefault),
                        primaryButtonState = primaryButtonState,
                        colors = ContentCardDefaults.colors(
                            primaryButtonBackground = ScootersTheme.colorScheme.secondaryFill
                        )
                    )
                }
            }

            // Adds the bottom margin after the last card only. When the list is empty there is no
            // last index, so no margin is added.
            if (index == uiDataState.size - 1) {
                Spacer(modifier = Modifier.height(ScootersTheme.dimensions.contentMarginBottomDefault))
            }
        }
    }
}
