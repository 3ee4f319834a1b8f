/*
 * Turns each screen-view analytics action into a pair made of an mParticle event name and a hash
 * map of attribute values. Every function is a standalone extension with no shared state, and the
 * caller picks the one that matches the action's subtype. Most maps carry the screen name under
 * "screen_name", read from screen or from navigatedFrom depending on the action. Nullable values
 * are kept as null entries instead of being left out of the map.
 */
package com.melvilor.analytics.mparticle

import com.melvilor.analytics.AnalyticsAction
import com.melvilor.analytics.toAnalyticsFormat
import com.melvilor.analytics.toUserAttributeFormat
import com.melvilor.network.models.ScanPreference

internal fun AnalyticsAction.ScreenView.AvailableRewards.toMParticleEventData() =
    "Available Rewards" to hashMapOf(
        "screen_name" to screen.name,
    )

internal fun AnalyticsAction.ScreenView.Cart.toMParticleEventData() =
    "Cart" to hashMapOf(
        "screen_name" to screen.name,
    )

/**
 * The reward name is lowercased before it is sent. Because of the safe call, a null smilesQuantity
 * stays a null entry rather than becoming the text "null".
 */
internal fun AnalyticsAction.ScreenView.ClaimedRewardDetail.toMParticleEventData() =
    "Claimed Reward Detail" to hashMapOf(
        "reward_name" to rewardName.lowercase(),
        "smiles_quantity" to smilesQuantity?.toString(),
        "reward_type" to rewardType.toAnalyticsFormat(),
        "screen_name" to navigatedFrom.name,
    )

internal fun AnalyticsAction.ScreenView.Deals.toMParticleEventData() =
    "Deals" to hashMapOf(
        "screen_name" to screen.name,
    )

internal fun AnalyticsAction.ScreenView.Home.toMParticleEventData() =
    "Home" to hashMapOf(
        "location_id" to restaurantCode,
        "location_address" to locationAddress,
        "daypart" to dayPart.toString(),
        "screen_name" to screen.name,
    )

/**
 * onboarding_step is pageIndex plus one, so a pageIndex of 0 is reported as "1".
 */
internal fun AnalyticsAction.ScreenView.LoyaltyOnboarding.toMParticleEventData() =
    "Loyalty Onboarding" to hashMapOf(
        "onboarding_step" to pageIndex.plus(1).toString(),
        "screen_name" to navigatedFrom.name,
    )

internal fun AnalyticsAction.ScreenView.MyBadges.toMParticleEventData() =
    "My Badges" to hashMapOf(
        "screen_name" to screen.name,
    )

internal fun AnalyticsAction.ScreenView.MyStatus.toMParticleEventData() =
    "My Status" to hashMapOf(
        "screen_name" to screen.name,
    )

/**
 * current_rewards and current_smiles are null for a guest.
 */
internal fun AnalyticsAction.ScreenView.Rewards.toMParticleEventData() =
    "Rewards" to hashMapOf(
        "current_rewards" to currentRewards?.toString(),
        "current_smiles" to currentSmiles?.toString(),
        "screen_name" to screen.name,
    )

internal fun AnalyticsAction.ScreenView.RewardsHistory.toMParticleEventData() =
    "Rewards History" to hashMapOf(
        "screen_name" to screen.name,
    )

internal fun AnalyticsAction.ScreenView.RewardsStore.toMParticleEventData() =
    "Rewards Store" to hashMapOf(
        "screen_name" to screen.name,
    )

/**
 * Chooses scan_state by checking for a linked credit card before checking for a valid payment
 * method, so a SCAN_AND_PAY user with both gets the credit-card label. The == true checks treat a
 * null flag as false: for example, SCAN_AND_PAY with a null card flag and a true payment flag
 * gives "scan and pay - gift card linked". Any preference that is neither SCAN_AND_PAY nor
 * SCAN_ONLY, null included, falls through to "scan guest".
 */
internal fun AnalyticsAction.ScreenView.Scan.toMParticleEventData(): Pair<String, HashMap<String, String?>> {
    val scanExtra =
        if (scanPreference == ScanPreference.SCAN_AND_PAY && userHasCreditCardLinked == true) {
            ScanPreference.SCAN_AND_PAY.toUserAttributeFormat()
        } else if (scanPreference == ScanPreference.SCAN_AND_PAY && userHasValidPaymentMethod == true) {
            "scan and pay - gift card linked"
        } else if (scanPreference == ScanPreference.SCAN_AND_PAY) {
            "scan and pay - no card linked"
        } else if (scanPreference == ScanPreference.SCAN_ONLY) {
            ScanPreference.SCAN_ONLY.toUserAttributeFormat()
        } else {
            "scan guest"
        }

    // scan_preference is null when no preference is set, while scan_state always has a value.
    return "Scan" to hashMapOf(
        "scan_preference" to scanPreference?.value,
        "scan_state" to scanExtra,
        "screen_name" to screen.name,
    )
}

internal fun AnalyticsAction.ScreenView.UnclaimedRewardDetail.toMParticleEventData() =
    "Unclaimed Reward Detail" to hashMapOf(
        "reward_name" to rewardName.lowercase(),
        "smiles_quantity" to smilesQuantity.toString(),
        "screen_name" to navigatedFrom.name,
    )

/**
 * Unlike the others, this event carries no screen_name.
 */
internal fun AnalyticsAction.ScreenView.BadgeDetail.toMParticleEventData() =
    "Badge Detail" to hashMapOf(
        "badge_name" to name,
        "badge_status" to if (isLocked) "locked" else "unlocked",
    )
