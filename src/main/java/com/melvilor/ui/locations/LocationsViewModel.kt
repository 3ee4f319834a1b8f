/*
 * Backs the locations screen by loading the user's favorite restaurants and the restaurants near a
 * point, turning them into card models, and publishing them as StateFlows along with sheet, tab,
 * camera, map-marker and selection state. Fetches run in viewModelScope through launchUiBusy with
 * the idling resource. Once a fetch has ids or a point to request, it moves the raw UI state to
 * Loading and applies pending card edits before it replaces its own list. Cards report favorite
 * toggles through onLocationCardChanged into a pending list, and reconcileLocationCards merges
 * that list into both card lists, the stored user and updateBackendFavorites.
 * handleFragmentViewCreated has to run before handleSelectLocationClick, which reads the lateinit
 * locationSelectionOrigin.
 */
package com.melvilor.ui.locations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.AnalyticsManager
import com.melvilor.analytics.AnalyticsScreen
import com.melvilor.data.CartRepository
import com.melvilor.data.RestaurantRepository
import com.melvilor.data.UserRepository
import com.melvilor.data.models.SelectedLocation
import com.melvilor.di.ApplicationScope
import com.melvilor.location.CurrentLocationRepository
import com.melvilor.map.MapManager
import com.melvilor.models.LatLong
import com.melvilor.ui.locations.models.LocationSearchResult
import com.melvilor.utils.launchUiBusy
import com.melvilor.utils.milesDistanceTo
import com.melvilor.utils.resumeWithNoCancellationHandling
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt supplies the dependencies. applicationScope is used for saving the selected location and
 * for the favorites update, so that work is not tied to viewModelScope.
 */
