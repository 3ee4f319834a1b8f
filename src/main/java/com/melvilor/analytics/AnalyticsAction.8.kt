package com.melvilor.analytics

import com.melvilor.analytics.mparticle.toMParticleEventData
import java.util.HashMap

sealed class AnalyticsAction {

    /**
     * Transaction and UserPreference are nested in AnalyticsAction but do not extend it, so a when
     * over AnalyticsAction never matches these events; match on Transaction or UserPreference
     * directly.
     */
    sealed class Transaction() {
        /**
         * Tapped the "Start Order" button
         */
        data class TappedStartOrder(
            val hostScreen: AnalyticsScreen
        ): AnalyticsAction.Transaction() {
            /**
             * Computed on every read and declared in the body, so it is left out of equals,
             * hashCode, toString and copy; only hostScreen decides equality.
             */
            val mParticleEventData: Pair<String, HashMap<String, Any>>
                get() = this.toMParticleEventData()
        }

        /**
         * The user selects a menu category
         */
        data class TappedMenuCategory(
            val hostScreen: AnalyticsScreen,
            val productCategoryId: String,
            val productCategory: String,
            val productCategoryPosition: Int,
            val hasLocationSelected: Boolean,
            val restaurantCode: String?,
            val locationAddress1: String?,
            val locationAddress2: String?
        ) : AnalyticsAction.Transaction()

        /**
         * Removed the given payment method
         */
        data class RemovePaymentMethod(
            val hostScreen: AnalyticsScreen,
            val paymentType: String
        ): AnalyticsAction.Transaction()

        /**
         * Added new payment method
         */
        data class AddedPaymentMethod(
            val hostScreen: AnalyticsScreen,
            val paymentType: String
        ): AnalyticsAction.Transaction()
    }

    /**
     * Sealed, so a when over UserPreference can be exhaustive without an else branch.
     */
    sealed class UserPreference() {

        /* Tapped create account button  */
        data class CreateAccountButton(
            val hostScreen: AnalyticsScreen,
            val componentText: String
        ): AnalyticsAction.UserPreference()

        /* Tapped profile button */
        data class ProfileButton(
            val hostScreen: AnalyticsScreen,
            val componentText: String
        ): AnalyticsAction.UserPreference()

        /* Tapped verify account button */
        data class VerifyAccount(
            val hostScreen: AnalyticsScreen
        ): AnalyticsAction.UserPreference()

        /* Successfully signed in user */
        data class SignedIn(
            val hostScreen: AnalyticsScreen,
            val signInMethod: AnalyticsSignInMethod
        ): AnalyticsAction.UserPreference()
    }

}
