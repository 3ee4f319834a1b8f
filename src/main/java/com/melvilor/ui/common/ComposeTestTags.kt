/*
 * Collects the string tags that UI tests use to find Compose nodes, grouped by screen under nested
 * objects of ComposeTestTags. Four top-level helpers build tags for repeated or parameterised
 * components by joining a caller's prefix and a suffix with an underscore, and two of them return
 * the TwoTextsButtonTags and ValueStepperTags holders. Most leaf values sit in enums whose
 * identifier property carries the tag, so callers read Entry.identifier rather than the entry
 * name; the rest are const vals or one builder function. Several screens reuse identical strings,
 * so a tag is only unique among the nodes on screen at one time.
 */
package com.melvilor.ui.common

import com.melvilor.KoverIgnore

/**
 * Builds all three tags of one value stepper from a single prefix, so two steppers on the same
 * screen stay apart only when each gets its own prefix. For prefix "quantitySelector" the result
 * holds "quantitySelector_decrementButton", "quantitySelector_incrementButton" and
 * "quantitySelector_value". The prefix is not checked, so an empty one gives tags that start with
 * the underscore.
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getValueStepperTags(testTagPrefix: String) = ValueStepperTags(
    decrementButton = "${testTagPrefix}_decrementButton",
    incrementButton = "${testTagPrefix}_incrementButton",
    value = "${testTagPrefix}_value"
)

/**
 * Joins a group-wide prefix and a chip's own tag with an underscore, e.g. getChipTag("sizeChip",
 * "Small") gives "sizeChip_Small"; the same chip tag under two prefixes gives two distinct tags.
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getChipTag(chipGroupSharedPrefix: String, uniqueChipTag: String) =
    "${chipGroupSharedPrefix}_$uniqueChipTag"

/**
 * Tags a select-field option by its index rather than its label, so tags follow position:
 * getSelectFieldOptionTag("genderOption", 2) gives "genderOption_2", and reordering the options
 * changes which option owns each tag.
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getSelectFieldOptionTag(optionTagPrefix: String, uniqueOptionIndex: Int) =
    "${optionTagPrefix}_$uniqueOptionIndex"

/**
 * Same prefix scheme as getValueStepperTags, for a button with two texts: prefix "giftButton"
 * gives primaryText "giftButton_primaryText" and secondaryText "giftButton_secondaryText".
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
fun getTwoTextsButtonTags(testTagPrefix: String) = TwoTextsButtonTags(
    primaryText = "${testTagPrefix}_primaryText",
    secondaryText = "${testTagPrefix}_secondaryText"
)

/**
 * Used only as a namespace: no nested object extends it and a sealed class cannot be constructed
 * directly, so every tag is reached by its full path, such as ComposeTestTags.Cart.FOOTER or
 * ComposeTestTags.Home.Button.START_ORDER.identifier.
 */
@KoverIgnore(reason = "Only used for Composable tagging and referencing in UI tests")
sealed class ComposeTestTags {
    // One entry per tab; every string starts with "buttonNav" and ends with "Button", so the five
    // tabs never collide with each other or with other groups in this file.
    object BottomNav {
        enum class Tab(val identifier: String) {
            HOME("buttonNavHomeButton"),
            SCAN("buttonNavScanButton"),
            ORDER("buttonNavOrderButton"),
            GIFT("buttonNavGiftButton"),
            REWARD("buttonNavRewardButton"),
        }
    }

    // Home mixes bare const vals, read directly as strings, with enums read through identifier;
    // both end up as plain tag strings for the same kind of lookup.
    object Home {
        // Top Row
        const val REWARD_STORE_SMILE_COUNT_BUTTON = "rewardStoreSmileCount"
        /**
         * START_ORDER's "startOrderButton" differs from the reward cards'
         * "availableRewardStartOrderButton" and "availableRewardItemStartOrderButton", so each
         * start-order button has its own tag. PROFILE_BUTTON's "profileButton" carries no home
         * prefix.
         */
        enum class Button(val identifier: String) {
            START_ORDER(identifier = "startOrderButton"),
            PROFILE_BUTTON("profileButton")
        }

        // Greeting Module
        enum class Greeting(val identifier: String) {
            // Authenticated
            AUTH_FIRST_NAME_TEXT("authFirstNameText"),
            AUTH_TIME_OF_DAY_TEXT("authTimeOfDayText"),
            // Guest
            GUEST_WELCOME_TEXT("guestWelcomeText"),
            GUEST_EARN_SMILES_TEXT("guestEarnSmilesText"),
            GREETING_TEXT("homeGreetingGreetingText"),
            SUB_GREETING_TEXT("homeGreetingSubGreetingText"),
        }

        // Location Bar
        enum class LocationBar(val identifier: String) {
            ADDRESS_ROOT("addressRoot"),
            SELECTED_LOCATION_TEXT("selectedLocationText"),
        }

        // Status Tracker
        enum class StatusTracker(val identifier: String) {
            /**
             * These four names recur in Rewards.StatusTab.LevelTracker with a "levelTracker"
             * prefix instead of "statusTracker", so the two trackers never share a tag even though
             * their entries line up one for one.
             */
            CARD(identifier = "statusTrackerCard"),
            HELP_LINK(identifier = "statusTrackerHelpLink"),
            VISIT_PROGRESS("statusTrackerVisitProgress"),
            DAYS_REMAINING(identifier = "statusTrackerDaysRemaining"),
        }

        // Actionable Content
        enum class Promotion(val identifier: String) {
            CONTENT_CARD_BADGE("contentCardBadge"),
            CONTENT_CARD_IMAGE("contentCardImage"),
            CONTENT_CARD_TITLE("contentCardTitle"),
            CONTENT_CARD_DESCRIPTION("contentCardDescription"),
            CONTENT_CARD_PRIMARY(identifier = "contentCardPrimaryButton"),
            CONTENT_CARD_SECONDARY(identifier = "contentCardSecondaryButton"),
        }

        /**
         * Starts with a capital letter, unlike the other lazy column tags in this file; tags are
         * matched as exact strings, so its case must be kept as written.
         */
        const val HOME_LAZY_COLUMN = "HomeLazyColumn"

        /**
         * Every entry is prefixed "homeFeaturedItems", which keeps these item title, price and
         * size tags apart from the cart's and the receipt's item tags.
         */
        enum class FeaturedItems(val identifier: String) {
            CARD("homeFeaturedItemsCard"),
            HEADER_TEXT("homeFeaturedItemsHeaderText"),
            ITEM_CARD_IMAGE("homeFeaturedItemsItemCardImage"),
            ITEM_PRICE("homeFeaturedItemsItemPrice"),
            ITEM_SIZE("homeFeaturedItemsItemSize"),
            ITEM_TITLE("homeFeaturedItemsItemTitle"),
        }

