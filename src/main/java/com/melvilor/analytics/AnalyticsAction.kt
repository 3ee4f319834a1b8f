/*
 * Models each tracked user event as an immutable value, grouped into sealed families: commerce,
 * identity, location, navigation, other, screen views, transactions and user preferences. Callers
 * build one of these values where the event happens and hand it to code that matches on its family
 * with a when expression. Only Navigation, Other and ScreenView extend AnalyticsAction. The other
 * families are separate roots, so each is matched on its own type. Screen views carry their
 * AnalyticsScreen and build their mParticle event name and attributes on every read through the
 * imported toMParticleEventData extension, so nothing is cached and each read reflects the current
 * field values.
 */
package com.melvilor.analytics

import com.melvilor.analytics.mparticle.toMParticleEventData
import com.melvilor.models.AppTheme
import com.melvilor.network.models.Gender
import com.melvilor.network.models.RestaurantAmenity
import com.melvilor.network.models.RewardType
import com.melvilor.network.models.ScanPreference
import com.melvilor.ui.common.models.SelectionAmount
import com.melvilor.ui.home.models.Daypart
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.HashMap

/**
 * Sealed hierarchy of events tracked through analytics.
 *
 * Each subclass carries its own event-specific data as typed parameters.
 *
 * Sealed, so a when on an AnalyticsAction must handle every subtype, and a new one is flagged at
 * compile time wherever actions are matched.
 */
sealed class AnalyticsAction {

    /**
     * Sealed, so a when expression over Commerce must handle all five events below; adding a new
     * one breaks such checks at compile time.
     */
    sealed class Commerce {

        /**
         * Sent when a product's detail is shown; it carries only the screen and product, while the
         * cart events below also record size, modifications and location.
         */
        data class ViewProductDetail(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct
        ): Commerce()

        /**
         * Size, modifications and restaurant code are nullable but locationName is required, so a
         * caller must always supply a location name even when no restaurant code is known.
         */
        data class AddToCart(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct,
            val productSize: String?,
            val modificationsApplied: String?,
            val restaurantCode: String?,
            val locationName: String
        ): Commerce()

        /**
         * Tip and subtotal are separate Float values and tipType carries the SelectionAmount the
         * tip was picked with; products here are CheckoutProduct values, not the CartProduct used
         * by the single-item events.
         */
        data class Checkout(
            val hostScreen: AnalyticsScreen,
            val listOfProducts: List<CheckoutProduct>,
            val restaurantCode: String?,
            val locationName: String,
            val tip: Float,
            val tipType: SelectionAmount,
            val subtotal: Float
        ): Commerce()

        /**
         * Has the same fields as AddToCart with the same nullability, so both events can be built
         * from the same cart line data.
         */
        data class RemoveFromCart(
            val hostScreen: AnalyticsScreen,
            val product: CartProduct,
            val productSize: String?,
            val modificationsApplied: String?,
            val restaurantCode: String?,
            val locationName: String
        ): Commerce()

        /**
         * A gift card paid for; the amount is already in dollars and the date and time identify
         * the purchase.
         */
        data class GiftCardPurchase(
            val screen: AnalyticsScreen,
            val dateTime: OffsetDateTime,
            val amountInDollars: Float
        ): Commerce()
    }

    /*
     * User-attribute and identifier updates that describe who the user is.
     */
    sealed class Identity {

        /**
         * Full attribute set for a known user: scid, names, opt-ins, registration time and theme
         * are required, while gender, birthday and phone may be null.
         */
        data class CoreUserAttributes(
            val scid: String,
            val firstName: String,
            val lastName: String,
            val gender: Gender?,
            val birthday: LocalDate?,
            val emailOptIn: Boolean,
            val smsOptIn: Boolean,
            val registrationDate: OffsetDateTime,
            val phoneNumber: String?,
            val currentTheme: AppTheme,
        ) : Identity()

        /**
         * Carries one flag so the signed-in state can be reported on its own, without resending
         * CoreUserAttributes.
         */
        data class SignedInUserAttribute(val isSignedIn: Boolean) : Identity()

        /**
         * Like SignedInUserAttribute, a single flag that can be sent by itself, apart from the
         * full attribute set.
         */
        data class PaymentSavedUserAttribute(val hasSavedPayment: Boolean) : Identity()

        /**
         * The Smiles the user holds toward the next reward, read from the loyalty response.
         */
        data class LoyaltyBalanceUserAttribute(val smilesBalance: Int) : Identity()

