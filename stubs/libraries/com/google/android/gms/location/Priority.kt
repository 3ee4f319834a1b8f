// Stand-in for play-services-location's request priorities (see LocationServices.kt).
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    const val PRIORITY_LOW_POWER = 104
}