        enum class FeaturedRewardCard(val identifier: String) {
            REWARD_IMAGE("homeFeaturedRewardCardRewardImage"),
            REWARD_TITLE("homeFeaturedRewardCardRewardTitle"),
            REWARD_SMILE_COST("homeFeaturedRewardCardRewardSmileCost"),
            GET_THIS_BUTTON("homeFeaturedRewardCardGetThisButton"),
        }
    }

    // GENDER_OPTION_PREFIX is a prefix, not a full tag: option tags are formed by
    // getSelectFieldOptionTag, e.g. index 0 gives "genderOption_0", and the bare prefix alone
    // matches no option.
    object Auth {
        // Generic
        const val GENDER_OPTION_PREFIX = "genderOption"
        enum class Banner(val identifier: String) {
            BANNER_MESSAGE("bannerMessageRow"),
            TEXT("infoMessage"),
            ICON("bannerIcon"),
        }

        /**
         * BACK's "backButton" is the same string as ScootersTopAppBar.Button.BACK and
         * GiftCard.GiftCardPreview.BACK_BUTTON, while Onboarding.Button.BACK uses
         * "onboardingBackButton"; a lookup by "backButton" finds every node carrying that string.
         */
        enum class Button(val identifier: String) {
            BACK("backButton"),
            SIGN_IN_WITH_PASSWORD("signInWithPasswordButton"),
            RESET_PASSWORD_SIGN_IN("resetPasswordSignInButton"),
            HAVING_TROUBLE("havingTroubleButton"),
            CREATE_ACCOUNT("createAccountButton"),
        }

        enum class Checkbox(val identifier: String) {
            ALLOW_EMAILS("allowEmailsCheckbox"),
            ALLOW_TEXTS("allowTextsCheckbox"),
        }

        enum class Text(val identifier: String) {
            CHECK_INBOX_TITLE("checkInboxTitle"),

            RESET_EMAIL_SENT_TITLE("emailSentTitle"),
            EMAIL_DESCRIPTION("emailDescription"),
            TRY_ANOTHER_EMAIL("tryAnotherEmail"),

            ALREADY_HAVE_ACCOUNT_SIGN_IN("alreadyHaveAccountSignIn"),
            ALLOWS_TEXTS_LEGALESE("allowTextsLegalese"),

            TERMS_ACCEPTANCE("termsAcceptance"),
        }

        /**
         * FIRST_NAME through GENDER hold the same strings as the matching PersonalInfo.Text
         * entries, and EMAIL's "emailInput" equals Gift.GiftRecipient.EMAIL_INPUT, so these tags
         * tell fields apart only within one screen.
         */
        enum class TextField(val identifier: String) {
            FIRST_NAME("firstNameInput"),
            LAST_NAME("lastNameInput"),
            EMAIL("emailInput"),
            CONFIRM_EMAIL("confirmEmailInput"),
            PHONE_NUMBER("phoneNumberInput"),
            BIRTHDAY("birthdayInput"),
            GENDER("genderInput"),
        }
    }

    // Its Text entries reuse the Auth.TextField strings one for one, and SAVE_CHANGES shares
    // "saveChangesButton" with ProductDetailsModification.Button.SAVE_CHANGES.
    object PersonalInfo {
        enum class Text(val identifier: String) {
            FIRST_NAME("firstNameInput"),
            LAST_NAME("lastNameInput"),
            PHONE_NUMBER("phoneNumberInput"),
            BIRTHDAY("birthdayInput"),
            GENDER("genderInput"),
        }
        enum class Button(val identifier: String) {
            SAVE_CHANGES("saveChangesButton"),
        }
    }

    // Cart groups several tag kinds: const vals for single nodes and the list, and enums for item
    // text, the location banner, footer buttons, the empty view and the stepper prefix.
    object Cart {
        const val CART_ITEM = "cartItem"
        const val LOCATION_BANNER = "locationBanner"
        const val REWARDS_APPLIED_BANNER = "rewardsAppliedBanner"
        const val FOOTER = "cartFooter"
        // Cart LazyColumns
        const val CART_LAZY_COLUMN = "cartLazyColumn"

        // Cart Items
        enum class Text(val identifier: String) {
            YOUR_REWARDS_HEADER("cartRewardsHeader"),
            ITEM_NAME("cartItemName"),
            ITEM_PRICE_CONTAINER("cartItemPriceContainer"),
            ITEM_STRIKETHROUGH_PRICE("cartItemStrikethroughPrice"),
            ITEM_PRICE("cartItemPrice"),
            /**
             * Its string "discountedCartItemPrice" does not start with "cartItem" like its
             * neighbours, so a search for tags by that start would miss it.
             */
            ITEM_ADJUSTED_PRICE("discountedCartItemPrice"),

            ITEM_SIZE("cartItemSize"),
            ITEM_MODIFICATIONS("cartItemModifications"),
            FREE_ITEM_TAG("freeItemTag"),

            SUBTOTAL("cartSubtotal"),
            TIP("cartTip"),
            TOTAL("cartTotal")
        }

        // location banner
        enum class LocationBanner(val identifier: String) {
            LOCATION_NAME("locationName"),
            LOCATION_ADDRESS("locationAddress"),
            EDIT_LOCATION_BUTTON("editLocationButton")
        }

        // Cart footer buttons
        enum class Button(val identifier: String) {
            EDIT("cartEditButton"),
            CONTINUE("cartContinueButton"),
            DONE("cartDoneButton"),
        }

        // Empty cart view
        enum class EmptyView(val identifier: String) {
            TITLE("emptyViewTitle"),
            DESCRIPTION("emptyViewDescription"),
            MENU_BUTTON("emptyViewMenuButton"),
        }

        // TestTag prefix to ensure uniqueness
        enum class QuantitySelector(val identifier: String) {
            /**
             * Only a prefix: passed to getValueStepperTags it yields
             * "quantitySelector_decrementButton", "quantitySelector_incrementButton" and
             * "quantitySelector_value". ProductDetails.QuantitySelector.TEST_TAG_PREFIX holds the
             * same string, so the two give identical stepper tags.
             */
            TEST_TAG_PREFIX("quantitySelector"),
        }
    }

    object Gift {

        // Top area
        enum class GuestScreen(val identifier: String) {
            GUEST_TITLE("guestTitle"),
            GUEST_DESCRIPTION("guestDescription"),
            /**
             * "signInButton" is shared with Settings.Buttons.SIGN_IN and Scan.Button.SIGN_IN.
             */
            SIGN_IN("signInButton")
        }
        enum class GiftInfo(val identifier: String) {
            GIFT_VALUES("giftValues"),
        }

        // Fill gift recipient information
        enum class GiftRecipient(val identifier: String) {
            EMAIL_INPUT("emailInput"),
            RECIPIENT_NAME_INPUT("recipientNameInput"),
            MESSAGE_INPUT("messageInput"),
            CONTINUE("continue")
        }