        /**
         * mobilePhone is non-null here while CoreUserAttributes and Identifiers allow a null
         * phone, so callers must have a phone value before building this event.
         */
        data class UpdatePersonalInfo(
            val firstName: String,
            val lastName: String,
            val gender: Gender?,
            val birthday: LocalDate?,
            val mobilePhone: String,
        ) : Identity()

        /**
         * email, scid and levelUpId are required; only phone may be null.
         */
        data class Identifiers(
            val email: String,
            val scid: String,
            val levelUpId: String,
            val phone: String?,
        ) : Identity()

        /**
         * Singleton with no data; as a data object its toString is Logout and every reference is
         * the same instance.
         */
        data object Logout : Identity()
    }

    // Location events: a location was selected, searched for or called.
    sealed class Location {

        /**
         * Nearly every location detail is nullable so a selection can be reported with partial
         * data; only the screen, locationSelectionMethod and isFavorite must be given.
         */
        data class SelectedLocation(
            val hostScreen: AnalyticsScreen,
            val restaurantCode: String?,
            val locationName: String?,
            val locationAddress1: String?,
            val locationAddress2: String?,
            val locationCity: String?,
            val locationState: String?,
            val locationAmenities: List<RestaurantAmenity>?,
            val locationDistance: Double?,
            val locationAscendingDistanceIndex: Int?,
            val locationSelectionMethod: String,
            val isFavorite: Boolean,
        ) : Location()

        /**
         * numberOfResults may be zero; nearestLocationDistance and searchTerm are nullable, so a
         * search with no results or no typed term can still be reported.
         */
        data class SearchedLocation(
            val hostScreen: AnalyticsScreen,
            val numberOfResults: Int,
            val searchMethod: String,
            val nearestLocationDistance: Double?,
            val searchTerm: String?,
        ) : Location()

        /**
         * Same location fields as SelectedLocation, minus the distance index and selection method.
         */
        data class CalledLocation(
            val hostScreen: AnalyticsScreen,
            val restaurantCode: String?,
            val locationName: String?,
            val locationAddress1: String?,
            val locationAddress2: String?,
            val locationCity: String?,
            val locationState: String?,
            val locationAmenities: List<RestaurantAmenity>?,
            val locationDistance: Double?,
            val isFavorite: Boolean,
        ) : Location()
    }

    // Navigation events; each nested subclass carries the data for one event.
    /**
     * User interactions that result in moving to a different screen.
     *
     * Sealed, so a when over Navigation must handle every subclass or have an else branch.
     */
    sealed class Navigation : AnalyticsAction() {
        /**
         * The amount is named giftCardAmount here but giftAmount in EnteredPhysicalGiftCard, so
         * code reading both must use each name.
         */
        data class AddedPhysicalGiftCard(
            val hostScreen: AnalyticsScreen,
            val giftCardAmount: Float
        ) : Navigation()

        /**
         * Records both the screen being left and the destination, plus the visible label of the
         * tapped item.
         */
        data class BottomNav(
            val hostScreen: AnalyticsScreen,
            val destinationScreen: AnalyticsScreen,
            val componentText: String
        ) : Navigation()

        /**
         * emailAppPackageName holds the Android package name of the email app the user picked.
         */
        data class ChoseEmailApp(
            val hostScreen: AnalyticsScreen,
            val emailAppPackageName: String
        ) : Navigation()

        data class EnteredPhysicalGiftCard(
            val hostScreen: AnalyticsScreen,
            val giftAmount: Float
        ) : Navigation()

        /**
         * cardZeroBasedIndex counts from 0, so the third card in a list is reported as 2;
         * productPrice is a String, so the price is passed as text rather than a number.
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

        /**
         * Has no host screen; pageTitle and pageNumber identify the onboarding page the user
         * skipped from.
         */
        data class SkippedOnboarding(
            val pageTitle: String,
            val pageNumber: Int
        ) : Navigation()

        data class TappedContinueToPayment(
            val hostScreen: AnalyticsScreen,
            val componentText: String
        ) : Navigation()

        /**
         * TappedProductCard, TappedIamTriggerCard and TappedMenuCategoryCard have the same six
         * fields; being separate types lets a when tell the card kinds apart. Of the promo fields
         * only promoId is required.
         */
        data class TappedProductCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        /**
         * Same fields as TappedProductCard, for a different kind of card.
         */
        data class TappedIamTriggerCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        /**
         * Same fields as TappedProductCard, for a menu category card.
         */
        data class TappedMenuCategoryCard(
            val hostScreen: AnalyticsScreen,
            val cardZeroBasedIndex: Int,
            val promoId: String,
            val promoTitle: String?,
            val promoBadgeText: String?,
            val componentText: String?
        ) : Navigation()

