/*
 * Backs the home screen by turning user, loyalty and content-card repository flows into StateFlows
 * the UI collects, and by turning taps into navigation targets, one-shot dialog events, analytics
 * calls and card click or impression logs. The screen calls fetchHomeData to load points, loyalty
 * levels and content cards. The derived flows (greeting, status card, store name) recompute
 * whenever their source flows emit. Navigation is one nullable value in _homeNavigation that the
 * UI resets through onHomeNavigation after acting on it, and the two UiEvent flows work the same
 * way through their Consumed callbacks.
 */
package com.melvilor.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvilor.R
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.ContentCardsRepository
import com.melvilor.data.LoyaltyRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.ContentCard
import com.melvilor.data.models.DataState
import com.melvilor.data.models.ScootersResult
import com.melvilor.data.models.SelectedLocation
import com.melvilor.data.models.User
import com.melvilor.di.ApplicationScope
import com.melvilor.domain.FetchAndActivateRewardUseCase
import com.melvilor.domain.RefreshContentCardsUseCase
import com.melvilor.network.models.RewardType
import com.melvilor.personalization.BrazeWrapper
import com.melvilor.ui.cart.models.UiEvent
import com.melvilor.ui.home.models.Daypart
import com.melvilor.ui.home.models.HomeNavigation
import com.melvilor.ui.home.models.StartOrderBottonSheetSelection
import com.melvilor.ui.home.models.StatusTrackerCardUiModel
import com.melvilor.ui.order.menucategorydetail.models.MenuCategoryDetailFetchArgs
import com.melvilor.ui.order.productdetails.models.ProductDetailsFetchArgs
import com.melvilor.utils.launchUiBusy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Clock
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * applicationScope is used only for the home screen-view analytics, so that call is not tied to
 * viewModelScope; all other work runs in viewModelScope.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val clock: Clock,
    private val userRepository: UserRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val loyaltyRepository: LoyaltyRepository,
    private val contentCardsRepository: ContentCardsRepository,
    private val refreshContentCardsUseCase: RefreshContentCardsUseCase,
    private val fetchAndActivateRewardUseCase: FetchAndActivateRewardUseCase,
    private val brazeWrapper: BrazeWrapper
) : ViewModel() {

    /**
     * Hour bounds used by getDaypart.
     */
    companion object {
        private const val MORNING_START_THRESHOLD_HRS = 3
        private const val AFTERNOON_START_THRESHOLD_HRS = 12
        private const val AFTERNOON_END_THRESHOLD_HRS = 16
        private const val MORNING_END_THRESHOLD_HRS = 11
    }

    /**
     * Holds the signed-in user's initials; it is written only from the timelyGreeting mapping, so
     * it is empty until that flow has a collector and emits an authenticated user.
     */
    private val _profileBadgeText = MutableStateFlow("")
    val profileBadgeText: StateFlow<String> = _profileBadgeText.asStateFlow()

    /**
     * Maps the loyalty levels data state into the status tracker card model; WhileSubscribed(5000)
     * keeps the upstream collected for five seconds after the last collector leaves, so a quick
     * configuration change does not restart it.
     */
    val statusTrackerCardUiState: StateFlow<DataState<StatusTrackerCardUiModel>> =
        loyaltyRepository
            .getLoyaltyLevelsDataState()
            .map {
                // A null emission is shown the same as Loading, so the card shows loading rather
                // than an error before any data arrives.
                when (it) {
                    null,
                    DataState.Loading -> DataState.Loading

                    is DataState.Success -> {
                        val levelsData = it.data
                        // The card needs the level whose id equals status.currentLevelId, for
                        // example levels with ids 1, 2 and 3 and currentLevelId 2 picks the second
                        // entry.
                        val selectedCurrentLevel =
                            levelsData.levels.firstOrNull { it.id == levelsData.status.currentLevelId }

                        if (selectedCurrentLevel != null) {
                            DataState.Success(
                                StatusTrackerCardUiModel.fromLoyaltyLevelsData(selectedCurrentLevel, levelsData.status)
                            )
                        } else {
                            // Success data with no matching level is reported as an error, because
                            // the card model cannot be built without a level.
                            DataState.Error()
                        }
                    }

                    is DataState.Error -> DataState.Error()
                }
            }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    /**
     * Starts as Loading; the card-tap tracking functions read its current value to find a card's
     * index.
     */
    val contentCardsUiState: StateFlow<DataState<List<ContentCard>>> = refreshContentCardsUseCase.getContentCards()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DataState.Loading)

    /**
     * Available points for the reward store, or null when signed out, not yet fetched or failed;
     * set by getRewardStoreLoyalty.
     */
    private val _rewardStoreAvailableSmiles = MutableStateFlow<Int?>(null)
    val rewardStoreAvailableSmiles: StateFlow<Int?> = _rewardStoreAvailableSmiles.asStateFlow()
    /**
     * Starts false, so a signed-in user briefly reads as signed out until the user flow first
     * emits.
     */
    val isSignedIn: StateFlow<Boolean> = userRepository
        .getUser()
        .map { it.isSignedIn() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Emits the greeting string resource plus the first name with an exclamation mark, or a null
     * name when the user is not authenticated or has an empty first name. The daypart is read when
     * the user flow emits, not on a timer.
     */
    val timelyGreeting: StateFlow<Pair<Int, String?>?> = userRepository
        .getUser()
        .map { user ->
            val greeting = when (getDaypart()) {
                Daypart.MORNING -> R.string.good_morning_format
                Daypart.AFTERNOON -> R.string.good_afternoon_format
                Daypart.EVENING -> R.string.good_evening_format
            }

            // Only this branch writes _profileBadgeText, so when the user becomes unauthenticated
            // the badge keeps its last value.
            if (user is User.AuthenticatedUser && user.firstName.isNotEmpty()) {
                _profileBadgeText.value = user.initials
                greeting to "${user.firstName}!"
            } else {
                greeting to null
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Not shared with stateIn, so each collector, including the firstOrNull reads in the navigate
     * helpers, collects the repository flow itself.
     */
    val selectedLocation: Flow<SelectedLocation?> = userRepository.getSelectedLocation()

    val selectedStoreName: StateFlow<String?> = selectedLocation
        .map { it?.storeName }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * A StateFlow does not re-emit a value equal to the current one, so the UI must clear this
     * through onHomeNavigation before the same destination can fire again.
     */
    private val _homeNavigation = MutableStateFlow<HomeNavigation?>(null)
    val homeNavigation: StateFlow<HomeNavigation?> = _homeNavigation.asStateFlow()

    /**
     * Triggered asks the UI to show the start-order sheet; the UI sets it back to Consumed so it
     * is not shown again on re-collection.
     */
    private val _showStartOrderBottomSheetEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val showStartOrderBottomSheetEvent: StateFlow<UiEvent<Unit>> = _showStartOrderBottomSheetEvent.asStateFlow()

    private val _showSignInDialogEvent = MutableStateFlow<UiEvent<Unit>>(UiEvent.Consumed)
    val showSignInDialogEvent: StateFlow<UiEvent<Unit>> = _showSignInDialogEvent.asStateFlow()

    /**
     * Card ids already logged as impressions for this view model instance; see
     * logContentCardImpression.
     */
    private val impressedContentCardIds = mutableSetOf<String>()

    /**
     * Reads the current user once, starts the points and loyalty-level loads in parallel only when
     * signed in, refreshes content cards, fires screen-view tracking, then waits for the parallel
     * loads so the whole block finishes only when they are done.
     */
    fun fetchHomeData() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val isSignedIn: Boolean = userRepository.getUser().first().isSignedIn()
            val concurrentCalls = mutableListOf<Deferred<Unit>>()

            if (isSignedIn) {
                concurrentCalls.add(async { getRewardStoreLoyalty() })
                concurrentCalls.add(async { loyaltyRepository.getLoyaltyLevels() })
            }

            // Runs while the async loyalty calls are already in flight, so the card refresh
            // overlaps them.
            refreshContentCardsUseCase()

            // Returns at once because it launches into applicationScope.
            trackHomeScreenView()

            concurrentCalls.awaitAll()
        }
    }

    fun onProfileIconClick() {
        _homeNavigation.value = HomeNavigation.Settings

        analyticsManager.trackUserPreference(
            AnalyticsAction.UserPreference.ProfileButton(
                hostScreen = AnalyticsScreen.Home,
                componentText = "Settings"
            )
        )
    }

    fun onSignInClick() {
        _homeNavigation.value = HomeNavigation.Welcome
    }

    fun onRewardStoreSmilesCountClick() {
        _homeNavigation.value = HomeNavigation.Rewards
    }

    fun onStartOrderClick() {
        _homeNavigation.value = HomeNavigation.Order

        analyticsManager.trackTransaction(
            AnalyticsAction.Transaction.TappedStartOrder(AnalyticsScreen.Home)
        )
    }

    /**
     * Navigation happens only when both the universal category and item ids are non-null; if
     * either is missing the tap still gets tracked and logged as a click.
     */
    fun onProductContentCardPrimaryButtonClick(contentCard: ContentCard.ProductCard, buttonText: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            contentCard.universalCategoryId?.let {
                contentCard.universalItemId?.let {
                    val productDetailsFetchArgs = ProductDetailsFetchArgs.Universal(
                        categoryId = contentCard.universalCategoryId,
                        itemId = contentCard.universalItemId
                    )
                    navigateToMenuItemOrLocationSelection(productDetailsFetchArgs)
                }
            }
        }

        // Runs outside the launched coroutine, so tracking and click logging happen straight away,
        // before the navigation inside the coroutine finishes.
        trackProductContentCardTappedEvent(contentCard, buttonText)
        contentCardsRepository.logClick(contentCard)
    }

    /**
     * Navigates only when universalCategoryId is non-null; tracking and click logging run
     * regardless.
     */
    fun onMenuCategoryCardPrimaryButtonClick(contentCard: ContentCard.MenuCategoryCard, buttonText: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            contentCard.universalCategoryId?.let {
                val menuCategoryDetailFetchArgs = MenuCategoryDetailFetchArgs.Universal(
                    categoryId = contentCard.universalCategoryId
                )
                navigateToMenuCategoryOrLocationSelection(menuCategoryDetailFetchArgs)
            }
        }

        trackMenuCategoryContentCardTappedEvent(contentCard, buttonText)
        contentCardsRepository.logClick(contentCard)
    }

    fun onRewardContentCardPrimaryButtonClick(contentCard: ContentCard.RewardCard, buttonText: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Signed-in users get the start-order sheet (its choice comes back through
            // onRewardContentCardStartOrderSelection); others get the sign-in dialog.
            userRepository.getUser().first().let { user ->
                if (user.isSignedIn()) {
                    _showStartOrderBottomSheetEvent.value = UiEvent.Triggered(Unit)
                } else {
                    _showSignInDialogEvent.value = UiEvent.Triggered(Unit)
                }
            }

            // Unlike the product and menu-category handlers, tracking here runs inside the
            // coroutine, after the user check.
            trackRewardContentCardTappedEvent(contentCard, buttonText)
            contentCardsRepository.logClick(contentCard)
        }
    }

    fun onRewardContentCardSecondaryButtonClick(contentCard: ContentCard.RewardCard, buttonText: String) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            userRepository.getUser().first().let { user ->
                if (user.isSignedIn()) {
                    // With no rewardCampaignId a signed-in user gets no navigation, but the tap is
                    // still tracked and logged.
                    contentCard.rewardCampaignId?.let {
                        _homeNavigation.value = HomeNavigation.UserRewardDetail(
                            campaignId = contentCard.rewardCampaignId,
                            isChallenge = contentCard.rewardType == RewardType.CHALLENGE
                        )
                    }
                } else {
                    _showSignInDialogEvent.value = UiEvent.Triggered(Unit)
                }
            }

            trackRewardContentCardTappedEvent(contentCard, buttonText)
            contentCardsRepository.logClick(contentCard)
        }
    }

    /**
     * Handles the option picked in the start-order sheet opened from a reward card; challenges
     * only navigate, while all other reward types first try to activate the matching reward.
     */
    fun onRewardContentCardStartOrderSelection(
        selection: StartOrderBottonSheetSelection,
        rewardType: RewardType,
        brazeCampaignId: String,
        rewardCampaignId: Int?
    ) {
        when (rewardType) {
            RewardType.CHALLENGE -> performPrimaryNavigation(selection)
            RewardType.REWARD_STORE,
            RewardType.OFFER,
            RewardType.COMPLETED_CHALLENGE,
            RewardType.DEFAULT -> {
                // Activation is skipped when rewardCampaignId is null; the predicate selects the
                // reward whose sourceCampaignId equals this card's campaign id.
                rewardCampaignId?.let {
                    fetchAndActivateRewardUseCase { it.sourceCampaignId == rewardCampaignId }
                }

                performPrimaryNavigation(selection)
            }
        }

        // The analytics action follows the sheet selection, not the reward type, and carries the
        // reward type and campaign id as fields.
        analyticsManager.trackNavigation(
            when (selection) {
                StartOrderBottonSheetSelection.MOBILE_ORDER -> AnalyticsAction.Navigation.TappedMobileOrder(
                    AnalyticsScreen.Home,
                    rewardType,
                    brazeCampaignId
                )

                StartOrderBottonSheetSelection.SCAN_IN_STORE -> AnalyticsAction.Navigation.TappedScanInStore(
                    AnalyticsScreen.Home,
                    rewardType,
                    brazeCampaignId
                )
            }
        )
    }

    /**
     * Sends the card's custom event name through brazeWrapper, then tracks and logs the click;
     * this card type does no navigation here.
     */
    fun onIamTriggerContentCardPrimaryButtonClick(contentCard: ContentCard.IamTriggerCard, buttonText: String) {
        brazeWrapper.logCustomEvent(customEventName = contentCard.customEventName)

        trackIamTriggerContentCardTappedEvent(contentCard, buttonText)
        contentCardsRepository.logClick(contentCard)
    }

    fun onLocationBarClick() {
        _homeNavigation.value = HomeNavigation.Locations(
            locationSelectionOrigin = AnalyticsScreen.Home.name
        )
    }

    /**
     * Called by the UI after it has handled a navigation value, resetting it to null so the next
     * value, even an equal one, is delivered.
     */
    fun onHomeNavigation() {
        _homeNavigation.value = null
    }

    fun onStatusTrackerCardClick() {
        _homeNavigation.value = HomeNavigation.RewardsMyStatus
    }

    fun onStatusTrackerCardHelpClick() {
        _homeNavigation.value = HomeNavigation.LevelsBenefits
    }

    fun onShowStartOrderBottomSheetEventConsumed() {
        _showStartOrderBottomSheetEvent.value = UiEvent.Consumed
    }

    fun onShowSignInDialogEventConsumed() {
        _showSignInDialogEvent.value = UiEvent.Consumed
    }

    /**
     * Logs each card id at most once per view model instance; for example a card scrolled into
     * view three times produces one impression log.
     */
    fun logContentCardImpression(contentCard: ContentCard) {
        if (!impressedContentCardIds.contains(contentCard.id)) {
            contentCardsRepository.logImpression(contentCard)
            impressedContentCardIds.add(contentCard.id)
        }
    }

    private suspend fun navigateToMenuItemOrLocationSelection(productDetailsFetchArgs: ProductDetailsFetchArgs) {
        // A missing location, whether the flow emits null or ends without emitting, sends the user
        // to location selection with the fetch args attached, so the item can be opened after a
        // location is chosen.
        selectedLocation.firstOrNull().let {
            _homeNavigation.value = if (it == null) {
                HomeNavigation.Locations(
                    locationSelectionOrigin = AnalyticsScreen.Home.name,
                    productDetailsFetch = productDetailsFetchArgs
                )
            } else {
                HomeNavigation.MenuItem(productDetailsFetchArgs = productDetailsFetchArgs)
            }
        }
    }

    private suspend fun navigateToMenuCategoryOrLocationSelection(
        menuCategoryDetailFetchArgs: MenuCategoryDetailFetchArgs
    ) {
        // Same rule as the menu-item helper: no selected location leads to location selection
        // carrying the category args, otherwise straight to the category.
        selectedLocation.firstOrNull().let {
            _homeNavigation.value = if (it == null) {
                HomeNavigation.Locations(
                    locationSelectionOrigin = AnalyticsScreen.Home.name,
                    menuCategoryDetailsFetch = menuCategoryDetailFetchArgs
                )
            } else {
                HomeNavigation.MenuCategory(menuCategoryDetailFetchArgs = menuCategoryDetailFetchArgs)
            }
        }
    }

    /**
     * Maps the sheet choice to a destination: mobile order goes to Order, scan in store goes to
     * Scan.
     */
    private fun performPrimaryNavigation(selection: StartOrderBottonSheetSelection) {
        _homeNavigation.value = when (selection) {
            StartOrderBottonSheetSelection.MOBILE_ORDER -> HomeNavigation.Order
            StartOrderBottonSheetSelection.SCAN_IN_STORE -> HomeNavigation.Scan
        }
    }

    /**
     * Uses the injected clock so tests can fix the time. Hours 3 to 11 are morning, 12 to 16
     * inclusive are afternoon, and every other hour is evening; for example 16:59 gives hour 16
     * and afternoon, 17:00 gives evening, and 02:30 gives evening.
     */
    internal fun getDaypart(): Daypart {
        val currentHour = LocalTime.now(clock).hour
        return when (currentHour) {
            in MORNING_START_THRESHOLD_HRS..<AFTERNOON_START_THRESHOLD_HRS -> Daypart.MORNING
            in AFTERNOON_START_THRESHOLD_HRS..AFTERNOON_END_THRESHOLD_HRS -> Daypart.AFTERNOON
            else -> Daypart.EVENING
        }
    }

    private fun trackHomeScreenView() {
        applicationScope.launch {
            // A null location sends null for both the restaurant code and the address; otherwise
            // the address is the two address parts joined by a space.
            userRepository.getSelectedLocation().first().let { location ->
                analyticsManager.trackScreenView(
                    AnalyticsAction.ScreenView.Home(
                        dayPart = getDaypart(),
                        restaurantCode = location?.restaurantCode,
                        locationAddress = location?.let {
                            "${it.storeAddressFirst} ${it.storeAddressSecond}"
                        }
                    )
                )
            }
        }
    }

    /**
     * When the content-card state holds no success list, nothing is tracked; otherwise the card's
     * position in that list is sent as its zero-based index.
     */
    private fun trackProductContentCardTappedEvent(contentCard: ContentCard.ProductCard, buttonText: String) {
        contentCardsUiState.value.successData?.indexOf(contentCard)?.let { index ->
            analyticsManager.trackNavigation(
                AnalyticsAction.Navigation.TappedProductCard(
                    hostScreen = AnalyticsScreen.Home,
                    cardZeroBasedIndex = index,
                    promoId = contentCard.brazeCampaignId,
                    promoTitle = contentCard.title,
                    promoBadgeText = contentCard.badgeText,
                    componentText = buttonText
                )
            )
        }
    }

    private fun trackMenuCategoryContentCardTappedEvent(
        contentCard: ContentCard.MenuCategoryCard,
        buttonText: String
    ) {
        // Same index lookup as the product-card tracker, against the current content-card list.
        contentCardsUiState.value.successData?.indexOf(contentCard)?.let { index ->
            analyticsManager.trackNavigation(
                AnalyticsAction.Navigation.TappedMenuCategoryCard(
                    hostScreen = AnalyticsScreen.Home,
                    cardZeroBasedIndex = index,
                    promoId = contentCard.brazeCampaignId,
                    promoTitle = contentCard.title,
                    promoBadgeText = contentCard.badgeText,
                    componentText = buttonText
                )
            )
        }
    }

    private fun trackRewardContentCardTappedEvent(contentCard: ContentCard.RewardCard, buttonText: String) {
        // Same lookup as the other trackers, adding the card's reward type to the event.
        contentCardsUiState.value.successData?.indexOf(contentCard)?.let { index ->
            analyticsManager.trackNavigation(
                AnalyticsAction.Navigation.TappedRewardCard(
                    hostScreen = AnalyticsScreen.Home,
                    cardZeroBasedIndex = index,
                    promoId = contentCard.brazeCampaignId,
                    promoTitle = contentCard.title,
                    promoBadgeText = contentCard.badgeText,
                    componentText = buttonText,
                    rewardType = contentCard.rewardType
                )
            )
        }
    }

    private fun trackIamTriggerContentCardTappedEvent(contentCard: ContentCard.IamTriggerCard, buttonText: String) {
        // Same index lookup against the current content-card list as the other card trackers.
        contentCardsUiState.value.successData?.indexOf(contentCard)?.let { index ->
            analyticsManager.trackNavigation(
                AnalyticsAction.Navigation.TappedIamTriggerCard(
                    hostScreen = AnalyticsScreen.Home,
                    cardZeroBasedIndex = index,
                    promoId = contentCard.brazeCampaignId,
                    promoTitle = contentCard.title,
                    promoBadgeText = contentCard.badgeText,
                    componentText = buttonText
                )
            )
        }
    }

    /**
     * Called only from fetchHomeData for signed-in users; on success it publishes the available
     * points.
     */
    private suspend fun getRewardStoreLoyalty() {
        when (val result = loyaltyRepository.getLoyaltyPoints()) {
            is ScootersResult.Success -> {
                _rewardStoreAvailableSmiles.value = result.data.availablePoints
            }

            is ScootersResult.Error -> {
                Timber.e(result.exception, "Error fetching reward store available points")
                // Logs the failure and clears the value, so the UI does not keep showing an
                // earlier points count after a failed refresh.
                _rewardStoreAvailableSmiles.value = null
            }
        }
    }
}