        enum class Button(val identifier: String) {
            SEND_GIFT_CARD("giftButtonSendGiftCard"),
        }
    }

    object CustomGiftAmount {
        /**
         * The enum repeats its object's name, so its entries are reached as
         * ComposeTestTags.CustomGiftAmount.CustomGiftAmount.CONFIRM_AMOUNT_BUTTON.
         */
        enum class CustomGiftAmount(val identifier: String) {
            CONFIRM_AMOUNT_BUTTON("confirmAmount"),
            CUSTOM_AMOUNT_INPUT("customAmountTextField"),
        }
    }

    object GiftCheckout {

        enum class OrderSummary(val identifier: String) {
            ORDER_SUMMARY("orderSummary"),
            ORDER_SUMMARY_AMOUNT("orderSummaryAmount"),
            RECIPIENT_EMAIL("recipientEmail")
        }

        enum class Receipt(val identifier: String) {
            RECEIPT_SECTION("receiptSection"),
            /**
             * "subtotal" is also TransactionReceipt.Text.SUBTOTAL's string.
             */
            SUBTOTAL("subtotal"),
            TOTAL_PRICE("totalPrice")
        }
    }

    object MoaCheckout {

        enum class Button(val identifier: String) {
            /**
             * Three place-order tags exist with distinct strings: this
             * "xmlPaymentPlaceOrderButton", PaymentContent.Button.PLACE_ORDER's "placeOrderButton"
             * and MoaPayment.Button.PLACE_ORDER's "moaPaymentButtonPlaceOrder", so each lookup
             * matches only the button tagged with its own string.
             */
            PLACE_ORDER("xmlPaymentPlaceOrderButton")
        }
    }

    object PaymentContent {
        enum class Icon(val identifier: String) {
            CREDIT_CARD("creditCardIcon"),
            GOOGLE_PAY("googlePayIcon")
        }
        enum class Text(val identifier: String) {
            /**
             * "paymentHeader" is also TransactionReceipt.Text.PAYMENT's string.
             */
            PAYMENT_HEADER("paymentHeader"),
            MANAGE_AUTO_RELOAD("manageAutoReload"),
            CREDIT_CARD_NAME("creditCardName"),
            CREDIT_CARD_EXPIRATION_DATE("creditCardExpirationDate"),
        }

        enum class Button(val identifier: String){
            GOOGLE_PAY_TILE("googlePayTile"),
            CREDIT_CARD_TILE("creditCardTile"),
            ADD_NEW_CARD_TILE("addNewCardTile"),
            VIEW_MORE_OPTIONS_TILE("viewMoreOptionsTile"),
            PLACE_ORDER("placeOrderButton"),
            WITH_GOOGLE_PAY("withGooglePayButton")
        }
    }

    object PaymentOptions {
        enum class Button(val identifier: String){
            ADD_NEW_CARD("addNewCard")
        }
    }

    // The enums here are named in the plural, Buttons and ListItems, unlike Button elsewhere, so
    // paths are written as Settings.Buttons.SIGN_IN.
    object Settings {

        enum class UserInfo(val identifier: String){
            FULL_NAME("userInfoName"),
            EMAIL("userInfoEmail")
        }

        enum class Buttons(val identifier: String){
            SIGN_IN("signInButton"),
            SIGN_OUT("signOutButton")
        }

        enum class ListItems(val identifier: String){
            PERSONAL_INFO("personalInfoItem"),
            CARDS_AND_PAYMENTS("cardsAndPaymentsItem"),
            TRANSACTION_HISTORY("transactionHistoryItem"),
            FAQS("faqsItem"),
            SUBMIT_FEEDBACK("submitFeedbackItem"),
            APP_TUTORIAL("appTutorialItem"),
            TERMS_OF_USE("termsOfUseItem"),
            PRIVACY_POLICY("privacyPolicyItem"),
            DELETE_ACCOUNT("deleteAccountItem"),
        }

        enum class SectionHeader(val identifier: String){
            PROFILE("profileHeader"),
            HELP_AND_POLICIES("helpAndPolicies"),
        }

        enum class AppInfo(val identifier: String){
            APP_VERSION_TEXT("appVersionText")
        }
    }

    // Most amounts have a label entry and a separate value entry, e.g. SUBTOTAL "subtotal" and
    // SUBTOTAL_AMOUNT "subtotalAmount", so a label and its figure are found apart; ROUNDING_ROW
    // adds a tag for the whole rounding row beside its label and amount.
    object TransactionReceipt{

        enum class Text(val identifier: String){
            ORDER_NUMBER("orderNumber"),
            /**
             * Entry names and strings differ in places, such as TRANSACTION_DATE with "orderDate"
             * and PAYMENT_ON_CARD with "creditCardAmount", so a tag string seen on screen must be
             * traced by value, not by entry name.
             */
            TRANSACTION_DATE("orderDate"),
            ORDER_TYPE("orderType"),
            RESTAURANT_NAME("restaurantName"),
            STREET_ADDRESS("streetAddress"),
            CITY_STATE_ZIP("cityStateZip"),
            ORDER_DETAILS("orderDetailsHeader"),
            ITEM_QUANTITY("itemQuantity"),
            ITEM_NAME("itemName"),
            ITEM_PRICE("itemPrice"),
            ITEM_MODIFICATIONS("itemModifications"),
            REWARDS_SIZE("rewardsSize"),
            REWARD_APPLIED("rewardApplied"),
            REWARD_AMOUNT("rewardAmount"),
            REWARD_TITLE("rewardTitle"),
            SUBTOTAL("subtotal"),
            SUBTOTAL_AMOUNT("subtotalAmount"),
            TIP("tip"),
            TIP_AMOUNT("tipAmount"),
            TAXES("taxes"),
            TAX_AMOUNT("taxesAmount"),
            ROUNDING_ROW("roundingRow"),
            ROUNDING("rounding"),
            ROUNDING_AMOUNT("roundingAmount"),
            ORDER_TOTAL("orderTotal"),
            ORDER_TOTAL_AMOUNT("orderTotalAmount"),
            PAYMENT("paymentHeader"),
            CREDITS_APPLIED("creditsApplied"),
            CREDIT_AMOUNT_APPLIED("creditAmountApplied"),
            CREDIT_CARD_INFO("creditCardInfo"),
            PAYMENT_ON_CARD("creditCardAmount"),
            PAID_IN_STORE("paidInStore"),
            IN_PERSON_PAYMENT("inPersonPayment"),
            REFUNDED_AT("refundedAt"),
            EARNED_SMILES("earnedSmiles"),
            EARNED_SMILES_QUANTITY("earnedSmilesQuantity")
        }

