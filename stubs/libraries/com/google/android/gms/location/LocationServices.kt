// Stand-in for Google Play services' fused location provider (com.google.android.gms:play-services-location):
// the served client asks the device's Play Services app, which this host lacks. This one gives the fixes of
// Android's own LocationManager, the device's location providers.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext)
}
