package com.melvilor.analytics

import com.melvilor.analytics.mparticle.toMParticleEventData
import com.melvilor.models.AppTheme
import com.melvilor.network.models.RewardType
import java.util.HashMap

/**
 * Sealed hierarchy of events tracked through analytics.
 *
 * Each subclass carries its own event-specific data as typed parameters.
 */
sealed class AnalyticsAction {
    /**
     * User interactions that result in moving to a different screen.
     */
    sealed class Navigation : AnalyticsAction() {
        /**
         * cardZeroBasedIndex counts from 0, so the first card reports 0. Unlike TappedScanInStore,
         * promoId and rewardType are required here.
         */
        data class TappedRewardCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?,
            val rewardType: RewardType,
        ) : Navigation()

        /**
         * @param hostScreen The screen on which scan in store was tapped.
         * @param rewardType The reward type, or null if not known.
         * @param promoId The promotion id, or null if there is none.
         */
        data class TappedScanInStore(
            val hostScreen: AnalyticsScreen,
            val rewardType: RewardType?,
            val promoId: String?,
        ) : Navigation()
    }

    /**
     * Non-navigation actions the user initiates, such as UI configuration preferences.
     */
    sealed class Other : AnalyticsAction() {
        /**
         * @param appTheme The theme the user applied.
         */
        data class AppliedTheme(
            val appTheme: AppTheme,
        ) : Other()
    }

    /**
     * Screen view events for registered screens.
     */
    sealed class ScreenView : AnalyticsAction() {
        /**
         * Fixed per subclass, so every instance of one screen view reports the same screen
         * whatever its data.
         */
        abstract val screen: AnalyticsScreen
        /**
         * Each subclass declares this with get(), so it is rebuilt from toMParticleEventData on
         * every read and never stored.
         */
        abstract val mParticleEventData: Pair<String, HashMap<String, String>>

        /**
         * A data object is a single shared instance whose equality and toString depend only on its
         * type.
         */
        data object AvailableRewards : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.AvailableRewards
            override val mParticleEventData get() = toMParticleEventData()
        }

        data class BadgeDetail(
            val name: String,
            val isLocked: Boolean,
        ) : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.BadgeDetail
            override val mParticleEventData get() = toMParticleEventData()
        }

        data object Cart : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.Cart
            override val mParticleEventData get() = toMParticleEventData()
        }

        /**
         * navigatedFrom is the screen the user came from; screen is always ClaimedRewardDetail.
         */
        data class ClaimedRewardDetail(
            val rewardType: RewardType,
            val smilesQuantity: Int?,
            val rewardName: String,
            val navigatedFrom: AnalyticsScreen,
        ) : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.ClaimedRewardDetail
            override val mParticleEventData get() = toMParticleEventData()
        }

        data object Deals : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.Deals
            override val mParticleEventData get() = toMParticleEventData()
        }
    }
}
