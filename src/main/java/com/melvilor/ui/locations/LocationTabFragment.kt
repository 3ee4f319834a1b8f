/*
 * Shows one tab of the locations screen, either nearby or favorite locations, as a list of
 * location cards followed by a message row, or as a full message panel when there is nothing to
 * list. The tab type comes from the arguments Bundle written by create(), and its state comes from
 * the LocationsViewModel owned by the parent fragment, so both tabs read and change the same
 * model. onViewCreated wires card and button clicks back to that model, then collects the UI state
 * and sign-in flows while the view is at least STARTED. Each state emission first sets the message
 * button text and then lets setupMessageLayout pick between the message panel and the list and
 * fill the adapters. The message button's click handler acts on the button's current text, so
 * whatever text the layout code writes decides what a tap does.
 */
package com.melvilor.ui.locations

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilor.R
import com.melvilor.databinding.FragmentLocationTabBinding
import com.melvilor.ui.common.views.CustomDialogFragment
import com.melvilor.ui.locations.adapters.LocationCardAdapter
import com.melvilor.ui.locations.adapters.LocationMessageAdapter
import com.melvilor.ui.main.MainViewModel
import com.melvilor.utils.getThemeColor
import com.melvilor.utils.getThemeColorStateList
import com.melvilor.utils.requireParcelableCompat
import com.melvilor.utils.safeNavigate
import kotlinx.coroutines.launch

/**
 * This Fragment shows the list of location items for one of the two tabs:
 * [LocationTabType.NEARBY] and [LocationTabType.FAVORITES].
 */
class LocationTabFragment : Fragment(R.layout.fragment_location_tab) {

    /**
     * Scoped to the host activity rather than this fragment; here it is only used to cancel a
     * pending deep link before going to the welcome screen.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Read lazily on first use, so the arguments Bundle must already hold this key; creating the
     * fragment through create() guarantees that.
     */
    private val tabType: LocationTabType by lazy {
        requireArguments().requireParcelableCompat(
            LOCATION_TAB_TYPE,
            LocationTabType::class.java
        )
    }

