/*
 * Sample tier lists for two progress states, each ordered lowest tier first.
 */
package com.melvilor.ui.rewardsstore.statustab.models.mocks

import com.melvilor.ui.rewardsstore.statustab.models.StatusTier
import com.melvilor.ui.rewardsstore.statustab.models.StatusTierListItem

private val scooterDoodleBenefits = listOf(
    "Surprise rewards",
    "Free drink on your birthday (up to \$6) after you've visited at least 1 time",
    "Access to double smiles days"
)

/**
 * The higher tier keeps every lower-tier benefit and appends one more, giving four lines against
 * three.
 */
private val carameliciousBenefits = scooterDoodleBenefits + listOf(
    "Caramelicious Status exclusive rewards"
)

/**
 * At 261 of 500 smiles, the first tier is current and the second is shown as upcoming.
 */
val statusTierListItemsScooterDoodleTierMock = listOf(
    StatusTierListItem.CurrentTier(tier = StatusTier.SCOOTER_DOODLE, tierName = "Scooter Doodle®", smilesEarned = 261, smilesEarnedMax = 500, benefits = scooterDoodleBenefits),
    StatusTierListItem.FutureTier(tier = StatusTier.CARAMELICIOUS, tierName = "Caramelicious®", tierNameSubText = "Earn 500 Smiles to unlock Caramelicious Tier!", benefits = carameliciousBenefits)
)

/**
 * Reaching 500 of 500 makes the second tier current and moves the first into the past.
 */
val statusTierListItemsCarameliciousTierMock = listOf(
    StatusTierListItem.PastTier(tier = StatusTier.SCOOTER_DOODLE, tierName = "Scooter Doodle®", benefits = scooterDoodleBenefits),
    StatusTierListItem.CurrentTier(tier = StatusTier.CARAMELICIOUS, tierName = "Caramelicious®", smilesEarned = 500, smilesEarnedMax = 500, benefits = carameliciousBenefits)
)
