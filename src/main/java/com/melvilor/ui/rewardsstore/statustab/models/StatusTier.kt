/*
 * Lists the status tiers, each paired with an active and an inactive drawable resource id.
 */
package com.melvilor.ui.rewardsstore.statustab.models

import com.melvilor.R

enum class StatusTier(val activeImageResId: Int, val inactiveImageResId: Int) {
    SCOOTER_DOODLE(R.drawable.tier_scooter_doodle_active, R.drawable.tier_scooter_doodle_inactive),
    CARAMELICIOUS(R.drawable.tier_caramelicious_active, R.drawable.tier_caramelicious_inactive)
}
