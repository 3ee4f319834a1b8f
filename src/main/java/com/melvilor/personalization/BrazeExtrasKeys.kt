/*
 * Holds string keys for reading extras. Each constant's value is identical to its own name, so
 * renaming a constant without changing its value leaves the key unchanged.
 */
package com.melvilor.personalization

object BrazeExtrasKeys {
    const val rewardCampaignId: String = "rewardCampaignId"
    const val badgeText: String = "badgeText"
    const val rewardType: String = "rewardType"
    const val primaryButtonText: String = "primaryButtonText"
    const val secondaryButtonText: String = "secondaryButtonText"
    const val cardType: String = "cardType"
    const val universalCategoryId: String = "universalCategoryId"
    const val universalItemId: String = "universalItemId"
    const val forGuest: String = "forGuest"
    /**
     * These two omit the explicit String type, but they are still compile-time string constants.
     */
    const val customEventName = "customEventName"
    const val brazeCampaignId = "brazeCampaignId"
}
