package com.melvilor.analytics

import com.melvilor.analytics.mparticle.toMParticleEventData
import com.melvilor.network.models.ScanPreference
import com.melvilor.ui.home.models.Daypart

/**
 * Sealed, so a when on an AnalyticsAction must handle every subtype, and a new one is flagged at
 * compile time wherever actions are matched.
 */
sealed class AnalyticsAction {

    sealed class ScreenView : AnalyticsAction() {

        // region Home

        data class Home(
            val dayPart: Daypart,
            val restaurantCode: String?,
            val locationAddress: String?
        ) : ScreenView() {

            /**
             * Declared in the body, so screen is left out of the generated equals, hashCode and
             * toString; two Home views compare only by constructor values.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.Home
            /**
             * Extensions resolve on the static receiver type, here Home, so each subtype repeats
             * this override instead of inheriting one.
             */
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region Scan

        data class Scan(
            val scanPreference: ScanPreference?,
            val userHasCreditCardLinked: Boolean?,
            val userHasValidPaymentMethod: Boolean?
        ) : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.Scan
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region Loyalty Onboarding

        data class LoyaltyOnboarding(
            val navigatedFrom: AnalyticsScreen,
            val pageIndex: Int
        ) : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.LoyaltyOnboarding
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region Rewards Store

        data object RewardsStore : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.RewardsStore
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region Rewards History

        data object RewardsHistory : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.RewardsHistory
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region My Status

        data object MyStatus : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.MyStatus
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region My Badges

        data object MyBadges : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.MyBadges
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
        // region Unclaimed Reward Detail

        data class UnclaimedRewardDetail(
            val rewardName: String,
            val smilesQuantity: Int,
            val navigatedFrom: AnalyticsScreen
        ) : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.UnclaimedRewardDetail
            override fun getMParticleEventData() = toMParticleEventData()
        }

        // endregion
    }
}