        /**
         * rewardType and promoId are both nullable, as in TappedScanInStore, so an order started
         * without a reward or promotion can still be reported.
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

        /**
         * Same card fields as TappedProductCard plus a required rewardType, which
         * TappedMobileOrder and TappedScanInStore allow to be null.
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
         * Declared in the class body rather than the constructor, so overrides are not part of the
         * data class equals, hashCode or toString.
         */
        abstract val screen: AnalyticsScreen
        /**
         * Event name paired with nullable string attributes; every subclass overrides it with a
         * getter, so toMParticleEventData rebuilds the pair on each read and it is never stored.
         */
        abstract val mParticleEventData: Pair<String, Map<String, String?>>

        /**
         * Objects serve screens with no per-view data; the getters then return the same screen
         * every time.
         */
        data object AvailableRewards : ScreenView() {
            override val screen: AnalyticsScreen get() = AnalyticsScreen.AvailableRewards
            // Calls the toMParticleEventData extension on this receiver. The override's inferred
            // type must be a subtype of Pair<String, Map<String, String?>> for this to compile.
            override val mParticleEventData get() = toMParticleEventData()
        }

        /**
         * name and isLocked are constructor properties, so they take part in equals, while screen
         * and mParticleEventData do not.
         */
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
         * smilesQuantity may be null here, while UnclaimedRewardDetail requires it; navigatedFrom
         * is the screen that led to this view.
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

        // region Home

        data class Home(
            val dayPart: Daypart,
            val restaurantCode: String?,
            val locationAddress: String?
        ) : ScreenView() {

            /**
             * Reported with its Daypart and an optional restaurant; restaurantCode and
             * locationAddress may be null.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.Home
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Scan

        data class Scan(
            val scanPreference: ScanPreference?,
            val userHasCreditCardLinked: Boolean?,
            val userHasValidPaymentMethod: Boolean?
        ) : ScreenView() {

            /**
             * All three fields are nullable, so a scan view can be reported with any of them
             * unknown.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.Scan
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Loyalty Onboarding

        data class LoyaltyOnboarding(
            val navigatedFrom: AnalyticsScreen,
            val pageIndex: Int
        ) : ScreenView() {

            /**
             * pageIndex locates the onboarding page shown, and navigatedFrom is the screen that
             * opened onboarding.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.LoyaltyOnboarding
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Rewards

        /**
         * Both counts are null for a guest, who has no rewards or smiles.
         */
        data class Rewards(
            val currentRewards: Int?,
            val currentSmiles: Int?
        ) : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.Rewards
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Rewards Store

        data object RewardsStore : ScreenView() {

            /**
             * Like the other objects, RewardsStore has no fields, so every reference is the same
             * instance.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.RewardsStore
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Rewards History

        data object RewardsHistory : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.RewardsHistory
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region My Status

        data object MyStatus : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.MyStatus
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region My Badges

        data object MyBadges : ScreenView() {

            override val screen: AnalyticsScreen get() = AnalyticsScreen.MyBadges
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion
        // region Unclaimed Reward Detail

        data class UnclaimedRewardDetail(
            val rewardName: String,
            val smilesQuantity: Int,
            val navigatedFrom: AnalyticsScreen
        ) : ScreenView() {

            /**
             * smilesQuantity is non-null here, unlike in ClaimedRewardDetail.
             */
            override val screen: AnalyticsScreen get() = AnalyticsScreen.UnclaimedRewardDetail
            override val mParticleEventData get() = toMParticleEventData()
        }

        // endregion

    }

    /**
     * Not a subtype of AnalyticsAction; its members extend AnalyticsAction.Transaction only, so
     * they are matched on Transaction.
     */
    sealed class Transaction() {
        /**
         * Tapped the "Start Order" button
         */
        data class TappedStartOrder(
            val hostScreen: AnalyticsScreen
        ): AnalyticsAction.Transaction() {
            /**
             * Of the transactions, only this one exposes event data. Its map is a HashMap of
             * non-null Any values rather than the nullable String map of screen views, and it is
             * rebuilt on every read.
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
     * A separate root like Transaction. CreateAccountButton and ProfileButton carry the tapped
     * label, VerifyAccount only the screen, and SignedIn the AnalyticsSignInMethod used.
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