        /**
         * Same strings as OrderConfirmation.Button, so these two buttons cannot be told apart by
         * tag alone when both screens are composed at once.
         */
        enum class Button(val identifier: String){
            GIVE_FEEDBACK("giveFeedback"),
            REQUEST_RECEIPT("requestReceipt"),
        }
    }

    object OrderConfirmation {

        enum class Button(val identifier: String){
            GIVE_FEEDBACK("giveFeedback"),
            REQUEST_RECEIPT("requestReceipt"),
        }

        enum class Card(val identifier: String){
            PICKUP_INFO("pickupInfo"),
        }

        enum class Text(val identifier: String){
            ORDER_NUMBER("orderNumber"),
            PICKUP_LOCATION_ADDRESS("pickupLocationAddress"),
        }
    }

    object Order {
        enum class PickupStoreBanner(val identifier: String) {
            STORE_NAME(identifier = "pickupStoreBannerStoreName"),
            CART_ICON(identifier = "pickupStoreBannerCartIcon"),
            CART_ITEM_COUNT(identifier = "pickupStoreBannerCartItemCount"),
        }

        enum class MenuCategoryItems(val identifier: String) {
            MENU_CATEGORIES(identifier = "menuCategoryRecycler"),
            MENU_CATEGORY_DETAILS(identifier = "menuItemDetailList"),
        }
    }

    // Groups the rewards area by tab and sheet; const vals tag single lists and headers, and
    // nested enums hold tags for the nodes inside cards and sections.
    object Rewards {
        enum class Tabs(val identifier: String) {
            REWARDS("rewards"),
            DEALS("deals"),
            STATUS("status"),
        }

        object DealsTab {
            const val DEALS_TAB_LAZY_COLUMN = "dealsTabLazyColumn"
            const val DEALS_SECTION_HEADER = "dealsSectionHeaderComposable"
            const val EMPTY_STATE_TITLE = "dealsEmptyStateTitle"
            const val EMPTY_STATE_DESCRIPTION = "dealsEmptyStateDescription"
        }

        object GuestContent {
            const val HEADER = "rewardsGuestHeader"
            const val SIGN_IN_BUTTON = "rewardsSignInButton"
            const val IMAGE = "rewardsGuestImage"
            const val DESCRIPTION = "rewardsGuestDescription"
        }

        object RewardsTab {
            const val REWARDS_TAB_LAZY_COLUMN = "rewardsLazyColumn"

            enum class Component(val identifier: String) {
                SMILE_COUNT_HEADER(identifier = "smileCountHeader"),
                SMILE_COUNT_MINI_HEADER(identifier = "smileCountMiniHeader"),
                AVAILABLE_REWARDS(identifier = "availableRewardsSection"),
                REDEEM_SMILES_SECTION_HEADER(identifier = "redeemableRewardsSectionsHeader"),
                REDEEMABLE_REWARD_CARD(identifier = "redeemableRewardCard"),
                EARN_SMILES_REMINDER(identifier = "earnSmilesReminder"),
            }

            enum class SmileCountHeader(val identifier: String) {
                SMILE_COUNT("smileCount"),
                SMILE_LABEL("smileLabel"),
                VIEW_HISTORY("viewHistoryClickableText"),
                EXPIRING_SMILES("smilesExpiringAtEndOfMonth"),
                VIEW_MENU_CARD("zeroSmilesViewMenuCard")
            }

            enum class SmileCountMiniHeader(val identifier: String) {
                SMILE_COUNT("miniSmileCount")
            }

            enum class AvailableRewards(val identifier: String) {
                /**
                 * "sectionHeader" carries no rewards prefix, so any other node with that exact tag
                 * would match as well.
                 */
                SECTION_HEADER(identifier = "sectionHeader"),
                /**
                 * The semicolon ends the entry list; Kotlin requires it before an enum body
                 * declares further members, here the nested Card enum.
                 */
                VIEW_ALL(identifier = "viewAllClickableText");

                /**
                 * Nested in an enum, so its path runs through that enum type:
                 * Rewards.RewardsTab.AvailableRewards.Card.TITLE.identifier.
                 */
                enum class Card(val identifier: String) {
                    TITLE("availableRewardTitle")
                }
            }

            enum class RedeemSmiles(val identifier: String) {
                HEADER("redeemSmilesHeader"),
                LOCKED_SECTION_TEXT("redeemSmilesLockedSectionHeaderText"),
                LOCKED_SECTION_ICON("redeemSmilesLockedSectionHeaderIcon"),
                /**
                 * Semicolon needed for the same reason as in AvailableRewards, before the nested
                 * Card enum.
                 */
                VIEW_ALL_REDEEMABLE_REWARDS(identifier = "redeemSmilesViewAllRedeemableRewards");
                enum class Card(val identifier: String) {
                    TITLE("redeemableRewardTitle"),
                    IMAGE("redeemableRewardImage"),
                    DESCRIPTION("redeemableRewardDescription")
                }
            }

            enum class EarnedSmilesReminder(val identifier: String) {
                ICON("earnSmilesReminderIcon"),
                TEXT("earnSmilesReminderText")
            }

        }

        /**
         * SECTION_HEADER_TITLE begins "smileHistory" while the other tags here begin
         * "smilesHistory"; matching is exact, so the singular form must be kept as written.
         */
        object SmilesHistory {
            const val SMILES_HISTORY_LAZY_COLUMN = "smilesHistoryLazyColumn"

            const val SECTION_HEADER_TITLE = "smileHistorySectionHeaderTitle"

            enum class SmilesHistoryItem(val identifier: String) {
                SMILE_COUNT("smilesHistoryItemSmileCount"),
                TRANSACTION_DATE("smilesHistoryItemDate"),
                TRANSACTION_TIME("smilesHistoryItemTime"),
                EARN_REASON("smilesHistoryItemEarnReason"),
                ITEM_DESCRIPTION("smilesHistoryItemDescription"),
                SMILES_REVERTED("smilesHistoryItemReverted"),
                REWARD_CANCELED("smilesHistoryItemRewardCanceled"),
            }

            enum class ForgotToScanCard(val identifier: String) {
                TITLE("forgotToScanTitle"),
                DESCRIPTION("forgotToScanDescription"),
                SUBMIT_BUTTON("forgotToScanSubmitButton")
            }

            const val SMILES_EXPIRE_REMINDER = "smilesExpireReminder"

            const val SMILES_EXPIRED_ITEM_DESCRIPTION = "smilesExpiredItemDescription"

            enum class SmilesExpiringSoon(val identifier: String) {
                SMILES_EXPIRING_COUNT("smilesExpiringSoonCount"),
                SMILES_EXPIRING_DESCRIPTION("smilesExpiringSoonDescription"),
                TOGGLE_BUTTON(identifier = "smilesExpiringSoonToggleButton")
            }

        }

        object RedeemRewardSuccess {

