package com.melvilor.analytics

/**
 * The screens analytics events name as their host, origin or destination; [name] is the value sent.
 */
enum class AnalyticsScreen {
    AvailableRewards,
    BadgeDetail,
    CardsAndPayment,
    Cart,
    CartRewards,
    CheckInbox,
    ClaimedRewardDetail,
    Deals,
    Gift,
    GiftCardAmountPreview,
    GiftCardPayment,
    Home,
    Locations,
    LoyaltyOnboarding,
    MenuCategoryDetail,
    MenuCategoryList,
    MyBadges,
    MyStatus,
    Order,
    Payment,
    PaymentOptions,
    ProductDetail,
    RedeemGiftConfirmation,
    RedeemSmilesSuccess,
    Rewards,
    RewardsHistory,
    RewardsStore,
    Scan,
    SignIn,
    UnclaimedRewardDetail,
    Welcome;

    companion object {
        /**
         * The screen of a bottom navigation tab, from the tab's label ("Home", "Scan", "Order",
         * "Gift", "Rewards"); a label that names no screen counts as Home.
         */
        fun fromBottomNavLabel(label: String): AnalyticsScreen =
            entries.firstOrNull { it.name.equals(label.trim(), ignoreCase = true) } ?: Home
    }
}