@HiltViewModel
class LocationsViewModel @Inject constructor(
    private val restaurantRepository: RestaurantRepository,
    private val idlingResource: ScootersCountingIdlingResource,
    private val currentLocationRepository: CurrentLocationRepository,
    private val analyticsManager: AnalyticsManager,
    internal val userRepository: UserRepository,
    private val cartRepository: CartRepository,
    @ApplicationScope private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * Set to true after the first successful nearby fetch and never reset here. Error responses
     * leave it unchanged.
     */
    private var _nearbySearchSucceededOnce = false
    val nearbySearchSucceededOnce: Boolean
        get() = _nearbySearchSucceededOnce
    /**
     * Set by handleFragmentViewCreated, where a null argument becomes an empty string. Reading it
     * earlier, as handleSelectLocationClick does, throws UninitializedPropertyAccessException.
     */
    lateinit var locationSelectionOrigin: String

    /**
     * Starts eagerly, so it holds a value as soon as the user flow first emits. Until then it is
     * null rather than false.
     */
    val isUserSignedIn = userRepository.getUser().map {
        it.isSignedIn
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    internal val _isLocationPermissionGranted = MutableStateFlow(false)
    val isLocationPermissionGranted = _isLocationPermissionGranted.asStateFlow()
    private val _searchQueryLocationName = MutableStateFlow<String?>(null)
    val searchQueryLocationName = _searchQueryLocationName.asStateFlow()
    private val _searchLatLong = MutableStateFlow<LatLong?>(null)
    val searchLatLong = _searchLatLong.asStateFlow()
    /**
     * Null means never loaded or the last favorites request failed. An empty list means the user
     * is signed out or has no favorite ids.
     */
    internal val _favoriteLocationCards = MutableStateFlow<List<LocationCardUiModel>?>(null)
    /**
     * Holds a card fetched by id when an order opens a location that is not in the local lists. It
     * is the last fallback in findRestaurantInLocalState.
     */
    private val _locationFromOrder = MutableStateFlow<LocationCardUiModel?>(null)
    /**
     * Null before the first nearby fetch and after a failed one.
     */
    internal val _nearbyLocationCards = MutableStateFlow<List<LocationCardUiModel>?>(null)
    /**
     * Pending card edits, at most one per id because onLocationCardChanged replaces matching ids.
     * Cleared by reconcileLocationCards and at the end of each successful fetch.
     */
    private val _changedLocationCards = MutableStateFlow<List<LocationCardUiModel>?>(null)
    /**
     * Raw state written by the fetch methods. It is null until the first fetch calls
     * setLoadingState.
     */
    private val _locationsUiState = MutableStateFlow<LocationsUiState?>(null)
    /**
     * Example: raw Loading with nearby null and favorites [A] maps to Success([], [A]).
     * distinctUntilChanged then drops an emission equal to the previous one.
     */
    val locationsUiState = combine(
        _locationsUiState,
        _nearbyLocationCards,
        _favoriteLocationCards,
        ::Triple
    ).map { (uiState, nearbyLocationCards, favoriteLocationCards) ->

        when (uiState) {
            is LocationsUiState.Success,
            is LocationsUiState.Loading -> {
                // Loading is reported as Success with the current cards, so observers never see
                // Loading here. Empty lists are produced only after Success when both lists are
                // null or empty.
                if (uiState is LocationsUiState.Success && nearbyLocationCards.isNullOrEmpty() && favoriteLocationCards.isNullOrEmpty()) {
                    LocationsUiState.Success(
                        nearbyLocationCards = emptyList(), favoriteLocationCards = emptyList()
                    )
                } else {
                    LocationsUiState.Success(
                        nearbyLocationCards.orEmpty(), favoriteLocationCards.orEmpty()
                    )
                }
            }
            // RequestError passes through even when cards are cached, and it stays until the next
            // setLoadingState.
            LocationsUiState.RequestError -> uiState
            // Before any fetch has set a state, cached cards alone produce Success. With no cards
            // at all, the flow emits null.
            null -> if (!nearbyLocationCards.isNullOrEmpty() || !favoriteLocationCards.isNullOrEmpty()) {
                LocationsUiState.Success(
                    nearbyLocationCards.orEmpty(), favoriteLocationCards.orEmpty()
                )
            } else {
                null
            }
        }
    }.distinctUntilChanged()
    /**
     * handleLocationClick switches this to LocationDetails. Going back and every completed nearby
     * fetch, successful or not, switch it back to the list.
     */
    private val _activeBottomSheetType = MutableStateFlow<LocationsUiState.BottomSheetType>(
        LocationsUiState.BottomSheetType.LocationsList
    )
    val activeBottomSheetType = _activeBottomSheetType.asStateFlow()
    var previousBottomSheetType: LocationsUiState.BottomSheetType = LocationsUiState.BottomSheetType.LocationsList
    /**
     * Updated only through handleBottomSheetStateChange.
     */
    private val _activeSheetExpansion =
        MutableStateFlow(LocationsSheetExpansion.HALF_EXPANDED)
    val activeSheetExpansion = _activeSheetExpansion.asStateFlow()
    /**
     * True only while the sheet is EXPANDED.
     */
    private val _areActiveSheetContentsScrollable = MutableStateFlow(false)
    val areActiveSheetContentsScrollable = _areActiveSheetContentsScrollable.asStateFlow()
    /**
     * Starts on favorites. Search, permission and search-result completions switch it to NEARBY.
     */
    internal val _activeTab = MutableStateFlow(LocationTabType.FAVORITES)
    val activeTab = _activeTab.asStateFlow()
    /**
     * Shown when the camera starts moving and hidden when a search-area request completes.
     */
    private val _isSearchButtonVisible = MutableStateFlow(false)
    val isSearchButtonVisible = _isSearchButtonVisible.asStateFlow()
    private val _clickedLocationId = MutableStateFlow<String?>(null)
    /**
     * Only changes of the clicked id trigger a new lookup. A later change to the card lists does
     * not re-resolve the card until the id changes, and an id that is not found locally gives
     * null.
     */
    val clickedLocation = _clickedLocationId.map { locationId ->
        locationId?.let {
            findRestaurantInLocalState(it)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Last camera center reported by captureCameraMovementChange.
     */
    private val _lastCenteredLocation: MutableStateFlow<LatLong?> = MutableStateFlow(null)
    val lastCenteredLocation = _lastCenteredLocation.asStateFlow()
    /**
     * Becomes true after the selected location is saved and is not reset here.
     */
    private val _locationSaved = MutableStateFlow(false)
    val locationSaved = _locationSaved.asStateFlow()
    /**
     * Id of the stored selected location, or null when none is stored. It starts eagerly like
     * isUserSignedIn.
     */
    val selectedLocationId: StateFlow<String?> = userRepository.getSelectedLocation()
        .map { it?.restaurantId }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Example: nearby [A], favorites [B, C], clicked C gives no nearby markers, B unselected, then
     * C selected, appended last. With nothing clicked it gives A and B and C, all unselected.
     */
    val mapMarkers = combine(
        _nearbyLocationCards,
        _favoriteLocationCards,
        _clickedLocationId,
        _locationFromOrder
    ) { nearbyCards, favoriteCards, clickedLocationId, locationFromOrder ->

        /**
         * Favorite markers are always shown (except for the clicked location). Nearby markers are
         * only shown while no location is clicked, i.e. while the details UI isn't showing.
         */
        val markers = mutableListOf<MapManager.MapView.MarkerUiModel>()

        nearbyCards?.takeIf {
            clickedLocationId == null
        }?.map {
            MapManager.MapView.MarkerUiModel(
                restaurantId = it.id,
                latLong = it.latLong,
                isSelected = false
            )
        }?.let(markers::addAll)

        favoriteCards?.filter {
            it.id != clickedLocationId
        }?.map {
            MapManager.MapView.MarkerUiModel(
                restaurantId = it.id,
                latLong = it.latLong,
                isSelected = false
            )
        }?.let(markers::addAll)

        /**
         * The clicked location is looked up with findRestaurantInLocalState so that its marker uses
         * the most recently available card data. That lookup falls back to the location from an
         * order, which is why locationFromOrder is part of this combine.
         */
        markers.takeIf {
            clickedLocationId != null && (locationFromOrder != null || true)
        }?.let {
            // The takeIf above passes only when clickedLocationId is non-null, so the assertion
            // holds. If the lookup finds no card, no selected marker is added.
            findRestaurantInLocalState(clickedLocationId!!)
        }?.let {
            MapManager.MapView.MarkerUiModel(
                restaurantId = it.id,
                latLong = it.latLong,
                isSelected = true
            )
        }?.let(markers::add)

        markers
    }.distinctUntilChanged()

    /**
     * True by default and on every location click. It turns false once the user starts moving the
     * camera.
     */
    private val _moveCameraToClickedLocation = MutableStateFlow(true)
    val moveCameraToClickedLocation = _moveCameraToClickedLocation.asStateFlow()

    /**
     * Null until updateUserLocation runs, and null again if location services are off at that
     * time.
     */
    private val _userLocation = MutableStateFlow<LatLong?>(null)
    val userLocation = _userLocation.asStateFlow()

    /**
     * Called when the fragment's view is created. It records the permission state and the
     * selection origin, which is later used for analytics.
     */
    fun handleFragmentViewCreated(
        isLocationPermissionGranted: Boolean,
        args: LocationsFragmentArgs
    ) {
        _isLocationPermissionGranted.value = isLocationPermissionGranted
        locationSelectionOrigin = args.locationSelectionOrigin ?: ""
    }

    /**
     * Suspends until the favorites fetch and, when the user location is known, the nearby fetch
     * have finished. The nearby fetch starts from the favorites callback, so the two run in
     * sequence. Both callbacks fire on failure and on the early return for no favorites, so the
     * continuation always resumes.
     */
    suspend fun userSignInStateChanged() = suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        val getAllRestaurants: suspend (LatLong?) -> Unit = { latLong ->
            getFavoriteRestaurants {
                if (latLong != null) {
                    getNearbyRestaurants(latLong) {
                        cancellableContinuation.resumeWithNoCancellationHandling(Unit)
                    }
                } else {
                    cancellableContinuation.resumeWithNoCancellationHandling(Unit)
                }
            }
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // The device location is requested only when permission is granted and no location is
            // cached yet.
            if (_isLocationPermissionGranted.value && _userLocation.value == null) {
                updateUserLocation()
            }
            getAllRestaurants(_userLocation.value)
        }
    }

    /**
     * Launches the request and returns at once, and onComplete later receives true on success or
     * false on error. The userLocation default is read at call time, so it reflects the location
     * cached at that moment.
     */
    fun getNearbyRestaurants(
        searchLocation: LatLong,
        userLocation: LatLong? = _userLocation.value,
        onComplete: (suspend (Boolean) -> Unit)? = null
    ) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            // Loading is set before pending edits are merged, so the merged lists are emitted
            // while the request is in flight.
            setLoadingState()
            reconcileLocationCards()

            val response = restaurantRepository.getNearbyRestaurants(
                searchLocation,
                userLocation
            )

            val body = when (response) {
                is NetworkResponse.Success -> response.body
                is NetworkResponse.Error -> {
                    // Only the nearby list is cleared on error, and the favorites stay as they
                    // were. The sheet returns to the list so the error state is visible.
                    _locationsUiState.value = LocationsUiState.RequestError
                    _nearbyLocationCards.value = null
                    _activeBottomSheetType.value = LocationsUiState.BottomSheetType.LocationsList
                    Timber.e(response.error, "GetNearbyRestaurants error")
                    onComplete?.invoke(false)
                    return@launchUiBusy
                }
            }

            _nearbySearchSucceededOnce = true

            _activeBottomSheetType.value = LocationsUiState.BottomSheetType.LocationsList

            // A successful response with null restaurants keeps the previous nearby cards. The
            // selected-location id is read from the repository for each restaurant.
            body.restaurants?.let { restaurants ->
                _nearbyLocationCards.value =
                    restaurants.map {
                        LocationCardUiModel.fromRestaurantDto(
                            restaurant = it,
                            userLocation = _userLocation.value,
                            isCurrentlySelected = it.id == userRepository.getSelectedLocation().firstOrNull()?.restaurantId
                        )
                    }.sortForListUi()
            }

            // Reapplies favorite flags to the freshly built cards, because cards built from DTOs
            // carry none of the favorites' state.
            setInitialFavoriteLocationState(
                nearbyCards = _nearbyLocationCards.value,
                favoritesCards = _favoriteLocationCards.value
            )

            // Pending edits were merged at the start of the fetch, so the list is cleared once the
            // new cards are in place.
            _changedLocationCards.value = null

            onComplete?.invoke(true)

        }
    }

    /**
     * Reads the favorite ids from the stored user and launches a request for them. A signed-out
     * user or one with no ids gets an empty list and onComplete(false), without a Loading state or
     * a request.
     */
    fun getFavoriteRestaurants(onComplete: (suspend (Boolean) -> Unit)? = null) {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val user = userRepository.getUser().first()

            val favoriteRestaurantIds = user.asAuthenticatedUser?.favoriteRestaurants

            if (favoriteRestaurantIds.isNullOrEmpty()) {
                _favoriteLocationCards.value = emptyList()
                onComplete?.invoke(false)
                return@launchUiBusy
            }

            setLoadingState()
            reconcileLocationCards()

            val response = restaurantRepository.getRestaurantsByIds(
                favoriteRestaurantIds,
                userLatLong = _userLocation.value
            )

            val body = when (response) {
                is NetworkResponse.Success -> response.body
                is NetworkResponse.Error -> {
                    // On error the favorites become null and RequestError is shown. The nearby
                    // cards are left as they were.
                    _locationsUiState.value = LocationsUiState.RequestError
                    _favoriteLocationCards.value = null
                    Timber.e(response.error, "GetRestaurantsByIds error")
                    onComplete?.invoke(false)
                    return@launchUiBusy
                }
            }

            // A null restaurant list in a successful response keeps the previous favorites.
            body.restaurants?.let { restaurants ->
                _favoriteLocationCards.value = restaurants.map {
                    LocationCardUiModel.fromRestaurantDto(
                        restaurant = it,
                        userLocation = _userLocation.value,
                        isCurrentlySelected = it.id == userRepository.getSelectedLocation().firstOrNull()?.restaurantId
                    )
                }.sortForListUi()
            }

            setInitialFavoriteLocationState(
                nearbyCards = _nearbyLocationCards.value,
                favoritesCards = _favoriteLocationCards.value
            )

            _changedLocationCards.value = null

            onComplete?.invoke(true)
        }
    }

    /**
     * Called with each new sheet position. Contents become scrollable only at EXPANDED.
     */
    fun handleBottomSheetStateChange(newState: LocationsSheetExpansion) {
        _activeSheetExpansion.value = newState
        _areActiveSheetContentsScrollable.value = newState == LocationsSheetExpansion.EXPANDED
    }

    /**
     * Any camera move offers a search of the new area and stops the camera from following the
     * clicked location.
     */
    fun handleCameraMoveStarted() {
        _isSearchButtonVisible.value = true
        _moveCameraToClickedLocation.value = false
    }

    /**
     * The callback ignores the success flag, so it also runs after a failed request. In that case
     * the nearby list is null and the reported result count is 0. The nearest distance runs from
     * the user's location to the first card and is null when either is unknown.
     */
    fun handleSearchButtonClick(cameraPositionLatLong: LatLong) {
        getNearbyRestaurants(
            searchLocation = cameraPositionLatLong,
            onComplete = {
                _isSearchButtonVisible.value = false
                _searchQueryLocationName.value = null
                _searchLatLong.value = null
                _activeTab.value = LocationTabType.NEARBY
                val firstLocation = _nearbyLocationCards.value?.firstOrNull()
                val milesBetweenSearchAndNearestLocation =
                    firstLocation?.latLong?.let { latLong ->
                        _userLocation.value?.let { userLatLong ->
                            userLatLong.milesDistanceTo(latLong)
                        }
                    }
                analyticsManager.trackLocation(
                    action = AnalyticsAction.Location.SearchedLocation(
                        hostScreen = AnalyticsScreen.Locations,
                        numberOfResults = _nearbyLocationCards.value?.size ?: 0,
                        searchMethod = "tapped search area",
                        nearestLocationDistance = milesBetweenSearchAndNearestLocation,
                        searchTerm = null
                    )
                )
            }
        )
    }

    /**
     * In order to allow for maximum flexibility, we allow cards to notify the VM of changes
     * in either their state or their isFavorite status individually. To handle all of this, I set
     * up a flow that allows for individual cards to emit into the VM from anywhere in the user
     * flow. I then want to apply these changed cards to the appropriate lists of nearby restaurants
     * and/or favorited restaurants.
     */
    fun onLocationCardChanged(changedCard: LocationCardUiModel) {

        // Example: pending [A favorited, B] plus A unfavorited gives [A unfavorited, B]. Adding C
        // instead gives [A, B, C].
        val changedCards = _changedLocationCards.value

        if (changedCards.isNullOrEmpty()) {
            _changedLocationCards.value = listOf(changedCard)
        } else {
            findCardWithMatchingId(changedCards, changedCard.id)?.let {
                //we have an existing card, replace it!
                _changedLocationCards.value = changedCards.map {
                    if (it.id == changedCard.id) changedCard else it
                }
            } ?: run {
                //we don't have the card, add it!
                _changedLocationCards.value = changedCards + changedCard
            }
        }
    }

    /**
     * I set up a system that allows cards to individually notify the VM of changes via the
     * _changedLocationCards flow. This function applies those changes and emits them out to the
     * UI, as well as updates the user's favorite restaurants. This should be called when the user
     * moves between non-detail pages (e.g. between list and details) so that state is kept
     * accurate at all times.
     *
     * Since the nearby and favorite values won't necessarily start off as lists, we use null
     * checks to determine how to initialize and/or combine when we need to.
     *
     * lastly, we update the view model's copies of the favorite and nearby lists as well as
     * updating the user's favorite list state and calling into the backend.
     */
    suspend fun reconcileLocationCards() {
        val changedCards = _changedLocationCards.value

        // With no pending edits, the stored user and the backend are not touched.
        if (changedCards.isNullOrEmpty()) return //short circuit if there are no new changes to handle!

        val user = userRepository.getUser().first()

        val scid = user.asAuthenticatedUser?.scid

        // Here the pending edits are not cleared, so they are retried on the next reconcile.
        if (user.asAuthenticatedUser == null || scid == null) {
            Timber.e(IllegalStateException("SCID is null"))
            _locationsUiState.value = LocationsUiState.RequestError
            return
        }

        val existingFavorites = _favoriteLocationCards.value
        val existingNearbyLocations = _nearbyLocationCards.value
        val allChangedFavorites = changedCards.filter { it.isFavorited }
        val allChangedNotFavorites = changedCards.filter { !it.isFavorited }

        // Example: favorites [A, B] with changes [B unfavorited, C favorited]. The map keeps A and
        // B, the filter drops B, and C is appended as new, giving [A, C] before sorting.
        _favoriteLocationCards.value = if (!existingFavorites.isNullOrEmpty()) {

            val combinedChangedFavoritesAndExistingFavorites = existingFavorites.map { existingFavorite ->
                findCardWithMatchingId(allChangedFavorites, existingFavorite.id) ?: existingFavorite
            }.filter { existingFavorite ->
                findCardWithMatchingId(allChangedNotFavorites, existingFavorite.id) == null
            }

            val changedFavoritesThatAreBrandNewFavorites = allChangedFavorites.filter {
                // Changed favorites that replaced an existing card above are the same instances,
                // so they are not added a second time.
                it !in combinedChangedFavoritesAndExistingFavorites
            }

            combinedChangedFavoritesAndExistingFavorites + changedFavoritesThatAreBrandNewFavorites
        } else {
            allChangedFavorites
        }.sortForListUi()

        // Nearby cards are replaced by id whether or not they are favorited, and the list never
        // gains or loses entries here. A null list becomes empty.
        _nearbyLocationCards.value = if (!existingNearbyLocations.isNullOrEmpty()) {
            existingNearbyLocations.map { existingNearbyLocation ->
                findCardWithMatchingId(changedCards, existingNearbyLocation.id) ?: existingNearbyLocation
            }
        } else {
            emptyList()
        }.sortForListUi()

        // Cleared before the user and backend updates, so edits that arrive during those updates
        // stay pending.
        _changedLocationCards.value = null

        user.asAuthenticatedUser?.let { authUser ->
            val existingFavoriteRestaurantIds = authUser.favoriteRestaurants.orEmpty()
            val newestFavoritedRestaurants = allChangedFavorites.map { it.id }
            val newestNotFavoritedRestaurants = allChangedNotFavorites.map { it.id }

            // Example: stored ids [A, B], unfavorited [B], favorited [C] gives [A, C]. An empty
            // result is stored as null.
            val newFavoriteRestaurants = (existingFavoriteRestaurantIds.filter {
                it !in newestNotFavoritedRestaurants
            } + newestFavoritedRestaurants).distinct().takeIf { it.isNotEmpty() }

            userRepository.setUser(authUser.copy(favoriteRestaurants = newFavoriteRestaurants))
        }

        // The update is launched on applicationScope and joined. The caller waits for it, but
        // cancelling viewModelScope does not cancel the update itself.
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            updateBackendFavorites(
                this@LocationsViewModel,
                scid,
                allChangedFavorites,
                allChangedNotFavorites
            )
        }.join()
    }

    /**
     * If location services are off, the cached location is overwritten with null. onFinish
     * receives the same value that was stored.
     */
    suspend fun updateUserLocation(onFinish: (suspend (latLong: LatLong?) -> Unit)? = null) {
        val newLatLong =
            if (!currentLocationRepository.isLocationServiceEnabled()) {
                null
            } else {
                currentLocationRepository.getCurrentLocation()
            }
        _userLocation.value = newLatLong
        onFinish?.invoke(newLatLong)
    }

    /**
     * The state returns to the list before the merge, so leaving details does not wait for the
     * backend update.
     */
    fun handleGoBackFromDetails() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            _activeBottomSheetType.value = LocationsUiState.BottomSheetType.LocationsList
            _clickedLocationId.value = null
            /**
             * Since the user might have made some favorite/un-favorite changes, we have to reconcile
             * the changes. Of course, we also have to handle this the other direction when clicking
             * locations, but we handle this here to prevent reconciliation from emitting changes into
             * lists when the user moves between the list/map views which could emit changes into the
             * lists and potentially cause jank/race conditions/problems.
             */
            reconcileLocationCards()
        }
    }

    /**
     * The click state is set synchronously before reconciling, so the details sheet and selected
     * marker update at once.
     */
    fun handleLocationClick(locationId: String) {
        _moveCameraToClickedLocation.value = true
        _clickedLocationId.value = locationId
        _activeBottomSheetType.value = LocationsUiState.BottomSheetType.LocationDetails

        /**
         * Since the user might have made some favorite/un-favorite changes, we have to reconcile
         * the changes. Of course, we also have to handle this the other direction when going
         * back from the details view, but we handle this here to prevent reconciliation from
         * emitting changes into lists or map markers when the user moves between the list/map views
         * but might have made no changes that we actually need to handle.
         */
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            reconcileLocationCards()
        }
    }

    /**
     * A location already in local state is centered and opened without a request. Otherwise the
     * location is fetched by id.
     */
    fun handleFromOrderFragment(locationId: String) {
        findRestaurantInLocalState(locationId)?.let {
            _searchLatLong.value = it.latLong
            handleLocationClick(locationId)
            return
        }

        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            val response = restaurantRepository.getRestaurantsByIds(
                restaurantIds = listOf(locationId),
                userLatLong = _userLocation.value
            )

            val restaurant = when (response) {
                is NetworkResponse.Success -> response.body.restaurants?.firstOrNull()
                is NetworkResponse.Error -> {
                    // On a request error the details view is not opened.
                    _locationFromOrder.value = null
                    Timber.e(response.error, "GetRestaurantsByIds error")
                    return@launchUiBusy
                }
            }

            // The click still happens when the response has no restaurant. clickedLocation is then
            // null unless the id turns up locally.
            if (restaurant == null) {
                _locationFromOrder.value = null
                handleLocationClick(locationId)
                return@launchUiBusy
            }

            // Storing the search point here makes handleNetworkRetryClick search around this
            // location.
            _searchLatLong.value = LatLong(restaurant.latitude, restaurant.longitude)
            _locationFromOrder.value = LocationCardUiModel.fromRestaurantDto(
                restaurant = restaurant,
                userLocation = _userLocation.value,
                isCurrentlySelected = restaurant.id == userRepository.getSelectedLocation().firstOrNull()?.restaurantId
            )

            handleLocationClick(locationId)
        }
    }

    /**
     * A denied permission only disables location tracking. With permission granted but no location
     * available, nothing is fetched and tracking is still enabled.
     */
    suspend fun handlePermissionRequestResult(isGranted: Boolean) {
        _isLocationPermissionGranted.value = isGranted

        if (!isGranted) {
            analyticsManager.disableLocationTracking()
            return
        }

        updateUserLocation()

        val userLocation = _userLocation.value

        if (isGranted && userLocation != null) {
            getFavoriteRestaurants()
            // Unlike userSignInStateChanged, both fetches here are launched without waiting, so
            // they run concurrently.
            getNearbyRestaurants(
                userLocation,
                onComplete = {
                    _activeTab.value = LocationTabType.NEARBY
                    val firstLocation = _nearbyLocationCards.value?.firstOrNull()
                    val milesBetweenSearchAndNearestLocation =
                        firstLocation?.latLong?.let { latLong ->
                            _userLocation.value?.let { userLatLong ->
                                userLatLong.milesDistanceTo(latLong)
                            }
                        }
                    analyticsManager.trackLocation(
                        action = AnalyticsAction.Location.SearchedLocation(
                            hostScreen = AnalyticsScreen.Locations,
                            numberOfResults = _nearbyLocationCards.value?.size ?: 0,
                            searchMethod = "enabled location",
                            nearestLocationDistance = milesBetweenSearchAndNearestLocation,
                            searchTerm = null
                        )
                    )
                }
            )
        }
        analyticsManager.enableLocationTracking()
    }

    fun handleSelectLocationClick(location: LocationCardUiModel) {
        // Runs on applicationScope, so the save and the analytics event are not tied to
        // viewModelScope. The distance index comes from the lists at that moment.
        applicationScope.launchUiBusy(idlingResource = idlingResource) {
            userRepository.setSelectedLocation(SelectedLocation.fromLocationCardUiModel(location))
            _locationSaved.value = true
            analyticsManager.trackLocation(
                action = AnalyticsAction.Location.SelectedLocation(
                    hostScreen = AnalyticsScreen.Locations,
                    restaurantCode = location.restaurantCode,
                    locationName = location.storeName,
                    locationAddress1 = location.storeAddressFirst,
                    locationAddress2 = location.storeAddressSecond,
                    locationCity = location.storeCity,
                    locationState = location.storeState,
                    locationAmenities = location.amenities,
                    locationDistance = location.storeDistance,
                    locationAscendingDistanceIndex = getRestaurantAscendingDistanceIndex(location.id),
                    locationSelectionMethod = locationSelectionOrigin,
                    isFavorite = location.isFavorited
                )
            )
        }
    }

    /**
     * Records the call action synchronously with the card's details.
     */
    fun handleCallStoreClick(location: LocationCardUiModel) {
        analyticsManager.trackLocation(
            action = AnalyticsAction.Location.CalledLocation(
                hostScreen = AnalyticsScreen.Locations,
                restaurantCode = location.restaurantCode,
                locationName = location.storeName,
                locationAddress1 = location.storeAddressFirst,
                locationAddress2 = location.storeAddressSecond,
                locationCity = location.storeCity,
                locationState = location.storeState,
                locationAmenities = location.amenities,
                locationDistance = location.storeDistance,
                isFavorite = location.isFavorited
            )
        )
    }

    fun captureCameraMovementChange(latLong: LatLong) {
        _lastCenteredLocation.value = latLong
    }

    fun handleTabSelection(tab: LocationTabType) {
        _activeTab.value = tab
        /**
         * Since the user might have made some favorite/un-favorite changes, we have to reconcile
         * the changes. Of course, we also have to handle this the other direction when clicking
         * locations, but we handle this here to prevent reconciliation from emitting changes into
         * lists when the user moves between the list/map views which could emit changes into the
         * lists and potentially cause jank/race conditions/problems.
         */
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            reconcileLocationCards() //when we're occasionally updating the tab, this ensures we've got highest quality data!
        }
    }

    /**
     * Retries favorites, then nearby around the last searched point, or around the user location
     * when no point was searched. Nothing nearby is fetched if neither is known, and both fetches
     * are launched as separate coroutines.
     */
    fun handleNetworkRetryClick() {
        viewModelScope.launchUiBusy(idlingResource = idlingResource) {
            getFavoriteRestaurants()
            _searchLatLong.value?.let {
                getNearbyRestaurants(it)
            } ?: run {
                _userLocation.value?.let { userLocation ->
                    getNearbyRestaurants(userLocation)
                }
            }
        }
    }

    /**
     * Delegates to the cart repository.
     */
    fun isCartEmpty() = cartRepository.isCartEmpty()

    fun clearCart() {
        cartRepository.reset()
    }

    /**
     * Suspends until the nearby fetch completes, whatever the outcome. Analytics are recorded only
     * on success, using the first card's own storeDistance.
     */
    suspend fun handleLocationSearchResultClick(locationSearchResult: LocationSearchResult) = suspendCancellableCoroutine<Unit> { cancellableCoroutine ->
        _searchQueryLocationName.value = locationSearchResult.locationName
        _searchLatLong.value = locationSearchResult.latLong
        getNearbyRestaurants(
            locationSearchResult.latLong,
            onComplete = { isSuccessInitialFetch ->
                _activeTab.value = LocationTabType.NEARBY
                if (isSuccessInitialFetch) {
                    val firstLocation = _nearbyLocationCards.value?.firstOrNull()
                    analyticsManager.trackLocation(
                        action = AnalyticsAction.Location.SearchedLocation(
                            hostScreen = AnalyticsScreen.Locations,
                            numberOfResults = _nearbyLocationCards.value?.size ?: 0,
                            searchMethod = "entered search term",
                            nearestLocationDistance = firstLocation?.storeDistance,
                            searchTerm = locationSearchResult.searchTerm
                        )
                    )
                }
                cancellableCoroutine.resumeWithNoCancellationHandling(Unit)
            }
        )
    }

    /**
     * Loading is left as is. RequestError becomes Loading with RETRY, and Success or null becomes
     * Loading with DEFAULT.
     */
    private fun setLoadingState() {
        _locationsUiState.value = when (_locationsUiState.value) {
            is LocationsUiState.Loading -> return
            is LocationsUiState.RequestError -> LocationsUiState.Loading(LoadingType.RETRY)
            is LocationsUiState.Success?,
            null -> LocationsUiState.Loading(LoadingType.DEFAULT)
        }
    }

    /**
     * Sets the flags on the card objects already held in the flows, so no new list value is
     * emitted.
     */
    private fun setInitialFavoriteLocationState(
        nearbyCards: List<LocationCardUiModel>?,
        favoritesCards: List<LocationCardUiModel>?
    ) {
        val favoritedRestaurantIds = mutableListOf<String>()

        if (!favoritesCards.isNullOrEmpty()) {
            favoritesCards.forEach {
                it.isFavorited = true
                favoritedRestaurantIds.add(it.id)
            }
        }

        // Nearby flags are recomputed only when both lists are non-empty. With no favorites,
        // existing nearby flags are left unchanged.
        if (!nearbyCards.isNullOrEmpty() && !favoritesCards.isNullOrEmpty()) {
            nearbyCards.forEach {
                it.isFavorited = it.id in favoritedRestaurantIds
            }
        }
    }

    /**
     * Lookup order is pending edits, then nearby, then favorites, then the order card, so an
     * unsaved edit wins over stored cards.
     */
    internal fun findRestaurantInLocalState(locationId: String): LocationCardUiModel? {
        val changedCard = _changedLocationCards.value?.let { findCardWithMatchingId(it, locationId) }
        val nearbyCard = _nearbyLocationCards.value?.let { findCardWithMatchingId(it, locationId) }
        val favoriteCard = _favoriteLocationCards.value?.let { findCardWithMatchingId(it, locationId) }
        val orderCard = _locationFromOrder.value

        if (changedCard != null) {
            return changedCard
        } else if (nearbyCard != null) {
            return nearbyCard
        } else if (favoriteCard != null) {
            return favoriteCard
        } else if (orderCard != null && orderCard.id == locationId) {
            return orderCard
        }

        return null
    }

    /**
     * Example: nearby [A, B] and favorites [B, C] give unique [A, B, C], ordered with
     * sortForListUi like the lists. The result is the id's position there, or null if it is
     * absent.
     */
    private fun getRestaurantAscendingDistanceIndex(restaurantId: String): Int? {
        val allLocations = _nearbyLocationCards.value.orEmpty() + _favoriteLocationCards.value.orEmpty()
        val uniqueLocations = allLocations.distinctBy { it.id }

        val sortedLocations = uniqueLocations.sortForListUi()
        val locationIndex = sortedLocations.indexOfFirst { it.id == restaurantId }

        return if (locationIndex == -1) {
            null
        } else {
            locationIndex
        }
    }
}
