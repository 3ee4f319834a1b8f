package com.melvilor.ui.locations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An enum to represent the tabs on the locations screen.
 */
@Parcelize
enum class LocationTabType(val tabIndex: Int) : Parcelable {
    /**
     * Each tabIndex equals its entry's ordinal, so reordering entries breaks that match.
     */
    FAVORITES(0),
    NEARBY(1);
}
