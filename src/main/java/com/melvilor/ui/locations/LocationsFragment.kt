/*
 * Drives a store-locations screen: a map with store markers beneath two bottom sheets, a list
 * sheet with search and favorites/nearby tabs, and a details sheet for one store. User input flows
 * into LocationsViewModel: back presses, search taps, map gestures, marker taps, tab switches,
 * sheet drags, favorite toggles and location selection. Its state flows back through a
 * lifecycle-bound collection started in initFlowCollections. Sheet positions are kept in both
 * directions by converting between BottomSheetBehavior integer states and LocationsSheetExpansion.
 * The permission launcher must be registered in onCreate, and the shared sheet defaults must be
 * applied before the stored sheet state is restored. The viewIsDestroyed flag guards layout and
 * sheet callbacks that can fire after the view is gone.
 */
package com.melvilor.ui.locations

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvilor.R
import com.melvilor.databinding.FragmentLocationsBinding
import com.melvilor.databinding.IncludeLocationDetailsBottomSheetBinding
import com.melvilor.di.ApplicationScope
import com.melvilor.map.MapManager
import com.melvilor.models.LatLong
import com.melvilor.permissions.PermissionsManager
import com.melvilor.ui.common.composables.SearchField
import com.melvilor.ui.common.composables.theme.scootersLocationSearchFieldColors
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.locations.adapters.LocationAmenitiesAdapter
import com.melvilor.ui.locations.adapters.LocationHoursAdapter
import com.melvilor.ui.locations.adapters.LocationTabAdapter
import com.melvilor.ui.locations.models.LocationSearchResult
import com.melvilor.ui.locations.search.LocationSearchDialogFragment
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.getMapUriString
import com.melvilor.utils.getParcelableCompat
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.isLocationAddressVisible
import com.melvilor.utils.safeNavigate
import com.melvilor.utils.safeStartActivity
import com.melvilor.utils.safeUriParse
import com.melvilor.utils.setThemedContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LocationsFragment : Hilt_LocationsFragment(R.layout.fragment_locations) {
    @Inject
    lateinit var mapManager: MapManager

    /**
     * Used in onPause so the card reconciliation keeps running after this fragment's own lifecycle
     * scopes are cancelled.
     */
    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var permissionsManager: PermissionsManager

    internal val args: LocationsFragmentArgs by navArgs()
    internal val locationsViewModel: LocationsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreate because the Activity Result API requires registration before the
     * fragment reaches STARTED; launching before that assignment would throw for an uninitialized
     * lateinit.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Set false in onViewCreated and true in onDestroyView, because this fragment instance can
     * outlive and recreate its view. The map padding updater reads it, since sheet callbacks and
     * layout listeners may fire after the view is destroyed.
     */
    private var viewIsDestroyed = false

    /**
     * Stays null until initMap gets a map from mapManager; every use goes through ?. so camera
     * moves and listener setup requested before then are silently dropped.
     */
    internal var mapView: MapManager.MapView? = null

    /**
     * Holds one slot per sheet type, all starting null. updateMapPaddingBehavior removes the
     * stored callback before adding a new one, so calling it twice for the same sheet leaves one
     * padding callback registered, not two.
     */
    private val currentBottomSheetMapPaddingCallbackCache =
        LocationsUiState.BottomSheetType.allTypes
            .associateWithTo(mutableMapOf<LocationsUiState.BottomSheetType, BottomSheetBehavior.BottomSheetCallback?>()) {
                null
            }

    /**
     * Keeps the snackbar created by showSelectLocationSnackbarWarning; it is internal, so code
     * outside this class in the module can reach it.
     */
    internal var selectLocationWarningSnackbar: Snackbar? = null

    internal var hasHandledOrderFragmentTransition: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration belongs here rather than in onViewCreated, because a launcher registered
        // after the fragment is created fails.
        initPermissionRequestLauncher()
        // Listens under LOCATION_SEARCH_RESULT on this fragment's manager; a bundle without a
        // LocationSearchResult parcelable is ignored. Results arrive only while this fragment is
        // at least STARTED, when a view lifecycle exists, and the handling coroutine is cancelled
        // with the view.
        setFragmentResultListener(LOCATION_SEARCH_RESULT) { _, bundle ->
            bundle.getParcelableCompat(LOCATION_SEARCH_RESULT, LocationSearchResult::class.java)?.let { result ->
                viewLifecycleOwner.lifecycleScope.launch {
                    handleSearchResultClick(this@LocationsFragment, result)
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the flag on every view creation so padding updates resume after the fragment
        // comes back from the back stack with a new view.
        viewIsDestroyed = false
        val binding = FragmentLocationsBinding.bind(view)
        // Tied to the view's lifecycle, so the callback is active only while the view is at least
        // STARTED and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleGoBackAction(binding)
        }

        // Gives the view model the current permission status and the navigation arguments before
        // any of its state is read below.
        locationsViewModel.handleFragmentViewCreated(
            permissionsManager.hasAtLeastOneLocationPermission(),
            args,
        )

        initMap(binding)
        initButtons(binding)
        initLocationTabs(binding)

        // isFitToContents must be false before a half-expanded state can be applied, so defaults
        // go onto both sheets before the stored state is restored.
        LocationsUiState.BottomSheetType.allTypes.forEach { bottomSheetType ->
            initSharedBottomSheetBehaviorDefaults(binding.getBottomSheetViewFromSheetType(bottomSheetType))
        }
        initDetailsBottomSheetBehavior(binding)
        // Restores the expansion the view model kept, for example after rotation: HALF_EXPANDED
        // becomes STATE_HALF_EXPANDED on whichever sheet is active.
        applyBottomSheetStateChange(
            bottomSheetView = binding.getBottomSheetViewFromSheetType(locationsViewModel.activeBottomSheetType.value),
            newBottomSheetState = toBottomSheetBehaviorState(locationsViewModel.activeSheetExpansion.value),
        )

        // Started last so that the map, sheets and tabs it may touch are already set up.
        initFlowCollections(binding)

        if (args.shouldShowMenuToastMessage) showSelectLocationSnackbarWarning(binding)
    }

    /**
     * Colours are swapped from the theme's surface pair so the bar stands out against the screen;
     * the duration is a custom length in milliseconds.
     */
    private fun showSelectLocationSnackbarWarning(binding: FragmentLocationsBinding) {
        with(requireContext()) {
            selectLocationWarningSnackbar =
                Snackbar
                    .make(
                        binding.root,
                        R.string.menu_to_locations_message,
                        SELECT_LOCATION_WARNING_TIME,
                    ).setBackgroundTint(getThemeColor(R.attr.onSurface))
                    .setTextColor(getThemeColor(R.attr.surface))
            selectLocationWarningSnackbar?.show()
        }
    }

    /**
     * Runs on every pause, including when the app goes to the background. The application scope is
     * used because the fragment's scopes may be cancelled before the work finishes.
     */
    override fun onPause() {
        super.onPause()
        applicationScope.launch {
            locationsViewModel.reconcileLocationCards()
        }
    }

    /**
     * Shared by the system back press and the toolbar back button. On the details sheet it only
     * returns to the list; otherwise it drops any pending deep link and leaves the screen.
     */
    private fun handleGoBackAction(binding: FragmentLocationsBinding) {
        if (locationsViewModel.activeBottomSheetType.value is LocationsUiState.BottomSheetType.LocationDetails) {
            locationsViewModel.handleGoBackFromDetails()

            // Reports the list sheet's current behavior state so the stored expansion matches the
            // sheet now shown; for example, a collapsed list sheet is reported as COLLAPSED.
            val behavior = BottomSheetBehavior.from(binding.listBottomSheetContainer)
            locationsViewModel.handleBottomSheetStateChange(toLocationSheetExpansion(behavior.state))
            return
        }

        mainViewModel.cancelDeepLink()
        findNavController().popBackStack()
    }

    private fun initButtons(binding: FragmentLocationsBinding) {
        binding.backButton.setOnClickListener { handleGoBackAction(binding) }

        // Starts the search handling and half-expands the list sheet, whichever sheet is currently
        // active.
        binding.searchButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                handleSearchButtonTap(this@LocationsFragment)
            }
            applyBottomSheetStateChange(
                bottomSheetView =
                    binding.getBottomSheetViewFromSheetType(
                        bottomSheetType = LocationsUiState.BottomSheetType.LocationsList,
                    ),
                newBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED,
            )
        }

        binding.requestCurrentLocationPermissionButton.setOnClickListener {
            requestLocationPermission()
        }
    }

    private fun initFlowCollections(binding: FragmentLocationsBinding) {
        // Captures the owner once, so the coroutine and repeatOnLifecycle refer to the lifecycle
        // of this particular view.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so no UI updates run while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLocationsFlows(this@LocationsFragment, binding)
            }
        }
        binding.includeLocationsBottomSheet.composeLocationSearchField.setThemedContent {
            val searchLocationName by locationsViewModel.searchQueryLocationName.collectAsStateWithLifecycle()
            val locationSearchHint = getString(R.string.location_search_hint)
            val colors = scootersLocationSearchFieldColors
            // The tag lookup stops a second search dialog from being stacked when the field is
            // tapped again while one is already shown.
            val onSearchClicked = {
                if (parentFragmentManager.findFragmentByTag("LocationSearchDialogFragment") == null) {
                    LocationSearchDialogFragment().show(parentFragmentManager, "LocationSearchDialogFragment")
                }
            }
            // The field is disabled, so it never takes text input itself; taps go to the clickable
            // modifier, and a null query shows as empty text with the hint.
            SearchField(
                value = searchLocationName ?: "",
                placeholder = locationSearchHint,
                enabled = false,
                colors = colors,
                modifier = Modifier.clickable(onClick = onSearchClicked),
            )
        }
    }

    override fun onDestroyView() {
        // The flag is set before super tears the view down, so callbacks firing during teardown
        // already see it.
        viewIsDestroyed = true
        super.onDestroyView()
    }

    /**
     * With isFitToContents off, the half-expanded stop sits at HALF_EXPANDED_PERCENTAGE of the
     * parent's height. Every state the sheet reports is forwarded to the view model through
     * toLocationSheetExpansion.
     */
    private fun initSharedBottomSheetBehaviorDefaults(bottomSheetView: FrameLayout) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.apply {
            isFitToContents = false
            halfExpandedRatio = HALF_EXPANDED_PERCENTAGE
        }

        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    locationsViewModel.handleBottomSheetStateChange(toLocationSheetExpansion(newState))
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Intentionally left blank; this case is not needed but must be overridden
                }
            },
        )
    }

    /**
     * Adds a details-only callback that ignores state changes and acts during slides.
     */
    private fun initDetailsBottomSheetBehavior(binding: FragmentLocationsBinding) {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(
                binding.getBottomSheetViewFromSheetType(
                    bottomSheetType = LocationsUiState.BottomSheetType.LocationDetails,
                ),
            )
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Intentionally left blank; this case is not needed but must be overridden
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Map swipe up gesture to scroll up if contents of sheet are not scrollable.
                    if (!locationsViewModel.areActiveSheetContentsScrollable.value) {
                        // Pins the details content to its top while the sheet slides, whenever the
                        // view model says the content is not scrollable.
                        binding.includeLocationDetailsBottomSheet.locationDetailsScroll.fullScroll(
                            View.FOCUS_UP,
                        )
                    }
                }
            },
        )
    }

    /**
     * Pairs the sheet's header view (first) with that sheet's root binding (second). It then waits
     * for the next layout pass, when the header has measured bounds, and sets the peek height on
     * the sheet returned by getCurrentBottomSheetView.
     */
    internal fun updateBottomSheetPeekHeight(
        binding: FragmentLocationsBinding,
        bottomSheetType: LocationsUiState.BottomSheetType,
    ) {
        when (bottomSheetType) {
            LocationsUiState.BottomSheetType.LocationDetails -> {
                binding.includeLocationDetailsBottomSheet.addressContainer to
                    binding.includeLocationDetailsBottomSheet
            }

            LocationsUiState.BottomSheetType.LocationsList -> {
                binding.includeLocationsBottomSheet
                    .composeLocationSearchField to binding.includeLocationsBottomSheet
            }
        }.apply {
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.getCurrentBottomSheetView())

            second.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first so it runs once per call; otherwise it
                        // would reset the peek height on every later layout.
                        second.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Peek just far enough to show the header view of the sheet
                        bottomSheetBehavior.peekHeight = first.bottom
                    }
                },
            )
        }
    }

    internal fun handleBottomSheetTypeTransition(
        binding: FragmentLocationsBinding,
        oldBottomSheetType: LocationsUiState.BottomSheetType,
        newBottomSheetType: LocationsUiState.BottomSheetType,
    ) {
        // Only the list-to-details switch moves a sheet, opening details at the half-expanded
        // stop; every other transition leaves the sheet states untouched.
        if (oldBottomSheetType is LocationsUiState.BottomSheetType.LocationsList &&
            newBottomSheetType is LocationsUiState.BottomSheetType.LocationDetails
        ) {
            applyBottomSheetStateChange(
                bottomSheetView = binding.getBottomSheetViewFromSheetType(newBottomSheetType),
                newBottomSheetState = BottomSheetBehavior.STATE_HALF_EXPANDED,
            )
        }
    }

    internal fun applyBottomSheetStateChange(
        bottomSheetView: FrameLayout,
        newBottomSheetState: Int,
    ) {
        // BottomSheetBehavior.from throws if the view is not a CoordinatorLayout child with a
        // bottom sheet behavior; setting the state a sheet already has is harmless.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.state = newBottomSheetState
    }

    /**
     * Keeps the map's bottom padding equal to the part of the map the sheet covers, so the camera
     * centres within the visible area. The padding is recomputed on each sheet state change and
     * once after the next layout.
     */
    internal fun updateMapPaddingBehavior(
        binding: FragmentLocationsBinding,
        bottomSheetType: LocationsUiState.BottomSheetType,
    ) {
        val bottomSheetView = binding.getBottomSheetViewFromSheetType(bottomSheetType)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        val updatePaddingAndCameraPosition = {
            if (!viewIsDestroyed) {
                // For example, a 2000 px tall map with the sheet's top at 1200 px gives 800 px of
                // bottom padding.
                val bottomPadding = binding.locationsMap.height - bottomSheetView.top
                viewLifecycleOwner.lifecycleScope.launch {
                    updatePaddingAndCameraPosition(bottomPadding)
                }
            }
        }
        val bottomSheetCallback =
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    updatePaddingAndCameraPosition()
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // Intentionally left blank; this case is not needed but must be overridden
                }
            }

        // Swaps out the callback from an earlier call for this sheet type, then records the new
        // one.
        currentBottomSheetMapPaddingCallbackCache[bottomSheetType]?.let {
            bottomSheetBehavior.removeBottomSheetCallback(it)
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        currentBottomSheetMapPaddingCallbackCache[bottomSheetType] = bottomSheetCallback

        // Covers the case where the sheet changes size or position without a state change, such as
        // its first layout; the listener removes itself so it fires once.
        bottomSheetView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bottomSheetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updatePaddingAndCameraPosition()
                }
            },
        )
    }

    private fun initMap(binding: FragmentLocationsBinding) {
        // The map lives in a child fragment; if mapManager builds no map view, mapView stays null
        // and no map listeners are set.
        val fragment = childFragmentManager.findFragmentById(R.id.locationsMap)
        mapManager.buildMapView(fragment = fragment)?.let { builtMapView ->
            mapView = builtMapView
            // Runs in the map fragment's scope, so this setup is cancelled if that child fragment
            // is destroyed.
            fragment?.lifecycleScope?.launch {
                // Only user gestures trigger this, so camera moves made by this code do not
                // collapse the sheet.
                mapView?.setOnCameraMoveStartedByUserGestureListener(requireContext()) {
                    // Collapse the active sheet when the user moves the map
                    locationsViewModel.handleCameraMoveStarted()
                    applyBottomSheetStateChange(
                        binding.getCurrentBottomSheetView(),
                        BottomSheetBehavior.STATE_COLLAPSED,
                    )
                }

                // Store ids from marker taps go straight to the view model.
                mapView?.setOnMarkerClickListener(requireContext()) { storeId ->
                    locationsViewModel.handleLocationClick(storeId)
                }

                // Without permission the camera is placed from stored positions; with permission
                // only the current-location layer is enabled here.
                if (!locationsViewModel.isLocationPermissionGranted.value) {
                    initMapCameraPosition()
                } else {
                    mapView?.enableMyCurrentLocation(requireContext())
                }
            }
        }
    }

    /**
     * Chooses the first known position in this order: search result, last centred location, user
     * location. If none is known, it shows the whole continent without animation.
     */
    internal fun initMapCameraPosition() {
        val searchLatLong = locationsViewModel.searchLatLong.value
        val userLatLong = locationsViewModel.userLocation.value
        val lastCenteredLatLong = locationsViewModel.lastCenteredLocation.value

        when {
            searchLatLong != null -> {
                moveCameraToLocation(latLong = searchLatLong)
            }
            lastCenteredLatLong != null -> {
                moveCameraToLocation(latLong = lastCenteredLatLong)
            }
            userLatLong != null -> {
                moveCameraToLocation(latLong = userLatLong)
            }
            else -> {
                moveCameraToLocation(
                    latLong = NORTH_AMERICA_LAT_LONG,
                    zoomLevel = MapManager.CONTINENT_ZOOM,
                    shouldAnimate = false,
                )
            }
        }
    }

    /**
     * The granted map is ignored and the permissions are checked again, so granting either fine or
     * coarse location counts as granted.
     */
    private fun initPermissionRequestLauncher() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
                val isPermissionGranted = permissionsManager.hasAtLeastOneLocationPermission()

                viewLifecycleOwner.lifecycleScope.launch {
                    handlePermissionRequest(this@LocationsFragment, isPermissionGranted)
                }

                if (isPermissionGranted) {
                    val childFragment =
                        childFragmentManager.findFragmentById(R.id.locationsMap)
                            ?: return@registerForActivityResult
                    childFragment.lifecycleScope?.launch {
                        mapView?.enableMyCurrentLocation(requireContext())
                    }
                } else if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                    permissionsManager.generateLocationPermissionSnackBar(requireView(), requireContext())
                }
            }
    }

    /**
     * Asks for fine and coarse together; the user may grant coarse only, which the launcher
     * callback still treats as granted.
     */
    fun requestLocationPermission() {
        requestPermissionLauncher.launch(
            arrayOf(
                PermissionsManager.FINE_LOCATION_PERMISSION_NAME,
                PermissionsManager.COARSE_LOCATION_PERMISSION_NAME,
            ),
        )
    }

    private fun initLocationTabs(binding: FragmentLocationsBinding) {
        // Positions in this list must match each LocationTabType's tabIndex, because
        // toLocationTabType maps selected positions back by index.
        val tabTitles =
            listOf(
                getString(R.string.favorites),
                getString(R.string.nearby),
            )
        val viewPagerAdapter = LocationTabAdapter(this, tabTitles)
        binding.includeLocationsBottomSheet.viewPager.adapter = viewPagerAdapter

        TabLayoutMediator(
            binding.includeLocationsBottomSheet.selectorTabs,
            binding.includeLocationsBottomSheet.viewPager,
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        binding.includeLocationsBottomSheet.selectorTabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // A null tab or a position with no matching LocationTabType is ignored.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let { position ->
                        toLocationTabType(position)?.let(locationsViewModel::handleTabSelection)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Intentionally left blank; this case is not needed but must be overridden
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // Intentionally left blank; this case is not needed but must be overridden
                }
            },
        )
    }

    /**
     * Scrolls the pager with animation; TabLayoutMediator then selects the matching tab, which
     * fires onTabSelected and reports the tab to the view model.
     */
    internal fun selectTab(
        binding: FragmentLocationsBinding,
        tabType: LocationTabType,
    ) {
        binding.includeLocationsBottomSheet.viewPager.setCurrentItem(tabType.tabIndex, true)
    }

    /**
     * Fills every details view from one LocationCardUiModel, building fresh adapters and click
     * listeners on each call so nothing from the previous store is reused.
     */
    internal fun updateLocationDetails(
        binding: FragmentLocationsBinding,
        location: com.melvilor.ui.locations.LocationCardUiModel,
    ) {
        val amenitiesAdapter = LocationAmenitiesAdapter()
        binding.includeLocationDetailsBottomSheet.let { bottomSheetBinding ->
            amenitiesAdapter.submitList(location.amenities ?: emptyList())
            bottomSheetBinding.amenitiesList.adapter = amenitiesAdapter
            bottomSheetBinding.callButton.visibility =
                if (location.phone.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            bottomSheetBinding.callButton.setOnClickListener {
                // The dial intent only pre-fills the number; the button is hidden when the phone
                // is null or empty.
                val callIntent = Intent(Intent.ACTION_DIAL, safeUriParse("tel:${location.phone}"))
                locationsViewModel.handleCallStoreClick(location)
                safeStartActivity(callIntent)
            }
            bottomSheetBinding.directionButton.setOnClickListener {
                val directionIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        safeUriParse(
                            getMapUriString(
                                location.latLong,
                                addressOne = location.storeAddressFirst,
                                addressTwo = location.storeAddressSecond,
                            ),
                        ),
                    )
                safeStartActivity(directionIntent)
            }
            bottomSheetBinding.amenitiesTitle.visibility =
                if (location.amenities.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            bottomSheetBinding.amenitiesList.visibility =
                if (location.amenities.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            bottomSheetBinding.locationName.text = location.storeName

            val locationAddressVisible =
                isLocationAddressVisible(
                    location.storeAddressFirst,
                    location.storeAddressSecond,
                )
            bottomSheetBinding.locationAddressFirst.visibility =
                if (locationAddressVisible) View.VISIBLE else View.GONE
            bottomSheetBinding.locationAddressFirst.text = location.storeAddressFirst
            bottomSheetBinding.locationAddressSecond.visibility =
                if (locationAddressVisible) View.VISIBLE else View.GONE
            bottomSheetBinding.locationAddressSecond.text = location.storeAddressSecond

            bottomSheetBinding.locationDistance.visibility =
                if (location.storeDistance != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            bottomSheetBinding.locationDistance.text =
                location.storeDistance?.let { storeDistance ->
                    getString(
                        R.string.miles_full_format,
                        storeDistance,
                    )
                }

            binding.selectLocationButton.apply {
                // A store without a menuId cannot be ordered from, so the button is disabled and
                // relabelled instead of getting a listener.
                val hasNoProductData = location.menuId == null
                if (!hasNoProductData) {
                    this.setOnClickListener {
                        // Skip the dialog when the cart is empty or the same location is selected again.
                        if (locationsViewModel.isCartEmpty() ||
                            location.id == locationsViewModel.selectedLocationId.value
                        ) {
                            locationsViewModel.handleSelectLocationClick(location)
                        } else {
                            CustomDialogFragment().showDialog(
                                fragmentManager = parentFragmentManager,
                                titleText = getString(R.string.change_your_location),
                                descriptionText = getString(R.string.change_location_description),
                                secondaryButtonText = getString(R.string.cancel),
                                primaryButtonText = getString(R.string.change_remove),
                                primaryButtonListener = {
                                    locationsViewModel.clearCart()
                                    locationsViewModel.handleSelectLocationClick(location)
                                },
                            )
                        }
                    }
                }
                isEnabled = !hasNoProductData
                text =
                    if (hasNoProductData) {
                        getString(
                            R.string.location_unavailable,
                        )
                    } else {
                        getString(R.string.select_location)
                    }
            }

            bottomSheetBinding.locationFavoriteButton.apply {
                // The activated state mirrors isFavorited; a tap flips it first, then sends a copy
                // carrying the new value, so the view and the sent model agree.
                isActivated = location.isFavorited
                updateDetailsFavoriteButtonContentDescription(bottomSheetBinding)
                setOnClickListener {
                    isActivated = !isActivated
                    locationsViewModel.onLocationCardChanged(
                        location.copy(isFavorited = isActivated),
                    )
                    updateDetailsFavoriteButtonContentDescription(bottomSheetBinding)
                }
            }

            val hoursAdapter = LocationHoursAdapter()
            bottomSheetBinding.hoursRecycle.apply {
                adapter = hoursAdapter
            }.also {
                // The list is submitted after the adapter is attached; an empty list shows the
                // unavailable message in place of the hours list.
                hoursAdapter.submitList(location.hoursOfWeekUiModels)
            }
            bottomSheetBinding.hoursUnavailable.visibility =
                if (location.hoursOfWeekUiModels.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            bottomSheetBinding.hoursRecycle.visibility =
                if (location.hoursOfWeekUiModels.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    /**
     * Reads the current activated state, so it must be called after every flip to keep the
     * accessibility label in step.
     */
    private fun updateDetailsFavoriteButtonContentDescription(binding: IncludeLocationDetailsBottomSheetBinding) {
        binding.locationFavoriteButton.contentDescription =
            if (binding.locationFavoriteButton.isActivated) {
                binding.root.context.getString(R.string.remove_location_from_favorites)
            } else {
                binding.root.context.getString(R.string.add_location_to_favorites)
            }
    }

    /**
     * The user location is read when the call is made, not when the launched coroutine runs;
     * nothing happens while mapView is null.
     */
    internal fun moveCameraToLocation(
        latLong: LatLong,
        zoomLevel: Float = MapManager.DEFAULT_SEARCH_AREA_ZOOM,
        shouldAnimate: Boolean = true,
    ) {
        val userLocation = locationsViewModel.userLocation.value
        mapView?.let { mapView ->
            viewLifecycleOwner.lifecycleScope.launch {
                moveCameraAndCaptureChange(
                    view = mapView,
                    newPosition = latLong,
                    mapZoomFactor = zoomLevel,
                    animate = shouldAnimate,
                    fragment = this@LocationsFragment,
                    userLatLong = userLocation,
                )
            }
        }
    }

    /**
     * Picks one destination after a location is saved, in this order: product details, menu
     * category details, plain back navigation, then the order screen.
     */
    internal fun handleLocationsSavedNavigation() {
        when {
            args.productDetailsFetchArgs !=
                null
            ->
                findNavController().safeNavigate(
                    LocationsFragmentDirections.toProductDetailsFragment(args.productDetailsFetchArgs),
                )

            args.menuCategoryDetailsFetchArgs != null -> {
                args.menuCategoryDetailsFetchArgs?.let {
                    findNavController().safeNavigate(
                        LocationsFragmentDirections.toMenuCategoryDetailsFragment(it),
                    )
                } ?: findNavController().popBackStack()
            }

            args.shouldNavigateBackAfterLocations -> {
                findNavController().popBackStack()
            }

            else -> {
                findNavController().safeNavigate(LocationsFragmentDirections.toOrderFragment())
            }
        }
    }

    internal fun FragmentLocationsBinding.getCurrentBottomSheetView(): FrameLayout =
        getBottomSheetViewFromSheetType(locationsViewModel.activeBottomSheetType.value)

    /**
     * The containers are nullable in the binding, which happens when a view exists in only some
     * layout variants; !! throws if the current layout lacks one.
     */
    private fun FragmentLocationsBinding.getBottomSheetViewFromSheetType(bottomSheetType: LocationsUiState.BottomSheetType): FrameLayout {
        return when (bottomSheetType) {
            LocationsUiState.BottomSheetType.LocationDetails -> {
                detailsBottomSheetContainer!!
            }

            LocationsUiState.BottomSheetType.LocationsList -> {
                listBottomSheetContainer!!
            }
        }
    }

    /**
     * States without a LocationsSheetExpansion, such as dragging or settling, are reported as
     * HALF_EXPANDED; for example, STATE_DRAGGING gives HALF_EXPANDED.
     */
    private fun toLocationSheetExpansion(state: Int): LocationsSheetExpansion =
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> LocationsSheetExpansion.EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED -> LocationsSheetExpansion.COLLAPSED
            BottomSheetBehavior.STATE_HALF_EXPANDED -> LocationsSheetExpansion.HALF_EXPANDED
            else -> LocationsSheetExpansion.HALF_EXPANDED
        }

    /**
     * The reverse of toLocationSheetExpansion for the three stops a sheet can rest at.
     */
    internal fun toBottomSheetBehaviorState(expansion: LocationsSheetExpansion): Int =
        when (expansion) {
            LocationsSheetExpansion.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
            LocationsSheetExpansion.HALF_EXPANDED -> BottomSheetBehavior.STATE_HALF_EXPANDED
            LocationsSheetExpansion.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
        }

    private fun toLocationTabType(tabIndex: Int): LocationTabType? =
        when (tabIndex) {
            LocationTabType.FAVORITES.tabIndex -> LocationTabType.FAVORITES
            LocationTabType.NEARBY.tabIndex -> LocationTabType.NEARBY
            else -> null
        }

    companion object {
        /**
         * Fraction of the parent's height used as the half-expanded stop.
         */
        private const val HALF_EXPANDED_PERCENTAGE = 0.5f

        internal val NORTH_AMERICA_LAT_LONG = LatLong(MapManager.NORTH_AMERICA_LAT, MapManager.NORTH_AMERICA_LONG)

        /**
         * Used as both the request key and the bundle key for search results.
         */
        const val LOCATION_SEARCH_RESULT = "locationSearchResult"
        /**
         * Snackbar duration in milliseconds.
         */
        private const val SELECT_LOCATION_WARNING_TIME = 4000
    }
}