            enum class Text(val identifier: String) {
                REVERT_REWARD("clickableCancelRewardAndRevertSmilesText"),
                BACK_TO_REWARDS("clickableBackToRewardsText"),
            }

            enum class Button(val identifier: String) {
                START_MOBILE_ORDER("startMobileOrderButton"),
                /**
                 * "scanInStoreButton" also belongs to StartOrderBottomSheet.Button.SCAN_IN_STORE
                 * and its RewardsStore copies.
                 */
                SCAN_IN_STORE("scanInStoreButton"),
            }
        }

        object RedeemableRewardDetail {

            enum class Button(val identifier: String) {
                CLOSE("redeemableRewardDetailCloseIconButton"),
                REDEEM_SMILES("redeemableRewardDetailRedeemSmilesButton"),
            }

            enum class Image(val identifier: String) {
                MENU_ITEM("redeemableRewardDetailImage")
            }

            enum class Text(val identifier: String) {
                POINT_COST("redeemableRewardDetailPointCost"),
                REWARD_NAME("redeemableRewardDetailName"),
                DESCRIPTION("redeemableRewardDetailDescription"),
                LONG_DESCRIPTION("redeemableRewardDetailLongDescriptionMarkdown"),
            }

        }

        /**
         * All const vals here share the "levelsBenefits" prefix, which keeps NEXT_BUTTON and
         * CLOSE_BUTTON apart from the bare "nextButton" and "closeButton" used by Onboarding and
         * the top bar.
         */
        object LevelsBenefits {
            const val TAB = "levelsBenefitsTab"
            const val CONTENT_ROOT = "levelsBenefitsContentRoot"
            const val CONTENT_PAGER = "levelsBenefitsContentPager"
            const val BENEFIT_CARD = "levelsBenefitsBenefitCard"
            const val TAB_PAGER = "levelsBenefitsTabPager"
            const val PREVIOUS_BUTTON = "levelsBenefitsPreviousButton"
            const val NEXT_BUTTON = "levelsBenefitsNextButton"
            const val CLOSE_BUTTON = "levelsBenefitsCloseButton"

            enum class Header(val identifier: String) {
                LEVEL_TITLE("levelsBenefitsLevelTitle"),
                LEVEL_DESCRIPTION("levelsBenefitsLevelDescription")
            }

            enum class Footer(val identifier: String) {
                FOOTNOTE("levelsBenefitsFootnote"),
                TERMS("levelsBenefitsTerms")
            }
        }

        object StartOrderBottomSheet {
            const val BOTTOM_SHEET_COMPONENT = "startOrderBottomSheetComponent"

            enum class Button(val identifier: String) {
                MOBILE_ORDER("mobileOrderButton"),
                SCAN_IN_STORE("scanInStoreButton")
            }

            enum class Text(val identifier: String) {
                CANCEL("clickableCancelText")
            }
        }

        object AvailableRewardCard {
            enum class Text(val identifier: String) {
                TYPE(identifier = "availableRewardCardTypeTag"),
                TITLE(identifier = "availableRewardCardTitle"),
                DESCRIPTION(identifier = "availableRewardCardDescription"),
                DETAILS(identifier = "availableRewardCardDetails"),
                EXPIRATION_DATE(identifier = "availableRewardCardExpiration"),
            }
            enum class Button(val identifier: String) {
                START_ORDER(identifier = "availableRewardStartOrderButton")
            }
        }

        /**
         * Benefit.CARD's "benefitCard" differs from LevelsBenefits.BENEFIT_CARD's
         * "levelsBenefitsBenefitCard", so the status tab's benefit cards and the benefits pager
         * cards are matched separately.
         */
        object StatusTab {
            const val STATUS_TAB_LAZY_COLUMN = "statusTabLazyColumn"
            enum class Image(val identifier: String) {
                CURRENT_LEVEL_IMAGE("currentLevelImage"),
            }
            enum class LevelTracker(val identifier: String) {
                CARD(identifier = "levelTrackerCard"),
                HELP_LINK(identifier = "levelTrackerHelpLink"),
                VISIT_PROGRESS("levelTrackerVisitProgress"),
                DAYS_REMAINING(identifier = "levelTrackerDaysRemaining"),
            }

            enum class Benefit(val identifier: String) {
                CARD(identifier = "benefitCard"),
            }

            enum class Text(val identifier: String) {
                CURRENT_LEVEL_NAME("currentLevelName"),
                CURRENT_LEVEL_BONUS_SMILES_PER_ORDER("currentLevelBonusSmilesPerOrder"),
                CURRENT_LEVEL_EXPIRATION_DATE("currentLevelExpirationDate"),
                BADGES_HEADING("badgesHeading"),
                BADGES_VIEW_ALL("badgesViewAll"),
                BENEFITS_HEADING("benefitsHeading"),
                BENEFITS_LEARN_MORE("benefitsLearnMore"),
                MEMBER_SINCE("memberSince"),
                LIFETIME_SMILES("lifetimeSmiles")
            }

            const val MEMBERSHIP_STATS = "membershipStats"
        }

        /**
         * These sit directly under Rewards; ADD_PROMO_CODE's "addPromoCodeBottomActionItem"
         * differs from Scan.Button.ADD_PROMO_CODE's "addPromoCodeButton" and from
         * RewardsStore.RewardsTab.BottomActionItems.ADD_PROMO_CODE.
         */
        enum class BottomActionItems(val identifier: String) {
            COMPONENT("bottomActionItems"),
            ADD_PROMO_CODE("addPromoCodeBottomActionItem"),
            MISSING_SMILES("missingSmilesBottomActionItem"),
            SCOOTERS_REWARDS_DETAILS("scootersRewardsDetailsBottomActionItem"),
        }

        /**
         * List entries and their detail-sheet counterparts differ by a "Detail" infix, e.g. NAME
         * is "badgeName" and DETAIL_NAME is "badgeDetailName".
         */
        enum class Badge(val identifier: String) {
            ITEM(identifier = "badgeItem"),
            THUMBNAIL(identifier = "badgeThumbnail"),
            LOCKED_ICON(identifier = "badgeLockedIcon"),
            NAME(identifier = "badgeName"),
            PROGRESS_TEXT(identifier = "badgeProgressText"),
            COLLECTION_HEADER(identifier = "badgeCollectionHeader"),
            DETAIL_BOTTOM_SHEET(identifier = "badgeDetailBottomSheet"),
            DETAIL_IMAGE(identifier = "badgeDetailImage"),
            DETAIL_LOCKED_ICON(identifier = "badgeDetailLockedIcon"),
            DETAIL_NAME(identifier = "badgeDetailName"),
            DETAIL_PROGRESS_TEXT(identifier = "badgeDetailProgressText"),
            DETAIL_DESCRIPTION(identifier = "badgeDetailDescription"),
        }
    }

