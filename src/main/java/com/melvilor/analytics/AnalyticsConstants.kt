/*
 * Holds string names and values for analytics reporting, plus two Long intervals, as compile-time
 * constants grouped by blank lines. Because each is a const val, Kotlin copies the literal into
 * every use site, so an edited value only takes effect in code compiled against the new one.
 * AnalyticsExtras reads NONE, CUSTOM, SCAN_ONLY and SCAN_AND_PAY from here when it turns app types
 * into report values.
 */
package com.melvilor.analytics

import com.melvilor.KoverIgnore

/**
 * Stateless object of constants only; members are reached as AnalyticsConstants.NAME or by static
 * import, as AnalyticsExtras does.
 */
@KoverIgnore(reason = "Static values")
object AnalyticsConstants {
    /**
     * Title Case names with spaces, sorted alphabetically by constant name.
     */
    const val BADGE_DETAIL = "Badge Detail"
    const val CART = "Cart"
    const val CLAIMED_REWARD_DETAIL = "Claimed Reward Detail"
    const val DEALS = "Deals"
    const val ENTERED_PHYSICAL_GIFT_CARD = "Entered Physical Gift Card"
    const val HOME_EVENT_NAME = "Home"
    const val REWARDS_HISTORY = "Rewards History"
    const val REWARDS_STORE = "Rewards Store"
    const val SCAN = "Scan"
    const val SETTINGS = "Settings"
    const val UNCLAIMED_REWARD_DETAIL = "Unclaimed Reward Detail"

    /**
     * A second Title Case group, also sorted alphabetically by constant name.
     */
    const val AVAILABLE_REWARDS = "Available Rewards"
    const val MY_BADGES = "My Badges"
    const val MY_STATUS = "My Status"
    const val SIGNED_IN = "Signed In"
    const val VERIFIED_ACCOUNT = "Verified Account"

    /**
     * This group mixes Title Case values with lowercase ones such as "continue to payment" and
     * snake_case ones such as "sign_in_method". The literal, not the constant name, is what ends
     * up at the use site, so keep each spelling exactly as written.
     */
    const val ADDED_PAYMENT_METHOD = "Added Payment Method"
    const val ADDED_PHYSICAL_GIFT_CARD = "Added Physical Gift Card"
    const val APPLIED_THEME = "Applied Theme"
    const val CALLED_LOCATION = "Called Location"
    /**
     * Differs from TAPPED_CONTINUE_TO_PAYMENT below, whose value is Title Case and starts with
     * "Tapped".
     */
    const val CONTINUE_TO_PAYMENT = "continue to payment"
    const val DAYPART = "daypart"
    const val ENABLED_LOCATION = "enabled location"
    const val ENTERED_SEARCH_TERM = "entered search term"
    const val LOYALTY_ONBOARDING = "Loyalty Onboarding"
    const val PAYMENT_SAVED = "payment saved"
    const val REMOVED_PAYMENT_METHOD = "Removed Payment Method"
    const val SEARCHED_LOCATION = "Searched Location"
    const val SELECTED_LOCATION = "Selected Location"
    const val SIGN_IN_METHOD = "sign_in_method"
    const val SKIPPED_ONBOARDING = "Skipped Onboarding"
    const val STARTED_ACCOUNT_CREATION = "Started Account Creation"
    const val TAPPED_BOTTOM_NAVIGATION_NAME = "Tapped Bottom Navigation"
    const val TAPPED_CONTINUE_TO_PAYMENT = "Tapped Continue to Payment"
    const val TAPPED_HAVING_TROUBLE = "Tapped Having Trouble?"
    /**
     * The value leaves out the word Trigger that appears in the constant name.
     */
    const val TAPPED_IAM_TRIGGER_CARD = "Tapped IAM Card"
    const val TAPPED_MENU_CATEGORY = "Tapped Menu Category"
    const val TAPPED_MENU_CATEGORY_CARD = "Tapped Menu Category Card"
    const val TAPPED_MENU_ITEM_CARD_NAME = "Tapped Menu Item Card"
    const val TAPPED_MOBILE_ORDER = "Tapped Mobile Order"
    const val TAPPED_OPEN_EMAIL_APP = "Tapped Open Email App"
    const val TAPPED_PRODUCT_CARD = "Tapped Product Card"
    const val TAPPED_PROFILE_EVENT_NAME = "Tapped Profile"
    const val TAPPED_REWARD_CARD = "Tapped Reward Card"
    const val TAPPED_SCAN_IN_STORE = "Tapped Scan in Store"
    const val TAPPED_SEARCH_AREA = "tapped search area"
    const val TAPPED_START_ORDER = "Tapped Start Order"
    const val USER_CURRENT_THEME = "current_theme"
    const val CHOSE_EMAIL_APP = "Chose Email App"
    /**
     * The USER_META_ keys are snake_case, and the birth date key is shortened to "dob".
     */
    const val USER_META_MARKETING_EMAIL_SUBSCRIBE = "marketing_email_subscribe"
    const val USER_META_SMS_SUBSCRIBE = "sms_subscribe"
    const val USER_META_BIRTH_DATE = "dob"
    const val USER_META_REGISTRATION_DATE = "registration_date"