    /**
     * Use the [LocationsViewModel] from the parent [LocationsFragment].
     */
    internal val viewModel: LocationsViewModel by lazy {
        // Keyed to the parent fragment's ViewModelStore, so each tab gets the same
        // LocationsViewModel instance; requireParentFragment throws if this fragment is not nested
        // in another fragment.
        ViewModelProvider(requireParentFragment()).get(LocationsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLocationTabBinding.bind(view)

        // A tap on a card goes to handleLocationClick, selecting a location goes to
        // handleSelectLocationClick, and card edits go to onLocationCardChanged; the sign-in flag
        // given here is only a starting value and is updated from the isUserSignedIn collector
        // below.
        val locationCardAdapter = LocationCardAdapter(
            itemSelectedListener = { locationCard -> viewModel.handleLocationClick(locationCard) },
            locationSelectedListener = { locationCard ->

                if (!viewModel.isCartEmpty() && locationCard.id != viewModel.selectedLocationId.value) {
                    // The confirmation dialog appears only when the cart has items and the chosen
                    // card differs from the currently selected location; its primary button clears
                    // the cart first and only then selects the new location.
                    val dialog = CustomDialogFragment()
                    dialog.showDialog(
                        fragmentManager = parentFragmentManager,
                        titleText = getString(R.string.change_your_location),
                        descriptionText = getString(R.string.change_location_description),
                        secondaryButtonText = getString(R.string.cancel),
                        primaryButtonText = getString(R.string.change_remove),
                        primaryButtonListener = {
                            viewModel.clearCart()
                            viewModel.handleSelectLocationClick(locationCard)
                        },
                    )
                } else {
                    // An empty cart, or picking the location that is already selected, skips the
                    // dialog and selects directly.
                    viewModel.handleSelectLocationClick(locationCard)
                }
            },
            itemChangedListener = { locationCard ->
                viewModel.onLocationCardChanged(locationCard)
            },
            isUserLoggedIn = isUserSignedIn()
        )
        // Holds the optional trailing rows, which are string resource ids; setupMessageLayout
        // submits either no rows or a single "view more locations" row.
        val locationMessageAdapter = LocationMessageAdapter()

        // Order matters: card rows come first and message rows after them, and setupMessageLayout
        // later finds each child adapter by its type.
        val locationListViewAdapter = ConcatAdapter(
            locationCardAdapter,
            locationMessageAdapter
        )
        binding.locationListRecycler.adapter = locationListViewAdapter
        // canScrollVertically is asked again on every scroll attempt, so reading the flag's
        // current value here lets the view model lock or unlock scrolling without replacing the
        // layout manager.
        binding.locationListRecycler.layoutManager =
            object : LinearLayoutManager(requireContext()) {
                // Enable/disable scrolling the RecyclerView containing location cards and messages.
                override fun canScrollVertically() =
                    viewModel.areActiveSheetContentsScrollable.value
            }

        // One button serves several purposes, and its displayed text is the only thing that tells
        // them apart; any other text, such as the loading text, makes a tap do nothing.
        binding.includeMessage.messageButton.setOnClickListener {
            val buttonText = binding.includeMessage.messageButton.text
            when (buttonText) {
                getString(R.string.turn_on_my_location) -> {
                    /*
                     * The parent fragment is a LocationsFragment, which provides
                     * "requestLocationPermission".
                     */
                    (parentFragment as LocationsFragment).requestLocationPermission()
                }
                getString(R.string.retry) -> {
                    // Shown for request errors and for the signed-in favorites panel, where a tap
                    // asks the view model to retry the network request.
                    viewModel.handleNetworkRetryClick()
                }
                getString(R.string.sign_in) -> {
                    // Cancel any pending deep link before navigating to the welcome screen.
                    mainViewModel.cancelDeepLink()
                    // safeNavigate is used instead of calling navigate directly.
                    findNavController().safeNavigate(
                        LocationsFragmentDirections.toWelcomeFragment()
                    )
                }
            }
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again on return, so no UI updates run while the view is stopped or after it is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two flows are collected in separate child coroutines, because a collect call
                // suspends and the second one would otherwise never start.
                launch {
                    // Collect uiState
                    viewModel.locationsUiState.collect { locationState ->
                        locationState?.let { setupMessageButtonText(binding, it) }
                        // While loading, the button is disabled so a second retry cannot be sent
                        // before the first one finishes.
                        val isLoading = locationState is LocationsUiState.Loading
                        binding.includeMessage.messageButton.isEnabled = !isLoading
                        // Loading and null leave the message panel and list exactly as the
                        // previous state left them.
                        when (locationState) {
                            is LocationsUiState.RequestError -> { // Error State
                                setupMessageLayout(binding, locationState)
                            }
                            is LocationsUiState.Success -> { // Success state
                                setupMessageLayout(binding, locationState, locationListViewAdapter)
                            }
                            is LocationsUiState.Loading -> {
                                // Nothing to do
                            }
                            null -> {
                                // Nothing to do
                            }
                        }
                    }
                }
                // A null sign-in value is ignored, so the adapter keeps the last known flag.
                launch {
                    // Collect isUserSignedIn
                    viewModel.isUserSignedIn.collect { isUserSignedIn ->
                        isUserSignedIn?.let { locationCardAdapter.setIsUserLoggedIn(it) }
                    }
                }
            }
        }
    }

    /**
     * Setup what text the message_button should have, based on [locationState]
     */
    internal fun setupMessageButtonText(
        binding: FragmentLocationTabBinding,
        locationState: LocationsUiState
    ) {
        with(binding.includeMessage.messageButton) {
            // Only a state equal to Loading(RETRY) shows the loading text; every other state,
            // including other loading types, sets the retry text, which setupMessageLayout may
            // then replace with sign-in or location text.
            text = if (locationState == LocationsUiState.Loading(LoadingType.RETRY)) {
                getString(R.string.loading)
            } else {
                getString(R.string.retry)
            }
        }
    }

