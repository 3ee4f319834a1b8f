package com.melvilor.analytics

import com.melvilor.network.models.RewardType

// Nested Navigation actions, each describing a tap on a screen element.
sealed class AnalyticsAction {

    /**
     * Sealed, so a when over Navigation must handle every subclass or have an else branch.
     */
    sealed class Navigation : AnalyticsAction() {
        /**
         * cardZeroBasedIndex counts from 0: the first card is reported as 0.
         */
        data class TappedProductCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        data class TappedIamTriggerCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        data class TappedMenuCategoryCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        /**
         * Unlike the card actions, promoId may be null, so an order tap can carry no promotion or
         * reward type.
         */
        data class TappedMobileOrder(
            val hostScreen: AnalyticsScreen,
            val rewardType: RewardType?,
            val promoId: String?
        ) : Navigation()

        data class TappedOpenEmailApp(
            val hostScreen: AnalyticsScreen
        ) : Navigation()

        data class TappedHavingTrouble(
            val hostScreen: AnalyticsScreen
        ) : Navigation()
    }

}