    // Tags here use "availableRewardItem" or "availableRewards", distinct from the
    // "availableRewardCard" strings under Rewards.AvailableRewardCard and from
    // "availableRewardsSection" in the rewards tab, so these items and those cards are found
    // separately.
    object AvailableRewards {
        const val AVAILABLE_REWARDS_LAZY_COLUMN = "availableRewardsLazyColumn"
        const val AVAILABLE_REWARDS_SECTION_HEADER = "availableRewardsSectionHeader"
        const val CART_CARD = "availableRewardItemCartCard"
        const val START_ORDER_BUTTON = "availableRewardItemStartOrderButton"

        object AvailableRewardItem {
            enum class Text(val identifier: String) {
                REWARD_TYPE("availableRewardItemType"),
                TITLE("availableRewardItemTitle"),
                DESCRIPTION("availableRewardItemDescription"),
                AUTO_APPLIES("availableRewardItemAutoApplies"),
                EXPIRATION_DATE("availableRewardItemExpiration"),
                APPLIED_TAG("availableRewardItemAppliedTag"),
            }
            enum class Button(val identifier: String) {
                DETAILS("availableRewardItemDetails"),
                REWARD_SWITCH("availableRewardItemSwitch"),
                VIEW_ALL(identifier = "availableRewardItemViewAll"),
            }
        }
    }

    object Scan {
        const val SCAN_AND_PAY_TAB = "scanAndPayTab"
        const val SCAN_ONLY_TAB = "scanOnlyTab"
        const val FUNDS_CREDIT_CONTAINER = "fundsCreditContainer"
        const val QR_CODE_EXPANDED_IMAGE = "qrCodeExpandedImage"
        const val HOW_IT_WORKS_BOTTOM_SHEET = "howItWorksBottomSheet"
        const val QR_CODE_EXPANDED_BOTTOM_SHEET = "qrCodeExpandedBottomSheet"
        const val SCAN_TAB_LAZY_COLUMN = "scanTabLazyColumn"

        const val REWARD_CARD = "yourRewardsSectionRewardCard"

        enum class Text(val identifier: String) {
            YOUR_REWARDS_HEADER("yourRewardsHeader"),
            YOUR_REWARDS_DESCRIPTION("yourRewardsDescription"),
            QR_CODE_EXPANDED_USER_NAME("qrCodeUserName"),
            QR_CODE_EXPANDED_TAB_TITLE("qrCodeExpandedTabTitle"),
            QR_CODE_EXPANDED_DESCRIPTION("qrCodeExpandedDescription"),
            QR_CODE_EXPANDED_POINTS_PER_DOLLAR("qrCodeExpandedPointsPerDollar"),
            QR_CODE_EXPANDED_TAB_PROMPT("qrCodeExpandedPrompt"),
            HOW_IT_WORKS_HEADER("howItWorksHeader"),
            SCAN_AND_PAY_TEXT_HEADER("scanAndPayTextHeader"),
            SCAN_AND_PAY_DESCRIPTION("scanAndPayDescription"),
            SCAN_ONLY_TEXT_HEADER("scanOnlyTextHeader"),
            SCAN_ONLY_DESCRIPTION("scanOnlyDescription")
        }

        enum class Button(val identifier: String) {
            SIGN_IN("signInButton"),
            HOW_IT_WORKS("howItWorksButton"),
            ADD_PROMO_CODE("addPromoCodeButton"),
            QR_CODE_SMALL("qrCodeSmall"),
        }
    }

    object RewardDetails {

        enum class Text(val identifier: String) {
            REWARD_TYPE("rewardDetailsRewardType"),
            REWARD_TITLE("rewardDetailsTitle"),
            REWARD_EXPIRATION_DATE("rewardDetailsExpiration"),
            REWARD_DESCRIPTION("rewardDetailsDescription")
        }

        enum class Button(val identifier: String) {
            TERMS_OF_USE("rewardDetailsTermsOfUse"),
            REVERT_SMILES("rewardDetailsRevertSmiles"),
        }
    }

    object ProductDetails {
        // Page
        enum class Button(val identifier: String) {
            /**
             * Both entries hold the same string "primaryActionButton", so either path yields an
             * equal tag.
             */
            PRIMARY_ACTION_BUTTON("primaryActionButton"),
            PRIMARY_ACTION_BUTTON_PREFIX("primaryActionButton")
        }

        // Chip
        enum class Chip(val identifier: String) {
            /**
             * SIZE_CHIP_PREFIX is the group prefix and the three sizes are chip tags:
             * getChipTag(SIZE_CHIP_PREFIX.identifier, SIZE_MEDIUM.identifier) gives
             * "sizeChip_Medium". The size strings are capitalised, and with exact matching their
             * case must stay as written.
             */
            SIZE_CHIP_PREFIX("sizeChip"),
            SIZE_SMALL("Small"),
            SIZE_MEDIUM("Medium"),
            SIZE_LARGE("Large")
        }

        // TestTag prefix to ensure uniqueness
        enum class QuantitySelector(val identifier: String) {
            /**
             * Same string as Cart.QuantitySelector.TEST_TAG_PREFIX.
             */
            TEST_TAG_PREFIX("quantitySelector"),
        }
    }

    object ProductDetailsModification {
        // Footer
        enum class Button(val identifier: String) {
            // Page
            SAVE_CHANGES("saveChangesButton"),
        }
    }

    object ExpansiveTopAppBar {
        enum class Text(val identifier: String) {
            EXPANDED_TITLE("expandedTitleText"),
            COLLAPSED_TITLE("collapsedTitleText"),
        }
    }

    // TITLE, BACK, CLOSE and HELP carry no screen prefix, so "titleText", "backButton",
    // "closeButton" and "helpButton" match any node with those exact tags.
    object ScootersTopAppBar {
        // Component
        enum class Text(val identifier: String) {
            TITLE("titleText"),
        }

        // Buttons
        enum class Button(val identifier: String) {
            BACK("backButton"),
            CLOSE("closeButton"),
            HELP("helpButton"),
        }
    }

    object SelfServiceSmiles {
        object MissingSmiles {
            enum class Text(val identifier: String) {
                MISSING_SMILES_HEADER("missingSmilesHeader"),
                MISSING_SMILES_DESCRIPTION("missingSmilesDescription"),
                HAVE_QUESTIONS("haveQuestionsClickableText"),
                DISCLAIMER("disclaimerFootnote")
            }

            enum class TextField(val identifier: String){
                DATE_OF_PURCHASE("dateOfPurchase"),
                ORDER_ID("orderId"),
                /**
                 * "orderTotal" is also TransactionReceipt.Text.ORDER_TOTAL's string.
                 */
                ORDER_TOTAL("orderTotal")
            }

            enum class Button(val identifier: String){
                SUBMIT("missingSmilesSubmitButton"),
            }

        }