    /**
     * From here most entries are snake_case keys, interleaved with lowercase values such as
     * "none", "card" and "scan only".
     */
    const val APP_NAME = "app_name"
    const val BADGE_NAME = "badge_name"
    const val BADGE_STATUS = "badge_status"
    const val CARD_POSITION = "card_position"
    const val COMPONENT_NAVIGATION_TYPE = "component_navigation_type"
    const val COMPONENT_TAPPED = "component_tapped"
    const val COMPONENT_TAPPED_TEXT = "component_tapped_text"
    const val COMPONENT_TYPE = "component_type"
    /**
     * Returned by SelectionAmount.toAnalyticsValue for SelectionAmount.Custom.
     */
    const val CUSTOM = "custom"
    const val GIFT_CARD_AMOUNT = "gift_card_amount"
    const val ID = "id"
    const val IS_FAVORITE = "is_favorite"
    const val LOCATION_ADDRESS = "location_address"
    const val LOCATION_AMENITIES = "location_amenities"
    const val LOCATION_DISTANCE = "location_distance"
    const val LOCATION_DISTANCE_RANK = "location_distance_rank"
    const val LOCATION_ID = "location_id"
    const val LOCATION_CITY = "location_city"
    const val LOCATION_NAME = "location_name"
    const val LOCATION_SELECTION_METHOD = "location_selection_method"
    const val LOCATION_STATE = "location_state"
    /**
     * These two are the only non-String members, typed Long through the L suffix; no unit is
     * stated in this object.
     */
    const val LOCATION_UPDATE_DISTANCE_INTERVAL = 1000L
    const val LOCATION_UPDATE_TIME_INTERVAL = 30000L
    const val LOCKED = "locked"
    const val UNLOCKED = "unlocked"
    const val MODIFICATIONS_APPLIED = "modifications_applied"
    const val NAME = "name"
    /**
     * Returned by SelectionAmount.toAnalyticsValue when a Fixed amount is 0.
     */
    const val NONE = "none"
    const val ONBOARDING_STEP = "onboarding_step"
    const val PAYMENT_TYPE = "payment_type"
    const val PAYMENT_TYPE_CARD = "card"
    const val HAS_LOCATION_SELECTED = "has_location_selected"
    const val PRICE = "price"
    const val PRODUCT_CATEGORY = "product_category"
    const val PRODUCT_CATEGORY_ID = "product_category_id"
    const val PRODUCT_CATEGORY_POSITION = "product_category_position"
    const val PRODUCT_SIZE = "product_size"
    const val PROMO_ID = "promo_id"
    const val PROMO_TITLE = "promo_title"
    const val PROMO_BADGE_TEXT = "promo_badge_text"
    const val RESULTS_RETURNED = "results_returned"
    const val REWARD_NAME = "reward_name"
    const val REWARD_TYPE = "reward_type"
    const val SCAN_STATE = "scan_state"
    /**
     * ScanPreference.toUserAttributeFormat returns only SCAN_ONLY and SCAN_AND_PAY; the other
     * three scan strings are not produced by it.
     */
    const val SCAN_ONLY = "scan only"
    const val SCAN_GUEST = "scan guest"
    const val SCAN_AND_PAY = "scan and pay"
    const val SCAN_AND_PAY_NO_CARD = "scan and pay - no card linked"
    const val SCAN_AND_PAY_GIFT_CARD_ONLY = "scan and pay - gift card linked"
    const val SCAN_PREFERENCE = "scan_preference"
    /**
     * Attribute name, with NO_PAYMENT_SAVED on the next line as one of its string values.
     */
    const val PAYMENT_SAVED_STATUS_USER_ATTR_NAME = "payment_saved_status"
    const val NO_PAYMENT_SAVED = "no payment saved"
    const val SCOOTERS_ID = "scid"
    const val SEARCH_METHOD = "search_method"
    const val SEARCH_TERM = "search_term"
    const val SMILES_QUANTITY = "smiles_quantity"
    const val TIP = "tip"
    const val TIP_TYPE = "tip_type"
    const val SUBTOTAL = "subtotal"
    /**
     * Spelled as the lowercase names of the AnalyticsSignInMethod constants.
     */
    const val PASSWORDLESS = "passwordless"
    const val PASSWORD = "password"
    /**
     * Attribute name, with its two values SIGNED_IN and GUEST on the following lines.
     */
    const val SIGN_IN_STATUS_ATTR_NAME = "sign_in_status"
    const val SIGN_IN_STATUS_SIGNED_IN = "signed in"
    const val SIGN_IN_STATUS_GUEST = "guest"
    const val SCREEN_NAME = "screen_name"
    const val THEME_NAME = "theme_name"
}
