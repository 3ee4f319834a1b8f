/*
 * Resolves the device's coordinates, returning null when location services are off. It first
 * reuses the fused provider's cached last fix if it is younger than ten minutes. Otherwise it asks
 * for a fresh fix, trying balanced, high-accuracy and low-power priorities in that order until one
 * succeeds. A counting idling resource is incremented before the lookup and decremented after it.
 */
package com.melvilor.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.melvilor.ScootersCountingIdlingResource
import com.melvilor.models.LatLong
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class CurrentLocationRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val scootersCountingIdlingResource: ScootersCountingIdlingResource
) :
    CurrentLocationRepository {
    companion object {
        /**
         * Compared against elapsed-realtime nanoseconds, a boot-relative clock that wall-clock
         * changes do not shift.
         */
        private val MAX_LAST_LOCATION_AGE_NANOS = Duration.ofMinutes(10).toNanos()
        /**
         * Tried first to last, so this order sets which accuracy is attempted first.
         */
        private val LOCATION_REQUEST_PRIORITIES = listOf(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            Priority.PRIORITY_HIGH_ACCURACY,
            Priority.PRIORITY_LOW_POWER
        )
    }

    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override fun isLocationServiceEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    override suspend fun getCurrentLocation(): LatLong? {
        if (!isLocationServiceEnabled()) {
            return null
        }

        // Both helpers catch their own exceptions, so the decrement in also runs whether a
        // location or null comes back.
        scootersCountingIdlingResource.increment()
        return (getStoredLastLocation() ?: getFreshLocation())
            .also { scootersCountingIdlingResource.decrement() }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getStoredLastLocation(): LatLong? {
        return try {
            // A null cached location makes !! throw, which the catch turns into null, so
            // getCurrentLocation falls through to a fresh request.
            fusedLocationProviderClient.lastLocation.await()!!
                .takeIf { isLastLocationValid(it) }
                ?.also { Timber.i("Using last known location found (<10 min ago)") }
                ?.let { LatLong(it.latitude, it.longitude) }
        } catch (e: Exception) {
            Timber.e("getStoredLastLocation: ${e.message}")
            null
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getFreshLocation(): LatLong? {
        LOCATION_REQUEST_PRIORITIES.forEach { priority ->
            try {
                val currentLocation =
                    fusedLocationProviderClient.getCurrentLocation(priority, CancellationTokenSource().token).await().also {
                        Timber.i("Acquired fresh location")
                    }

                return LatLong(currentLocation.latitude, currentLocation.longitude)
            } catch (e: Exception) {
                Timber.e("getFreshLocation: ${e.message}")
            }
        }

        return null
    }

    private fun isLastLocationValid(lastLocation: Location): Boolean {
        // For example, a fix taken 9 minutes of elapsed time ago is reused, while one taken 11
        // minutes ago is rejected.
        return SystemClock.elapsedRealtimeNanos() - lastLocation.elapsedRealtimeNanos <
            MAX_LAST_LOCATION_AGE_NANOS
    }
}