        object SmilesSubmitted {
            enum class Text(val identifier: String) {
                /**
                 * "successText" is also GiftCard.SuccessScreen.SUCCESS_TEXT's string.
                 */
                SUCCESS("successText"),
                SMILES_SUBMITTED_HEADER("smilesSubmittedHeader"),
                PROCESSING_DISCLAIMER("smilesSubmittedDescription"),
                CUSTOMER_SERVICE_PROMPT("smilesSubmittedLegalCopy")
            }

            enum class Button(val identifier: String) {
                OKAY("smilesSubmittedDoneButton")
            }

        }

        object MissingSmilesFAQ {
            enum class Text(val identifier: String) {
                QUESTION("faqQuestion"),
                ANSWER("faqAnswer"),
                CONTACT_US("contactUs")
            }

            enum class Image(val identifier: String){
                RECEIPT("receiptImage")
            }

            const val FAQ_LAZY_COLUMN = "missingSmilesFaqLazyColumn"

        }
    }

    // CustomDialog's strings carry a "customDialog" prefix, while DatePickerDialog's
    // "confirmButton" and "cancelButton" below carry none.
    object CustomDialog {
        // CustomDialog
        enum class Text(val identifier: String) {
            TITLE("customDialogTitle"),
            DESCRIPTION("customDialogDescription"),
        }

        enum class Button(val identifier: String) {
            PRIMARY("customDialogPrimaryButton"),
            SECONDARY("customDialogSecondaryButton"),
        }
    }

    object CustomTip {
        enum class Text(val identifier: String) {
            AMOUNT("amountInput")
        }

        enum class Button(val identifier: String) {
            CONFIRM_TIP("confirmTipButton"),
        }
    }

    object DatePickerDialog {
        enum class Button(val identifier: String) {
            CONFIRM(identifier = "confirmButton"),
            CANCEL(identifier = "cancelButton")
        }
    }

    object GiftCard {
        enum class GiftCardPreview(val identifier: String) {
            GIFT_CARD_PREVIEW_VALUE("giftCardPreviewValue"),
            GIFT_CARD_PREVIEW_NUMBER_TEXT("giftCardPreviewNumber"),
            ADD_TO_ACCOUNT_BUTTON("addToAccountButton"),
            BACK_BUTTON("backButton"),
            GIFT_CARD_PREVIEW("giftCardPreview")
        }
        enum class AddGiftCard(val identifier: String) {
            ADD_IT_HERE_BUTTON("addItHere")
        }

        enum class RedeemGiftCard(val identifier: String) {
            /**
             * "nextButton" is also Onboarding.Button.NEXT's string.
             */
            NEXT_BUTTON("nextButton"),
            GIFT_CARD_NUMBER_INPUT("convertGiftCardTextCardNumber"),
            PIN_INPUT("convertGiftCardPin")
        }

        enum class SuccessScreen(val identifier: String) {
            SUCCESS_TEXT("successText"),
            GIFT_CARD_CONVERTED_TEXT("giftCardConvertedValue"),
            VIEW_FUNDS_AND_CREDITS_BUTTON("viewFundsAndCreditsButton")
        }
    }
    object AddFundsBottomSheet {
        enum class Button(val identifier: String) {
            ONE_TIME_PURCHASE("oneTimePurchaseButton"),
            AUTO_RELOAD("autoReloadButton"),
            ADD_GIFT_CARD(identifier = "addGiftCardButton")
        }
    }

    object Selection {
        const val CONTAINER = "amountSelectionRowContainer"
    }

    object Onboarding {
        enum class Button(val identifier: String) {
            BACK("onboardingBackButton"),
            NEXT("nextButton"),
            DONE("doneButton"),
            SKIP("skipButton")
        }

        /**
         * The bare strings "title" and "description" carry no prefix, unlike CustomDialog's
         * "customDialogTitle", so any other node tagged "title" or "description" would match too.
         */
        enum class Text(val identifier: String) {
            TITLE("title"),
            DESCRIPTION("description")
        }
    }

    // Every tag here is "candyLand" followed by the group name and the entry in camel case, e.g.
    // Image.PRIZE_WHEEL is "candyLandImagePrizeWheel" and Icon.LOCK is "candyLandIconLock";
    // keeping that pattern keeps new tags clear of other groups.
    object CandyLand {
        enum class Card(val identifier: String) {
            EARN_SPINS("candyLandCardEarnSpins"),
            SPIN_THE_WHEEL_TO_WIN("candyLandCardSpinTheWheelToWin"),
            WIN_ENTRIES_FOR_PRIZES("candyLandCardWinEntriesForPrizes"),
            REDEEM_YOUR_REWARDS("candyLandCardRedeemYourRewards"),
            HOW_TO_PLAY("candyLandCardHowToPlay"),
        }
        enum class Text(val identifier: String) {
            HOW_TO_PLAY_HEADER("candyLandTextHowToPlayHeader"),
            HOW_TO_PLAY_DESCRIPTION("candyLandTextHowToPlayDescription"),
            TERMS_AND_CONDITIONS("candyLandTextTermsAndConditions"),
            HOME_SWEEPSTAKES_ENTRIES("candyLandTextHomeSweepstakesEntries"),
            HOME_WHEEL_SPINS("candyLandTextHomeWheelSpins"),
            THEME_TITLE("candyLandTextThemeTitle"),
            THEME_SUBTITLE("candyLandTextThemeSubtitle"),
            THEMES_SECTION_HEADER("candyLandTextThemesSectionHeader"),
            THEMES_SECTION_DESCRIPTION("candyLandTextThemesSectionDescription"),
            WHEEL_SPIN_EVERYONES_A_WINNER("candyLandTextWheelSpinEveryonesAWinner"),
            WHEEL_SPIN_SPINS_AVAILABLE("candyLandTextWheelSpinSpinsAvailable"),
            PRIZE_CONGRATS("candyLandTextPrizeCongrats"),
            PRIZE_NAME("candyLandTextPrizeName"),
        }
        enum class Image(val identifier: String) {
            CANDY_LAND_LOGO("candyLandImageCandyLandLogo"),
            THEME_ICON("candyLandImageThemeIcon"),
            PRIZE_WHEEL("candyLandImagePrizeWheel"),
            WHEEL_SPIN_WHEEL_TICKER("candyLandImageWheelSpinWheelTicker"),
            WHEEL_SPIN_THEME_BACKGROUND_IMAGE("candyLandImageWheelSpinThemeBackgroundImage"),
            PRIZE_BACKGROUND_IMAGE("candyLandImagePrizeBackgroundImage"),
            PRIZE_IMAGE("candyLandImagePrizeImage"),
        }
        enum class Button(val identifier: String) {
            HOME_SPIN_WHEEL_BUTTON("candyLandButtonHomeSpinWheelButton"),
            THEME_RADIO_BUTTON("candyLandButtonThemeRadioButton"),
            WHEEL_SPIN_TAP_TO_SPIN_BUTTON("candyLandButtonWheelSpinTapToSpinButton"),
            WHEEL_SPIN_BACK_BUTTON("candyLandButtonWheelSpinBackButton"),
            PRIZE_RETURN_HOME_BUTTON("candyLandButtonPrizeReturnHomeButton"),
            PRIZE_SPIN_AGAIN_BUTTON("candyLandButtonPrizeSpinAgainButton"),
            PRIZE_VIEW_THEMES_BUTTON("candyLandButtonPrizeViewThemesButton"),
        }
        enum class Icon(val identifier: String) {
            LOCK("candyLandIconLock"),
        }
    }