    /**
     * Setup message button colors: primary theme colors when [isFavoriteGuestMessage] is true,
     * retry button colors otherwise.
     */
    private fun setupMessageButtonColor(
        binding: FragmentLocationTabBinding,
        isFavoriteGuestMessage: Boolean
    ) {
        // The context's theme resolves the theme attributes used for the background, text and
        // stroke colors.
        with(binding.includeMessage.messageButton) {
            with(requireContext()) {
                if (isFavoriteGuestMessage) {
                    // Heavy button for favorite guest
                    backgroundTintList =
                        getThemeColorStateList(R.attr.buttonBackgroundPrimary)
                    setTextColor(getThemeColor(R.attr.onPrimary))
                    strokeColor =
                        getThemeColorStateList(R.attr.buttonBackgroundPrimary)
                } else {
                    // The default style: an on-primary background with the retry text and stroke
                    // colors.
                    backgroundTintList =
                        getThemeColorStateList(R.attr.onPrimary)
                    setTextColor(getColor(R.color.retry_button_text_color))
                    strokeColor =
                        getColorStateList(R.color.retry_button_stroke_color)
                }
            }
        }
    }

    /**
     * Setup [binding] correctly based on what's in [locationState]
     */
    internal fun setupMessageLayout(
        binding: FragmentLocationTabBinding,
        locationState: LocationsUiState,
        listAdapter: ConcatAdapter? = null
    ) {
        // Default to the regular (non favorite guest) button colors
        setupMessageButtonColor(binding, isFavoriteGuestMessage = false)

        // Views keep their state between emissions, and the favorites guest branch hides the
        // description, so it is made visible again before each branch runs.
        with(binding.includeMessage.messageDescription) {
            visibility = View.VISIBLE
        }

        when (locationState) {
            is LocationsUiState.RequestError -> {
                // On a request error, the message panel replaces the list entirely and the button
                // stays visible with the retry text already set.
                binding.includeMessage.messageIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_error_retry
                    )
                )
                binding.includeMessage.messageTitle.text = getString(R.string.uh_oh)
                binding.includeMessage.messageDescription.text =
                    getString(R.string.request_error_description)
                binding.includeMessageScrollContainer.visibility = View.VISIBLE
                binding.locationListRecycler.visibility = View.GONE
                binding.includeMessage.messageButton.visibility = View.VISIBLE
            }
            is LocationsUiState.Success -> {
                // Sign-in status is read from the view model's current value at this moment, not
                // taken from the emitted state.
                if (tabType == LocationTabType.FAVORITES) {
                    setupMessageButtonColor(binding, isFavoriteGuestMessage = !isUserSignedIn())

                    // Signed-in users get no button; guests see a sign-in button drawn in the
                    // primary style, and a tap on it navigates to the welcome screen.
                    binding.includeMessage.messageButton.visibility =
                        if (isUserSignedIn()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    binding.includeMessage.messageIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_empty_favorite
                        )
                    )
                    // is Signed in
                    binding.includeMessage.messageTitle.text =
                        if (isUserSignedIn()) {
                            getString(R.string.no_favorite_location)
                        } else {
                            getString(R.string.sign_in_view_favorites)
                        }
                    // A guest has no description text; the null clears any earlier text, and the
                    // view is also hidden below.
                    binding.includeMessage.messageDescription.text =
                        if (isUserSignedIn()) {
                            getString(R.string.favorite_location_empty_state_description)
                        } else {
                            null
                        }
                    binding.includeMessage.messageButton.text =
                        if (isUserSignedIn()) {
                            getString(R.string.retry)
                        } else {
                            getString(R.string.sign_in)
                        }
                    binding.includeMessage.messageDescription.visibility =
                        if (isUserSignedIn()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The panel and the list depend only on whether favorites is empty, so a guest
                    // with favorites still sees the list and never the sign-in prompt.
                    binding.includeMessageScrollContainer.visibility =
                        if (locationState.favoriteLocationCards.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    binding.locationListRecycler.visibility =
                        if (locationState.favoriteLocationCards.isEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    // listAdapter is null when this method is called without one, as on the error
                    // path, so the submits below do nothing in that case.
                    val adapter = listAdapter?.adapters?.firstOrNull {
                        it is LocationCardAdapter
                    } as? LocationCardAdapter
                    // The favorites tab submits an empty message list, so no trailing row follows
                    // its cards.
                    adapter?.submitList(locationState.favoriteLocationCards)
                    (listAdapter?.adapters?.firstOrNull { it is LocationMessageAdapter }
                            as? LocationMessageAdapter)?.submitList(
                        emptyList()
                    )
                } else if (tabType == LocationTabType.NEARBY) {
                    // The state is decided from two flags; for example, if permission is denied
                    // and no nearby search has ever succeeded, the sharing message is shown, and
                    // if a search has succeeded but returned no cards, "no locations found" is
                    // shown.
                    val isLocationPermissionGranted =
                        viewModel.isLocationPermissionGranted.value
                    val shouldShowNoLocationsFound =
                        viewModel.nearbySearchSucceededOnce &&
                            locationState.nearbyLocationCards.isEmpty()
                    // If permission is granted but no search has succeeded yet, both flags are
                    // false, so the list is shown with whatever cards the state holds.
                    val shouldShowLocationSharingMessage =
                        !viewModel.nearbySearchSucceededOnce && !isLocationPermissionGranted
                    val shouldShowMessage = shouldShowNoLocationsFound ||
                        shouldShowLocationSharingMessage

                    // The message panel and the list are always set to opposite visibilities, so
                    // exactly one of them shows.
                    binding.includeMessageScrollContainer.visibility =
                        if (shouldShowMessage) View.VISIBLE else View.GONE
                    binding.locationListRecycler.visibility =
                        if (shouldShowMessage) View.GONE else View.VISIBLE
                    if (shouldShowNoLocationsFound) {
                        // There is no action to offer for an empty search result, so the button is
                        // hidden.
                        binding.includeMessage.messageButton.visibility = View.GONE
                        binding.includeMessage.messageIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_empty_nearby_secondary
                            )
                        )
                        binding.includeMessage.messageTitle.text =
                            getString(R.string.no_locations_found)
                        binding.includeMessage.messageDescription.text =
                            getString(R.string.no_locations_found_description)
                    } else if (shouldShowLocationSharingMessage) {
                        binding.includeMessage.messageButton.visibility = View.VISIBLE
                        binding.includeMessage.messageIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_enable_locations_secondary
                            )
                        )
                        binding.includeMessage.messageTitle.text =
                            getString(R.string.location_not_shared)
                        binding.includeMessage.messageDescription.text =
                            getString(R.string.location_not_shared_description)
                        // This text maps to the permission request in the click handler above.
                        binding.includeMessage.messageButton.text =
                            getString(R.string.turn_on_my_location)
                    } else {
                        // The cards go in first and a single "view more locations" row is added
                        // after them.
                        val adapter = listAdapter?.adapters?.firstOrNull {
                            it is LocationCardAdapter
                        } as? LocationCardAdapter
                        adapter?.submitList(locationState.nearbyLocationCards)
                        (listAdapter?.adapters?.firstOrNull { it is LocationMessageAdapter }
                                as? LocationMessageAdapter)?.submitList(listOf(R.string.view_more_locations))
                    }
                }
            }
            is LocationsUiState.Loading -> {
                // Nothing to do
            }
        }
    }

    private fun isUserSignedIn(): Boolean {
        // A null value, meaning sign-in status is not known yet, counts as signed out.
        return viewModel.isUserSignedIn.value == true
    }

    companion object {
        private const val LOCATION_TAB_TYPE = "locationTabType"

        /**
         * Use this factory rather than the constructor, because tabType is read from the arguments
         * it stores.
         */
        fun create(tabType: LocationTabType) =
            LocationTabFragment().apply {
                arguments = bundleOf(LOCATION_TAB_TYPE to tabType)
            }
    }
}
