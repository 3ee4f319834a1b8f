/*
 * Parcelable UI model for one loyalty tier. Its display flags come from whether the name contains
 * "Scooter Doodle" and whether the tier is current.
 */
package com.melvilor.ui.rewardsoriginal.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OriginalLoyaltyTierUiModel(
    val isCurrentTier: Boolean,
    val benefits: String,
    val name: String,
    val requiredSpendPoints: Int,
    val nextTierName: String? = null
) : Parcelable {
    val isScooterDoodleTier: Boolean
        get() = name.contains("Scooter Doodle")

    /**
     * True for every other tier. A Scooter Doodle tier shows the icon only when current, and it
     * never shows the locked label.
     */
    val showTierBadgeActiveStatusIcon: Boolean
        get() = !isScooterDoodleTier || isCurrentTier

    val showLockedStatusLabel: Boolean
        get() = !isScooterDoodleTier && !isCurrentTier
}
