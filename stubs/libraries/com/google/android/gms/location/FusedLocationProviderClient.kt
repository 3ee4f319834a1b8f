// Stand-in for play-services-location's client (see LocationServices.kt): the last and the current fix, from
// Android's LocationManager.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The newest fix an enabled provider holds, or null when none has one. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            locationManager.getProviders(true)
                .mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.elapsedRealtimeNanos }
        )

    /**
     * The fix of the provider the priority asks for (GPS first for high accuracy, else the network first), as the
     * device's providers hold it; fails when no provider is enabled or none has a fix.
     */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> {
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        val fix = (if (priority == Priority.PRIORITY_HIGH_ACCURACY) providers else providers.reversed())
            .filter { locationManager.isProviderEnabled(it) }
            .firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        return if (fix != null) Tasks.forResult(fix) else Tasks.forException(IllegalStateException("No location fix"))
    }
}
