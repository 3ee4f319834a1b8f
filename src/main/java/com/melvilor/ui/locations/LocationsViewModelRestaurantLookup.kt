/*
 * Loads nearby restaurant cards for a known user location, then resumes the waiting continuation;
 * with no location it clears the nearby cards and resumes at once.
 */
package com.melvilor.ui.locations

import com.melvilor.models.LatLong
import com.melvilor.utils.resumeWithNoCancellationHandling
import kotlinx.coroutines.CancellableContinuation

class LocationsViewModelRestaurantLookup(
    private val latestUserLocation: LatLong?,
    private val viewModel: LocationsViewModel,
    private val cancellableContinuation: CancellableContinuation<Unit>
) {
    suspend fun invokeSuspend() {
        val currentLocation = latestUserLocation
        if (currentLocation != null) {
            viewModel.getNearbyRestaurants(currentLocation) {
                // Fall back to the nearby tab when there are no favorites to show
                if (viewModel._favoriteLocationCards.value.isNullOrEmpty()) {
                    viewModel._activeTab.value = LocationTabType.NEARBY
                }
                // Resume only after the callback has run, so the caller waits for the nearby
                // results.
                cancellableContinuation.resumeWithNoCancellationHandling(Unit)
            }
        } else if (viewModel._isLocationPermissionGranted.value) {
            viewModel._nearbyLocationCards.value = emptyList()
            cancellableContinuation.resumeWithNoCancellationHandling(Unit)
        } else {
            viewModel._nearbyLocationCards.value = emptyList()
            cancellableContinuation.resumeWithNoCancellationHandling(Unit)
        }
    }
}
