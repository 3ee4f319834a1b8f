/*
 * Suspend wrappers that give each observer of the locations screen a numbered name. Each one
 * forwards to a single collector and suspends for as long as that collector runs. Some call a
 * collect function directly; others build a collection object and invoke it with ().
 */
package com.melvilor.ui.locations

import com.melvilor.databinding.FragmentLocationsBinding

// The observers that collectLocationsFlows launches, one per LocationsViewModel flow the screen shows.

internal suspend fun observeLocationsFlow1(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  collectLocationsUiState(fragment, binding)

/**
 * The trailing () calls the new object's invoke operator. Without it, only the object would be
 * created and nothing would be collected.
 */
internal suspend fun observeLocationsFlow2(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  ActiveBottomSheetTypeCollection(fragment, binding)()

/**
 * Takes only the fragment, like observeLocationsFlow10, because its collector is not passed the
 * binding.
 */
internal suspend fun observeLocationsFlow3(fragment: LocationsFragment) = collectMapMarkers(fragment)

internal suspend fun observeLocationsFlow4(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  ActiveSheetExpansionCollection(fragment, binding)()

internal suspend fun observeLocationsFlow5(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  ActiveTabCollection(fragment, binding)()

/**
 * Calls the collector function directly, with no object to construct.
 */
internal suspend fun observeLocationsFlow6(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  collectClickedLocation(fragment, binding)

internal suspend fun observeLocationsFlow7(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  LocationPermissionGrantedCollection(fragment, binding)()

internal suspend fun observeLocationsFlow8(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  UserSignedInCollection(fragment, binding)()

internal suspend fun observeLocationsFlow9(fragment: LocationsFragment, binding: FragmentLocationsBinding) =
  collectSearchButtonVisibility(fragment, binding)

internal suspend fun observeLocationsFlow10(fragment: LocationsFragment) = collectLocationSaved(fragment)