    object MoaPayment {
        enum class Button(val identifier: String) {
            PLACE_ORDER("moaPaymentButtonPlaceOrder"),
        }
    }

    object OriginalRewards {
        /**
         * Builds one tag per reward by appending its id after an underscore, e.g. id "r1" gives
         * "originalRewardsRewardSwitch_r1"; the id is used as given, so two rewards with the same
         * id share one tag.
         */
        fun getRewardSwitchIdentifier(id: String) = "originalRewardsRewardSwitch_$id"
    }

    // Mirrors much of Rewards with the same strings: every entry of Tabs, AvailableRewardCard,
    // RedeemRewardSuccess, RedeemableRewardDetail and StartOrderBottomSheet, and of RewardsTab
    // except BottomActionItems, equals the entry of the same name under Rewards. A tag found on
    // screen may therefore come from either group, and a changed string must be changed in both to
    // keep them equal.
    object RewardsStore {
        enum class Tabs(val identifier: String) {
            REWARDS("rewards"),
            DEALS("deals"),
            STATUS("status"),
        }
        object AvailableRewardCard {
            enum class Text(val identifier: String) {
                TYPE("availableRewardCardTypeTag"),
                EXPIRATION_DATE("availableRewardCardExpiration"),
                TITLE("availableRewardCardTitle"),
                DESCRIPTION("availableRewardCardDescription"),
                DETAILS("availableRewardCardDetails"),
            }
            enum class Button(val identifier: String) {
                START_ORDER("availableRewardStartOrderButton"),
            }
        }
        object RewardsTab {
            /**
             * Unlike the mirrored groups, these carry a "rewardsStoreRewardsTab" prefix and appear
             * nowhere else in this file.
             */
            enum class BottomActionItems(val identifier: String) {
                ADD_PROMO_CODE("rewardsStoreRewardsTabBottomActionItemsAddPromoCode"),
                HOW_SMILES_WORK("rewardsStoreRewardsTabBottomActionItemsHowSmilesWork"),
            }
            enum class Component(val identifier: String) {
                SMILE_COUNT_MINI_HEADER("smileCountMiniHeader"),
                REDEEM_SMILES_SECTION_HEADER("redeemableRewardsSectionsHeader"),
                REDEEMABLE_REWARD_CARD("redeemableRewardCard"),
                EARN_SMILES_REMINDER("earnSmilesReminder"),
                AVAILABLE_REWARDS("availableRewardsSection"),
                SMILE_COUNT_HEADER("smileCountHeader"),
            }
            enum class RedeemSmiles(val identifier: String) {
                HEADER("redeemSmilesHeader"),
                LOCKED_SECTION_TEXT("redeemSmilesLockedSectionHeaderText"),
                LOCKED_SECTION_ICON("redeemSmilesLockedSectionHeaderIcon"),
                /**
                 * Semicolon required before the nested Card enum, as under Rewards.
                 */
                VIEW_ALL_REDEEMABLE_REWARDS("redeemSmilesViewAllRedeemableRewards");
                enum class Card(val identifier: String) {
                    IMAGE("redeemableRewardImage"),
                    TITLE("redeemableRewardTitle"),
                    DESCRIPTION("redeemableRewardDescription"),
                }
            }
            enum class AvailableRewards(val identifier: String) {
                SECTION_HEADER("sectionHeader"),
                VIEW_ALL("viewAllClickableText"),
            }
            enum class SmileCountHeader(val identifier: String) {
                VIEW_MENU_CARD("zeroSmilesViewMenuCard"),
                SMILE_COUNT("smileCount"),
                SMILE_LABEL("smileLabel"),
                VIEW_HISTORY("viewHistoryClickableText"),
                EXPIRING_SMILES("smilesExpiringAtEndOfMonth"),
            }
            enum class SmileCountMiniHeader(val identifier: String) {
                SMILE_COUNT("miniSmileCount"),
            }
        }
        object RedeemRewardSuccess {
            enum class Text(val identifier: String) {
                REVERT_REWARD("clickableCancelRewardAndRevertSmilesText"),
                BACK_TO_REWARDS("clickableBackToRewardsText"),
            }
            enum class Button(val identifier: String) {
                START_MOBILE_ORDER("startMobileOrderButton"),
                SCAN_IN_STORE("scanInStoreButton"),
            }
        }
        /**
         * Holds only CLOSE, REDEEM_SMILES and LONG_DESCRIPTION, each with the same string as under
         * Rewards.RedeemableRewardDetail.
         */
        object RedeemableRewardDetail {
            enum class Button(val identifier: String) {
                CLOSE("redeemableRewardDetailCloseIconButton"),
                REDEEM_SMILES("redeemableRewardDetailRedeemSmilesButton"),
            }
            enum class Text(val identifier: String) {
                LONG_DESCRIPTION("redeemableRewardDetailLongDescriptionMarkdown"),
            }
        }
        object StartOrderBottomSheet {
            enum class Button(val identifier: String) {
                MOBILE_ORDER("mobileOrderButton"),
                SCAN_IN_STORE("scanInStoreButton"),
            }
            enum class Text(val identifier: String) {
                CANCEL("clickableCancelText"),
            }
        }
    }

    object TipSelection {
        enum class Chip(val identifier: String) {
            /**
             * Every string is "tipSelectionChip" plus the entry name in camel case.
             * TIP_CHIP_PREFIX is itself a full string, so getChipTag(TIP_CHIP_PREFIX.identifier,
             * TIP_CUSTOM.identifier) gives
             * "tipSelectionChipTipChipPrefix_tipSelectionChipTipCustom".
             */
            TIP_CHIP_PREFIX("tipSelectionChipTipChipPrefix"),
            TIP_DEFAULT("tipSelectionChipTipDefault"),
            TIP_FIFTEEN_PERCENT("tipSelectionChipTipFifteenPercent"),
            TIP_TWENTY_PERCENT("tipSelectionChipTipTwentyPercent"),
            TIP_CUSTOM("tipSelectionChipTipCustom"),
        }
    }
}
