package com.melvilor.analytics

/**
 * Sealed, so every exhaustive when over these actions must gain a branch whenever a subclass is
 * added.
 */
sealed class AnalyticsAction {

    // Navigation events; each nested subclass carries the data for one event.
    sealed class Navigation {

        /**
         * As a data class this compares by value, so two events with the same screen and amount
         * are equal.
         */
        data class AddedPhysicalGiftCard(
            val hostScreen: AnalyticsScreen,
            val giftCardAmount: Float
        ) : Navigation()

        data class BottomNav(
            val hostScreen: AnalyticsScreen,
            val destinationScreen: AnalyticsScreen,
            val componentText: String
        ) : Navigation()

        data class ChoseEmailApp(
            val hostScreen: AnalyticsScreen,
            val emailAppPackageName: String
        ) : Navigation()

        data class EnteredPhysicalGiftCard(
            val hostScreen: AnalyticsScreen,
            val giftAmount: Float
        ) : Navigation()

        /**
         * Counts from zero, so the third card is reported as 2; the price travels as a String, not
         * a number.
         */
        data class MenuItemCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val componentText: String,
            val productName: String,
            val productId: String,
            val productCategory: String,
            val productCategoryId: String,
            val productPrice: String,
            val hasLocationSelected: Boolean
        ) : Navigation()

        data class SkippedOnboarding(
            val pageTitle: String,
            val pageNumber: Int
        ) : Navigation()

        data class TappedContinueToPayment(
            val hostScreen: AnalyticsScreen,
            val componentText: String
        ) : Navigation()
    }

}
