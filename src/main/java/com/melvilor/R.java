package com.melvilor;

public final class R {
  private R() {}

  public static final class anim {
    public static int fade_out_dialog = 2130771996;

    public static int slide_in_left = 2130772030;

    public static int slide_in_right = 2130772031;

    public static int slide_out_left = 2130772032;

    public static int slide_out_right = 2130772033;

    private anim() {}
  }

  public static final class attr {
    public static int appBackground = 2130968649;

    public static int backgroundVariant = 2130968685;

    /**
     * Button state styling
     */
    public static int buttonBackgroundDestructive = 2130968746;

    public static int buttonBackgroundPrimary = 2130968747;

    public static int buttonBackgroundSecondary = 2130968748;

    public static int buttonBackgroundSuccess = 2130968749;

    public static int buttonBackgroundSuccessAlt = 2130968750;

    /**
     * Error state styling
     */
    public static int error = 2130969109;

    public static int errorContainer = 2130969112;

    public static int errorVariant = 2130969121;

    public static int fillAccent = 2130969172;

    /**
     * Value stepper styling
     */
    public static int initialValue = 2130969323;

    public static int maxValue = 2130969617;

    public static int minValue = 2130969643;

    public static int onBackground = 2130969718;

    public static int onBackgroundSecondary = 2130969719;

    public static int onError = 2130969721;

    public static int onErrorContainer = 2130969722;

    public static int onPrimary = 2130969726;

    public static int onPrimaryContainer = 2130969727;

    /**
     * Transparent text variants for overlays
     */
    public static int onPrimaryTransparent = 2130969728;

    public static int onSecondary = 2130969729;

    public static int onSecondaryContainer = 2130969730;

    /**
     * Text colors on surfaces
     */
    public static int onSurface = 2130969733;

    public static int onSurfaceSecondary = 2130969734;

    public static int onSurfaceVariant = 2130969735;

    public static int onTertiary = 2130969736;

    public static int onTertiaryContainer = 2130969737;

    /**
     * Semantic outline colors for consistent border styling
     */
    public static int outline = 2130969740;

    /**
     * Outline color with primary color usage
     */
    public static int outlinePrimary = 2130969741;

    /**
     * Outline color with secondary color usage
     */
    public static int outlineSecondary = 2130969742;

    public static int outlineVariant = 2130969743;

    /**
     * Primary color variants
     */
    public static int primary = 2130969805;

    public static int primaryContainer = 2130969808;

    public static int primaryVariant = 2130969809;

    /**
     * a badge with the profile styling
     */
    public static int profileBadge = 2130969810;

    /**
     * Secondary color variants
     */
    public static int secondary = 2130969852;

    public static int secondaryContainer = 2130969855;

    /**
     * Additional secondary variants for different usage contexts
     */
    public static int secondaryFill = 2130969856;

    public static int secondaryVariant = 2130969861;

    /**
     * Surface variants
     */
    public static int surface = 2130969989;

    public static int surfaceGradient01_1of2 = 2130969990;

    public static int surfaceGradient01_2of2 = 2130969991;

    public static int surfaceGradient02_1of2 = 2130969992;

    public static int surfaceGradient02_2of2 = 2130969993;

    public static int surfaceTransparent = 2130969994;

    public static int surfaceVariant = 2130969995;

    /**
     * Tertiary color variants
     */
    public static int tertiary = 2130970037;

    public static int tertiaryContainer = 2130970038;

    public static int tertiaryVariant = 2130970039;

    public static int textAccent = 2130970040;

    public static int textTertiary = 2130970118;

    private attr() {}
  }

  public static final class bool {
    public static int com_braze_handle_push_deep_links_automatically = 2131034114;

    private bool() {}
  }

  public static final class color {
    public static int background_white = 2131099682;

    public static int background_white_e3 = 2131099683;

    public static int background_white_teal = 2131099684;

    public static int banner_error_bg = 2131099685;

    public static int banner_error_icon = 2131099686;

    public static int banner_grey = 2131099687;

    public static int banner_info_bg = 2131099688;

    public static int banner_info_icon = 2131099689;

    public static int banner_success_bg = 2131099690;

    public static int banner_success_icon = 2131099691;

    public static int banner_warning_bg = 2131099692;

    public static int banner_warning_icon = 2131099693;

    public static int black = 2131099694;

    public static int bottom_nav_background = 2131099695;

    public static int bottom_navigation_text_color = 2131099696;

    public static int button_disabled_grey = 2131099707;

    public static int button_state_background = 2131099710;

    public static int button_state_text = 2131099711;

    public static int check_box_button_color = 2131099718;

    public static int closing_soon_red = 2131099719;

    public static int com_braze_default_notification_accent_color = 2131099738;

    public static int create_account_check_box_button_color = 2131099765;

    public static int dark_grey = 2131099766;

    public static int dark_teal_secondary = 2131099767;

    public static int divider_grey = 2131099810;

    public static int error_state = 2131099813;

    public static int feature_text = 2131099814;

    public static int harmony_light = 2131099817;

    public static int ic_launcher_background = 2131099820;

    public static int light_grey = 2131099823;

    public static int love_bug = 2131099825;

    public static int off_black = 2131100681;

    public static int off_white_background = 2131100683;

    public static int pura_vida_light = 2131100706;

    public static int retry_button_stroke_color = 2131100711;

    public static int retry_button_text_color = 2131100712;

    public static int reward_card_container = 2131100713;

    public static int reward_name_color = 2131100714;

    public static int reward_switch_thumb_color = 2131100715;

    public static int reward_switch_track_color = 2131100716;

    public static int scooters_red = 2131100719;

    public static int size_chip_label_unselected = 2131100726;

    public static int teal_secondary = 2131100734;

    public static int teal_tertiary = 2131100735;

    public static int text_input_default_stroke = 2131100742;

    public static int text_input_harmony_stroke = 2131100743;

    public static int text_input_modified_stroke = 2131100744;

    public static int text_input_required_stroke = 2131100745;

    public static int tip_bkg_color = 2131100746;

    public static int white = 2131100765;

    private color() {}
  }

  public static final class dimen {
    public static int authScreensBottomMargin = 2131165285;

    public static int authScreensFirstInputVerticalMargin = 2131165286;

    public static int bodyLarge = 2131165288;

    public static int bodyMediumRegular = 2131165289;

    /**
     * Corner radius values
     */
    public static int cardCornerRadiusDefault = 2131165301;

    public static int cardCornerRadiusLarge = 2131165302;

    /**
     * Content positioning
     */
    public static int contentMarginBottomDefault = 2131165350;

    public static int contentMarginHorizontalDefault = 2131165351;

    public static int customDialogDetailHeight = 2131165353;

    public static int defaultDoubleVerticalMargin = 2131165355;

    public static int defaultInputVerticalMargin = 2131165356;

    public static int defaultTopBarElevation = 2131165357;

    /**
     * Display styles
     */
    public static int displayMediumBold = 2131165410;

    public static int displaySmall = 2131165411;

    public static int giftBottomMargin = 2131165415;

    /**
     * Headline styles Used for section headers and important titles
     */
    public static int headlineMediumBold = 2131165416;

    /**
     * Label styles Used for: buttons, captions, form labels, tags
     */
    public static int labelLargeRegular = 2131165432;

    public static int labelMediumRegular = 2131165433;

    public static int locationDetailsBottomSheetBottomPadding = 2131165434;

    public static int locationMenuBarHeight = 2131165435;

    public static int locationSearchBarHeight = 2131165436;

    public static int modificationButtonPadding = 2131166185;

    public static int orderContentMarginBottom = 2131166401;

    public static int settingsSeparatorMarginTop = 2131166418;

    public static int settingsTextMarginHorizontal = 2131166419;

    public static int settingsTextPaddingHorizontal = 2131166420;

    public static int settingsTextPaddingVertical = 2131166421;

    /**
     * Title styles Used for: card titles, screen titles, section headers
     */
    public static int titleMediumRegular = 2131166441;

    public static int titleSmall = 2131166442;

    private dimen() {}
  }

  public static final class drawable {
    public static int authentication_background = 2131230855;

    public static int authentication_bottom_background = 2131230856;

    public static int badge_placeholder = 2131230861;

    public static int barista_photo = 2131230862;

    public static int bottom_sheet_top_handle = 2131230867;

    public static int calendar = 2131230876;

    public static int com_braze_push_small_notification_icon = 2131230900;

    public static int custom_dialog_rounded_corner_background = 2131230923;

    public static int custom_dialog_rounded_corner_background_inset = 2131230924;

    public static int default_content_card_1_background = 2131230925;

    public static int default_content_card_2_background = 2131230926;

    public static int empty_state_reward_store = 2131230932;

    public static int featured_reward_placeholder = 2131230933;

    public static int gift_card_guest = 2131230934;

    public static int gift_card_image = 2131230935;

    public static int grey_background_semi_circle = 2131230940;

    public static int home_background = 2131230941;

    public static int home_rewards_header_background = 2131230942;

    public static int ic_add_payment_method = 2131230943;

    public static int ic_amex = 2131230944;

    public static int ic_arrow_back = 2131230945;

    public static int ic_auto_reload = 2131230947;

    public static int ic_banner_error = 2131230949;

    public static int ic_banner_info = 2131230950;

    public static int ic_banner_success = 2131230951;

    public static int ic_banner_warning = 2131230952;

    public static int ic_car = 2131230961;

    public static int ic_cart_filled_scaleable = 2131230963;

    public static int ic_cart_scaleable = 2131230964;

    public static int ic_challenge = 2131230965;

    public static int ic_check_secondary = 2131230966;

    public static int ic_checkmark = 2131230967;

    public static int ic_checkmark_secondary = 2131230968;

    public static int ic_chevron = 2131230969;

    public static int ic_circle_check_secondary = 2131230970;

    /**
     * Clear text field
     */
    public static int ic_clear = 2131230971;

    public static int ic_close = 2131230974;

    public static int ic_close_back = 2131230975;

    public static int ic_discover = 2131230976;

    public static int ic_dropdown_arrow = 2131230977;

    public static int ic_dropdown_arrow_surface = 2131230978;

    public static int ic_earn_smiles = 2131230979;

    public static int ic_edit_card = 2131230980;

    public static int ic_empty_cart_coffee = 2131230981;

    public static int ic_empty_credit_card = 2131230982;

    public static int ic_empty_favorite = 2131230983;

    public static int ic_empty_nearby_secondary = 2131230984;

    public static int ic_enable_locations_secondary = 2131230985;

    public static int ic_error_retry = 2131230986;

    public static int ic_favorite = 2131230989;

    public static int ic_favorite_active = 2131230990;

    public static int ic_favorite_default = 2131230991;

    public static int ic_funds_credit_triangle = 2131230992;

    public static int ic_gift = 2131230993;

    public static int ic_gift_state_active = 2131230994;

    public static int ic_gift_state_default = 2131230995;

    public static int ic_google_pay_mark = 2131230996;

    public static int ic_home_state_active = 2131230997;

    public static int ic_home_state_default = 2131230998;

    public static int ic_info = 2131230999;

    public static int ic_jcb = 2131231000;

    public static int ic_keyboard_arrow_down = 2131231001;

    public static int ic_keyboard_arrow_up = 2131231002;

    public static int ic_launcher_foreground = 2131231004;

    public static int ic_launcher_monochrome = 2131231005;

    public static int ic_left_arrow = 2131231006;

    public static int ic_left_arrow_no_circle = 2131231007;

    public static int ic_link = 2131231008;

    public static int ic_location_badge = 2131231009;

    public static int ic_location_secondary = 2131231010;

    public static int ic_lock_outlined = 2131231011;

    public static int ic_map_marker_default = 2131231015;

    public static int ic_map_marker_selected = 2131231016;

    public static int ic_mastercard = 2131231017;

    public static int ic_minus = 2131231018;

    public static int ic_money_reload = 2131231019;

    public static int ic_my_location = 2131231025;

    public static int ic_my_location_disabled = 2131231026;

    public static int ic_nitro = 2131231027;

    public static int ic_notification_small = 2131231028;

    public static int ic_offer = 2131231029;

    public static int ic_order_state_active = 2131231030;

    public static int ic_order_state_default = 2131231031;

    public static int ic_payment_map = 2131231035;

    public static int ic_person = 2131231036;

    public static int ic_plus = 2131231038;

    public static int ic_plus_circle = 2131231039;

    public static int ic_qr_code = 2131231040;

    public static int ic_question_mark = 2131231041;

    public static int ic_receipt = 2131231042;

    public static int ic_receipt_history = 2131231043;

    public static int ic_reward = 2131231044;

    public static int ic_rewards_state_active = 2131231045;

    public static int ic_rewards_state_default = 2131231046;

    public static int ic_right_arrow = 2131231047;

    public static int ic_scan_pay = 2131231048;

    public static int ic_scan_state_active = 2131231049;

    public static int ic_scan_state_default = 2131231050;

    public static int ic_scooters_place_holder = 2131231051;

    public static int ic_search = 2131231052;

    public static int ic_sparkle_more_options = 2131231054;

    public static int ic_store = 2131231055;

    public static int ic_tag = 2131231056;

    public static int ic_undo = 2131231058;

    public static int ic_visa = 2131231061;

    public static int icedflavoredlatte = 2131231062;

    public static int image_background_gradient = 2131231064;

    public static int levels_benefits_tab_image_placeholder = 2131231065;

    public static int locations_bar_background = 2131231067;

    public static int loyalty_level_bg_bestie = 2131231068;

    public static int loyalty_level_bg_buddy = 2131231069;

    public static int loyalty_level_bg_ride_or_die = 2131231070;

    public static int menu_category_holder = 2131231195;

    public static int more_options_background = 2131231196;

    public static int pdp_background_buddy = 2131231253;

    public static int pdp_background_jovie = 2131231254;

    public static int pdp_background_narwhal = 2131231255;

    public static int profile_badge_background = 2131231256;

    public static int reward_ribbon_star = 2131231257;

    public static int rewards_guest = 2131231258;

    public static int rounded_corner_background_on_secondary_container = 2131231259;

    public static int rounded_top_background = 2131231260;

    public static int scan_and_pay_bg_bestie = 2131231261;

    public static int scan_and_pay_bg_buddy = 2131231262;

    public static int scan_and_pay_bg_ride_or_die = 2131231263;

    public static int scooters_logo = 2131231264;

    public static int scooters_receipt_example = 2131231265;

    public static int select_button_gradient = 2131231266;

    public static int shadow_rect = 2131231267;

    public static int smiley_with_cup_full_color = 2131231268;

    public static int squiggles = 2131231269;

    public static int transparent_circle_placeholder = 2131231273;

    public static int value_stepper_outline = 2131231274;

    private drawable() {}
  }

  public static final class font {
    public static int figtree_black = 2131296256;

    public static int figtree_black_family = 2131296257;

    public static int figtree_black_italic = 2131296258;

    public static int figtree_bold = 2131296259;

    public static int figtree_bold_italic = 2131296260;

    public static int figtree_extra_bold = 2131296261;

    public static int figtree_extra_bold_family = 2131296262;

    public static int figtree_extra_bold_italic = 2131296263;

    public static int figtree_family = 2131296264;

    public static int figtree_italic = 2131296265;

    public static int figtree_light = 2131296266;

    public static int figtree_light_family = 2131296267;

    public static int figtree_light_italic = 2131296268;

    public static int figtree_medium = 2131296269;

    public static int figtree_medium_family = 2131296270;

    public static int figtree_medium_italic = 2131296271;

    public static int figtree_regular = 2131296272;

    public static int figtree_semi_bold = 2131296273;

    public static int figtree_semi_bold_family = 2131296274;

    public static int figtree_semi_bold_italic = 2131296275;

    private font() {}
  }

  public static final class id {
    public static int addCreditCardComposeView = 2131361865;

    public static int addFavoriteLocationAction = 2131361866;

    public static int addFundsBottomSheetComposeView = 2131361867;

    public static int addFundsButton = 2131361868;

    public static int addFundsFragment = 2131361869;

    public static int addFundsLabel = 2131361870;

    public static int addFundsTitle = 2131361871;

    public static int addItemButton = 2131361872;

    public static int addNewCardComposeView = 2131361873;

    public static int addPromoCodeFragment = 2131361874;

    public static int address1 = 2131361875;

    public static int address2 = 2131361876;

    public static int addressContainer = 2131361877;

    public static int addressLabelsContainer = 2131361879;

    public static int allCreditsAmount = 2131361887;

    public static int allCreditsContainer = 2131361888;

    public static int allCreditsTitle = 2131361889;

    public static int amenitiesList = 2131361894;

    public static int amenitiesTitle = 2131361895;

    public static int amenityText = 2131361896;

    public static int amountAutoCompleteTextView = 2131361897;

    public static int amountTextInput = 2131361898;

    public static int appVersionLabel = 2131361910;

    public static int appVersionValue = 2131361911;

    public static int applicationIdLabel = 2131361912;

    public static int applicationIdValue = 2131361913;

    public static int arrow = 2131361915;

    public static int arrowIcon = 2131361916;

    public static int attributionsFragment = 2131361919;

    public static int authenticationContent = 2131361920;

    public static int autoReloadFragment = 2131361933;

    public static int autoReloadLabel = 2131361934;

    public static int autoReloadStatus = 2131361935;

    public static int autoReloadSwitch = 2131361936;

    public static int availableBalanceAmount = 2131361943;

    public static int availableBalanceGroup = 2131361944;

    public static int availableBalanceLabel = 2131361945;

    public static int availableFundsText = 2131361946;

    public static int availableRewardsFragment = 2131361947;

    public static int backButton = 2131361950;

    public static int background = 2131361951;

    public static int balanceAmount = 2131361953;

    public static int bannerComposeView = 2131361954;

    public static int bottomContainer = 2131361966;

    public static int bottomNavBar = 2131361967;

    public static int bottomSeparator = 2131361968;

    public static int bottomSeparatorLine = 2131361969;

    public static int bottomSheetComposeView = 2131361970;

    public static int buildTypeLabel = 2131361985;

    public static int buildTypeValue = 2131361986;

    public static int buttonContainer = 2131361987;

    public static int buttonSeparatorLine = 2131361989;

    public static int callButton = 2131362012;

    public static int cancelButton = 2131362014;

    public static int cardDescription = 2131362019;

    public static int cardImage = 2131362020;

    public static int cardInfoContainer = 2131362021;

    public static int cardInfoFragment = 2131362022;

    public static int cardInfoLabel = 2131362023;

    public static int cardSummaryTextContainer = 2131362024;

    public static int cardWarningLabel = 2131362026;

    public static int cartFragment = 2131362028;

    public static int cartGraph = 2131362029;

    public static int cartRewardsFragment = 2131362030;

    public static int checkMark = 2131362041;

    public static int checkoutFragment = 2131362045;

    public static int checkoutText = 2131362046;

    public static int closeButton = 2131362054;

    public static int composeLocationSearchField = 2131362144;

    public static int compose_view = 2131362146;

    public static int confirmOrderBackground = 2131362149;

    public static int confirmOrderHeader = 2131362150;

    public static int createAccountFragment = 2131362164;

    public static int createAnAccountText = 2131362165;

    public static int creditName = 2131362166;

    public static int creditSwitch = 2131362167;

    public static int creditValueExpiration = 2131362168;

    public static int customGiftFragment = 2131362171;

    public static int customTipFragment = 2131362173;

    public static int dash = 2131362176;

    public static int debugInfoFragment = 2131362178;

    public static int debugInfoLabel = 2131362179;

    public static int defaultTag = 2131362183;

    public static int description = 2131362187;

    public static int descriptionLabel = 2131362188;

    public static int detailsBottomSheetContainer = 2131362194;

    public static int detailsButton = 2131362195;

    public static int deviceInfoLabel = 2131362196;

    public static int deviceInfoValue = 2131362197;

    public static int directionButton = 2131362201;

    public static int directionPhoneContainer = 2131362202;

    public static int distanceNitroContainer = 2131362209;

    public static int doNotSavePaymentMethodAction = 2131362215;

    public static int earnSmilesLabel = 2131362229;

    public static int emailFAQsFragment = 2131362280;

    public static int emailLabel = 2131362281;

    public static int emailSentFragment = 2131362282;

    public static int emailSignInFragment = 2131362283;

    public static int emailTextInput = 2131362284;

    public static int emailTextLayout = 2131362285;

    public static int emptyStateDescription = 2131362287;

    public static int emptyStateTitle = 2131362288;

    public static int endHour = 2131362291;

    public static int enterCodeDescription = 2131362295;

    public static int enterCodeLabel = 2131362296;

    public static int enterCodeTitle = 2131362297;

    public static int expandArrowButton = 2131362301;

    public static int expirationDate = 2131362306;

    public static int expirationDateContainer = 2131362307;

    public static int expirationLabel = 2131362308;

    public static int faqDetailFragment = 2131362310;

    public static int faqDetailsListView = 2131362311;

    public static int faqItemDetails = 2131362312;

    public static int faqItemTitle = 2131362313;

    public static int faqListFragment = 2131362314;

    public static int faqListView = 2131362315;

    public static int faqTitleLabel = 2131362316;

    public static int favoriteIcon = 2131362317;

    public static int fundsAndCreditDetailsFragment = 2131362341;

    public static int fundsAndCreditHeadingContainer = 2131362342;

    public static int fundsApplied = 2131362343;

    public static int fundsCreditCardView = 2131362344;

    public static int fundsCreditFragment = 2131362345;

    public static int fundsCreditLabel = 2131362346;

    public static int fundsCreditRV = 2131362347;

    public static int fundsCreditSeparatorLine = 2131362348;

    public static int fundsCreditsLabel = 2131362349;

    public static int fundsCreditsLineItem = 2131362350;

    public static int fundsCreditsValue = 2131362351;

    public static int fundsDetailsScrollView = 2131362352;

    public static int fundsListRV = 2131362353;

    public static int giftCardAmount = 2131362356;

    public static int giftCardCheckoutFragment = 2131362357;

    public static int giftCardConfirmationFragment = 2131362358;

    public static int giftCardImage = 2131362359;

    public static int giftCardLabel = 2131362360;

    public static int giftCardRecipient = 2131362361;

    public static int giftCardSentContainer = 2131362362;

    public static int giftCardSentLabel = 2131362363;

    public static int giftCardSeparatorLine = 2131362364;

    public static int giftDeepLink = 2131362365;

    public static int giftFragment = 2131362366;

    public static int globalToHomeFragmentPopToMainNavGraph = 2131362368;

    public static int globalToLocationsFragment = 2131362369;

    public static int globalToMenuCategoryDetailFragment = 2131362370;

    public static int globalToOrderFragment = 2131362371;

    public static int globalToProductDetailsFragment = 2131362372;

    public static int globalToWelcomeFragmentPopToMainNavGraph = 2131362373;

    public static int guestButton = 2131362385;

    public static int headingContainer = 2131362389;

    public static int homeFragment = 2131362399;

    public static int hoursRecycle = 2131362403;

    public static int hoursTitle = 2131362404;

    public static int hoursUnavailable = 2131362405;

    public static int icon = 2131362407;

    public static int includeEmptyState = 2131362427;

    public static int includeLocationDetailsBottomSheet = 2131362428;

    public static int includeLocationMessage = 2131362429;

    public static int includeLocationsBottomSheet = 2131362430;

    public static int includeMessage = 2131362431;

    public static int includeMessageScrollContainer = 2131362432;

    public static int includeRedeemGiftCard = 2131362433;

    public static int includedErrorMessage = 2131362435;

    public static int includedErrorMessageScrollContainer = 2131362436;

    public static int itemImage = 2131362449;

    public static int itemModifications = 2131362450;

    public static int itemName = 2131362451;

    public static int itemPrice = 2131362452;

    public static int itemQuantity = 2131362453;

    public static int itemSummaryOrderContainer = 2131362454;

    public static int labelsContainer = 2131362460;

    public static int levelsBenefitsFragment = 2131362471;

    public static int listBottomSheetContainer = 2131362478;

    public static int loadingAnimation = 2131362482;

    public static int loadingIndicator = 2131362483;

    public static int locationAddressFirst = 2131362485;

    public static int locationAddressSecond = 2131362486;

    public static int locationContainer = 2131362487;

    public static int locationDetailsScroll = 2131362488;

    public static int locationDistance = 2131362489;

    public static int locationFavoriteButton = 2131362490;

    public static int locationHoursDetailContainer = 2131362491;

    public static int locationIcon = 2131362492;

    public static int locationListRecycler = 2131362493;

    public static int locationMessage = 2131362494;

    public static int locationName = 2131362495;

    public static int locationResultDescription = 2131362496;

    public static int locationResultName = 2131362497;

    public static int locationSearchEditText = 2131362498;

    public static int locationSearchInputButton = 2131362499;

    public static int locationsDeepLink = 2131362500;

    public static int locationsFragment = 2131362501;

    public static int locationsMap = 2131362502;

    public static int loginDescription = 2131362503;

    public static int madeFreshLabel = 2131362508;

    public static int mainContainer = 2131362509;

    public static int mainContainerContent = 2131362510;

    public static int mainLabel = 2131362511;

    public static int main_nav_graph = 2131362512;

    public static int maxOptionsTextView = 2131362539;

    public static int menuCategoryDetailFragment = 2131362560;

    public static int messageButton = 2131362562;

    public static int messageDescription = 2131362563;

    public static int messageIcon = 2131362564;

    public static int messageTitle = 2131362565;

    public static int minOptionsTextView = 2131362567;

    public static int minusButton = 2131362569;

    public static int missingSmilesFaqFragment = 2131362570;

    public static int missingSmilesFragment = 2131362571;

    public static int modificationCheckBox = 2131362572;

    public static int modificationDivider = 2131362573;

    public static int modificationEditText = 2131362574;

    public static int modificationInputLayout = 2131362575;

    public static int modificationName = 2131362576;

    public static int modificationSubText = 2131362577;

    public static int modificationText = 2131362578;

    public static int modificationsRV = 2131362579;

    public static int moreOptionsButton = 2131362587;

    public static int myCardsLabel = 2131362616;

    public static int navHostFragmentContainer = 2131362617;

    public static int nitroTag = 2131362633;

    public static int noFundsCreditText = 2131362634;

    public static int noneApplied = 2131362638;

    public static int nutritionDetailsLink = 2131362645;

    public static int nutritionDetailsText = 2131362646;

    public static int nutritionDivider = 2131362647;

    public static int oneTimeLinkSignInButton = 2131362651;

    public static int oneTimeLinkSignInDescription = 2131362652;

    public static int orBottomOptionsSection = 2131362671;

    public static int orDivider = 2131362672;

    public static int orText = 2131362673;

    public static int orderConfirmationFragment = 2131362675;

    public static int orderDeepLink = 2131362676;

    public static int orderFragment = 2131362677;

    public static int orderFundsCredits = 2131362678;

    public static int orderReceipt = 2131362679;

    public static int orderSummary = 2131362680;

    public static int orderSummaryContainer = 2131362681;

    public static int orderSummaryItemsCount = 2131362682;

    public static int orderSummaryItemsRV = 2131362683;

    public static int orderSummaryLabel = 2131362684;

    public static int orderSummarySeparatorLine = 2131362685;

    public static int orderSummaryTitle = 2131362686;

    public static int orderUpsell = 2131362687;

    public static int orderUpsellItemsRV = 2131362688;

    public static int orderUpsellLabel = 2131362689;

    public static int passwordSignInFragment = 2131362700;

    public static int passwordTextInput = 2131362701;

    public static int passwordTextLayout = 2131362702;

    public static int paymentComposeView = 2131362711;

    public static int paymentContentContainer = 2131362712;

    public static int paymentDueLabel = 2131362713;

    public static int paymentDueValue = 2131362714;

    public static int paymentInfoContainer = 2131362716;

    public static int paymentMethodsFragment = 2131362717;

    public static int paymentMethodsRecycler = 2131362718;

    public static int paymentOptionsFragment = 2131362719;

    public static int paymentOptionsLabel = 2131362720;

    public static int paymentOptionsRecycle = 2131362721;

    public static int personalInfoForm = 2131362730;

    public static int personalInfoFragment = 2131362731;

    public static int personalInfoLabel = 2131362732;

    public static int pickupLocationLabel = 2131362733;

    public static int pickupStoreAddressFirst = 2131362734;

    public static int pickupStoreAddressSecond = 2131362735;

    public static int pickupStoreLabel = 2131362736;

    public static int plusButton = 2131362739;

    public static int primaryActionButton = 2131362746;

    public static int productDetailDescriptionText = 2131362748;

    public static int productDetailName = 2131362749;

    public static int productDetailsFragment = 2131362750;

    public static int productFlavorLabel = 2131362751;

    public static int productFlavorValue = 2131362752;

    public static int productModificationRecyclerView = 2131362753;

    public static int productionDetailImg = 2131362755;

    public static int profileBadgeText = 2131362756;

    public static int profileLabel = 2131362757;

    public static int progressIndicator = 2131362760;

    public static int promoCodeTextInput = 2131362764;

    public static int promoCodeTextLayout = 2131362765;

    public static int quantityText = 2131362767;

    public static int radioButton = 2131362769;

    public static int receiptActionButtons = 2131362772;

    public static int receiptActionButtonsCancelOrder = 2131362773;

    public static int receiptIcon = 2131362774;

    public static int receiptLabel = 2131362775;

    public static int receiptSection = 2131362776;

    public static int redeemBy = 2131362787;

    public static int redeemGiftFragment = 2131362788;

    public static int redeemGiftPreviewFragment = 2131362789;

    public static int redeemGiftSuccessFragment = 2131362790;

    public static int redeemPromoCodeButton = 2131362791;

    public static int redeemRewardSuccessFragment = 2131362792;

    public static int redeemableRewardDetailFragment = 2131362793;

    public static int refundedLabel = 2131362794;

    public static int reloadAmount = 2131362795;

    public static int reloadAmountLabel = 2131362796;

    public static int reloadAmountsContainer = 2131362797;

    public static int reloadBalanceAutoComplete = 2131362798;

    public static int reloadBalanceTextInput = 2131362799;

    public static int reloadEditButton = 2131362800;

    public static int reloadGroup = 2131362801;

    public static int reloadThresholdAmount = 2131362802;

    public static int reloadThresholdContainer = 2131362803;

    public static int reloadThresholdLabel = 2131362804;

    public static int removeCardButton = 2131362805;

    public static int removeFavoriteLocationAction = 2131362806;

    public static int requestCurrentLocationPermissionButton = 2131362808;

    public static int resetModificationsButton = 2131362809;

    public static int resetPasswordButton = 2131362810;

    public static int resetPasswordDescription = 2131362811;

    public static int resetPasswordFragment = 2131362812;

    public static int resetPasswordSuccessFragment = 2131362813;

    public static int resetPasswordTitle = 2131362814;

    public static int resultDivider = 2131362816;

    public static int rewardDetailsFragment = 2131362820;

    public static int rewardName = 2131362821;

    public static int rewardSwitch = 2131362822;

    public static int rewardsFragment = 2131362823;

    public static int rewardsGraph = 2131362824;

    public static int rewardsLabel = 2131362825;

    public static int rewardsLineItem = 2131362826;

    public static int rewardsOnboardingFragment = 2131362827;

    public static int rewardsValue = 2131362828;

    public static int saveChangesButton = 2131362840;

    public static int savePaymentMethodAction = 2131362841;

    public static int scanDeepLink = 2131362846;

    public static int scanFragment = 2131362847;

    public static int scootersApiBaseUrlLabel = 2131362849;

    public static int scootersApiBaseUrlValue = 2131362850;

    public static int scootersLogo = 2131362851;

    public static int scootersSmileImage = 2131362852;

    public static int scrollView = 2131362857;

    public static int searchButton = 2131362860;

    public static int searchLocationsHeader = 2131362861;

    public static int searchResultRecycler = 2131362862;

    public static int selectButtonsContainer = 2131362873;

    public static int selectLocationAction = 2131362875;

    public static int selectLocationButton = 2131362876;

    public static int selectLocationContainer = 2131362877;

    public static int selectLocationLabel = 2131362878;

    public static int selectedLocationButton = 2131362881;

    public static int selectorTabs = 2131362884;

    public static int sendInstructionsButton = 2131362885;

    public static int separatorLine = 2131362886;

    public static int separatorLineApplicationId = 2131362887;

    public static int separatorLineAutoReload = 2131362888;

    public static int separatorLineBottom = 2131362889;

    public static int separatorLineBuildType = 2131362890;

    public static int separatorLineCardsPayment = 2131362891;

    public static int separatorLineDeviceInfo = 2131362892;

    public static int separatorLineEnvironment = 2131362893;

    public static int separatorLineFunds = 2131362894;

    public static int separatorLineOrderSummary = 2131362895;

    public static int separatorLineReceiptSection = 2131362896;

    public static int separatorLineScootersApiBaseUrl = 2131362897;

    public static int separatorLineTop = 2131362898;

    public static int separatorLineVersion = 2131362899;

    public static int separatorListLine = 2131362900;

    public static int separatorReloadAmounts = 2131362901;

    public static int setCardAsDefaultButton = 2131362902;

    public static int settingsDeepLink = 2131362903;

    public static int settingsFragment = 2131362904;

    public static int signInButton = 2131362911;

    public static int signInDescription = 2131362912;

    public static int signInTitle = 2131362913;

    public static int signInWithPasswordButton = 2131362914;

    public static int signUpButton = 2131362915;

    public static int sizeComposeView = 2131362917;

    public static int sizeDivider = 2131362918;

    public static int smilesHistoryFragment = 2131362924;

    public static int smilesSubmittedFragment = 2131362925;

    public static int startHour = 2131362953;

    public static int startOrderButton = 2131362954;

    public static int statusBadgesFragment = 2131362960;

    public static int stepper = 2131362961;

    public static int storeAddressFirst = 2131362963;

    public static int storeAddressSecond = 2131362964;

    public static int storeDistance = 2131362965;

    public static int storeName = 2131362966;

    public static int subtotalLabel = 2131362973;

    public static int subtotalValue = 2131362974;

    public static int summaryExpandableContent = 2131362975;

    public static int summaryHeadingContainer = 2131362976;

    public static int taxesLabel = 2131363001;

    public static int taxesValue = 2131363002;

    public static int termsAcceptanceText = 2131363003;

    public static int tipLabel = 2131363129;

    public static int tipValue = 2131363130;

    public static int title = 2131363131;

    public static int titleDivider = 2131363132;

    public static int toAddFundsFragment = 2131363135;

    public static int toAddPromoCodeFragment = 2131363136;

    public static int toAttributionsFragment = 2131363137;

    public static int toAutoReloadFragment = 2131363138;

    public static int toAvailableRewardsFragment = 2131363139;

    public static int toCardInfoFragment = 2131363140;

    public static int toCartGraph = 2131363141;

    public static int toCartRewardsFragment = 2131363142;

    public static int toCheckoutFragment = 2131363143;

    public static int toCreateAccountFragment = 2131363144;

    public static int toCustomGiftFragment = 2131363145;

    public static int toCustomTipFragment = 2131363146;

    public static int toDebugInfoFragment = 2131363147;

    public static int toEmailFAQsFragment = 2131363148;

    public static int toEmailSentFragment = 2131363149;

    public static int toEmailSignInFragment = 2131363150;

    public static int toFAQDetailFragment = 2131363151;

    public static int toFAQListFragment = 2131363152;

    public static int toFundsAndCreditDetailsFragment = 2131363153;

    public static int toFundsCreditFragment = 2131363154;

    public static int toGiftCardCheckoutFragment = 2131363155;

    public static int toGiftCardPaymentConfirmationFragment = 2131363156;

    public static int toGiftFragment = 2131363157;

    public static int toHomeFragment = 2131363158;

    public static int toLevelsBenefitsFragment = 2131363159;

    public static int toLocationsFragment = 2131363160;

    public static int toMenuCategoryDetailFragment = 2131363161;

    public static int toMenuCategoryDetailsFragment = 2131363162;

    public static int toMissingSmilesFaqFragment = 2131363163;

    public static int toMissingSmilesFragment = 2131363164;

    public static int toOrderConfirmationFragment = 2131363165;

    public static int toOrderFragment = 2131363166;

    public static int toPasswordSignInFragment = 2131363167;

    public static int toPaymentMethodsFragment = 2131363168;

    public static int toPaymentOptionsFragment = 2131363169;

    public static int toPersonalInfoFragment = 2131363170;

    public static int toProductDetailsFragment = 2131363171;

    public static int toRedeemGiftFragment = 2131363172;

    public static int toRedeemGiftPreviewFragment = 2131363173;

    public static int toRedeemGiftSuccessFragment = 2131363174;

    public static int toRedeemRewardSuccessFragment = 2131363175;

    public static int toRedeemableRewardDetailFragment = 2131363176;

    public static int toResetPasswordFragment = 2131363177;

    public static int toResetPasswordSuccessFragment = 2131363178;

    public static int toRewardDetailsFragment = 2131363179;

    public static int toRewardsGraph = 2131363180;

    public static int toRewardsOnboardingFragment = 2131363181;

    public static int toScanFragment = 2131363182;

    public static int toSettings = 2131363183;

    public static int toSmilesHistoryFragment = 2131363184;

    public static int toSmilesSubmittedFragment = 2131363185;

    public static int toStatusBadgesFragment = 2131363186;

    public static int toTransactionHistory = 2131363187;

    public static int toTransactionReceiptFragment = 2131363188;

    public static int toWelcomeFragment = 2131363189;

    public static int topBar = 2131363194;

    public static int topHandle = 2131363195;

    public static int transactionAddress = 2131363200;

    public static int transactionAmount = 2131363201;

    public static int transactionDate = 2131363202;

    public static int transactionHistoryContactSupport = 2131363203;

    public static int transactionHistoryFragment = 2131363204;

    public static int transactionHistoryHeader = 2131363205;

    public static int transactionHistoryRV = 2131363206;

    public static int transactionReceiptFragment = 2131363207;

    public static int transparentProgressIndicator = 2131363218;

    public static int troubleshootingTipsDetails = 2131363220;

    public static int troubleshootingTipsHeader = 2131363221;

    public static int troubleshootingTipsSeparatorLine = 2131363222;

    public static int updatePreferenceButton = 2131363227;

    public static int userEmail = 2131363229;

    public static int valueStepper = 2131363230;

    public static int valueText = 2131363231;

    public static int viewPager = 2131363236;

    public static int weekday = 2131363248;

    public static int welcomeFragment = 2131363249;

    private id() {}
  }

  public static final class integer {
    public static int com_braze_trigger_action_minimum_time_interval_seconds = 2131427333;

    private integer() {}
  }

  public static final class layout {
    public static int activity_main = 2131558442;

    public static int compose_view_wrapper = 2131558486;

    public static int dialog_order_processing = 2131558505;

    public static int dialog_start_up = 2131558506;

    public static int fragment_add_funds = 2131558508;

    public static int fragment_add_promo_code = 2131558509;

    public static int fragment_auto_reload = 2131558510;

    public static int fragment_card_info = 2131558513;

    public static int fragment_checkout = 2131558515;

    public static int fragment_debug_info = 2131558516;

    public static int fragment_email_faqs = 2131558517;

    public static int fragment_email_sign_in = 2131558518;

    public static int fragment_faq_details = 2131558519;

    public static int fragment_faq_list = 2131558520;

    public static int fragment_funds_and_credit_details = 2131558521;

    public static int fragment_funds_credit = 2131558522;

    public static int fragment_gift_confirmation = 2131558526;

    public static int fragment_location_search = 2131558530;

    public static int fragment_location_tab = 2131558531;

    public static int fragment_locations = 2131558532;

    public static int fragment_order_confirmation = 2131558533;

    public static int fragment_password_sign_in = 2131558534;

    public static int fragment_payment_methods = 2131558535;

    public static int fragment_payment_options = 2131558537;

    public static int fragment_personal_info = 2131558538;

    public static int fragment_product_detail = 2131558539;

    public static int fragment_product_modification = 2131558540;

    public static int fragment_reset_password = 2131558541;

    public static int fragment_transaction_history = 2131558543;

    public static int fragment_welcome = 2131558545;

    public static int include_amenities_detail_item = 2131558552;

    public static int include_blocking_loader = 2131558553;

    public static int include_confirm_order_summary = 2131558554;

    public static int include_empty_state = 2131558555;

    public static int include_funds_credit = 2131558556;

    public static int include_giftcard_payment_receipt = 2131558557;

    public static int include_location_details_bottom_sheet = 2131558558;

    public static int include_locations_bottom_sheet = 2131558559;

    public static int include_message = 2131558560;

    public static int include_or_divider = 2131558561;

    public static int include_order_summary = 2131558562;

    public static int include_order_upsell = 2131558563;

    public static int include_payment_receipt = 2131558564;

    public static int include_payment_receipt_confirmation = 2131558565;

    public static int include_transparent_blocking_loader = 2131558566;

    public static int item_add_payment_method = 2131558570;

    public static int item_checkbox_modification = 2131558571;

    public static int item_detail_hours = 2131558572;

    public static int item_dropdown_option = 2131558573;

    public static int item_faq_details_list = 2131558574;

    public static int item_faq_list = 2131558575;

    public static int item_faq_list_title = 2131558576;

    public static int item_history_contact_support = 2131558577;

    public static int item_location_card = 2131558578;

    public static int item_location_message = 2131558579;

    public static int item_location_search_result = 2131558580;

    public static int item_order_summary_item = 2131558581;

    public static int item_payment_credits = 2131558582;

    public static int item_payment_fund_credit = 2131558583;

    public static int item_payment_method = 2131558584;

    public static int item_payment_option = 2131558585;

    public static int item_product_modification = 2131558586;

    public static int item_radio_button_modification = 2131558587;

    public static int item_stepper_modification = 2131558588;

    public static int item_transaction_history = 2131558589;

    public static int item_upsell = 2131558590;

    public static int value_stepper = 2131558691;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    private mipmap() {}
  }

  public static final class navigation {
    public static int main_nav_graph = 2131755008;

    private navigation() {}
  }

  public static final class plurals {
    public static int added_smiles_count_format = 2131820544;

    /**
     * e.g. "+100 Bonus Smiles!"
     */
    public static int bonus_smiles_format = 2131820545;

    public static int cart_content_description = 2131820546;

    public static int expire_date_format = 2131820547;

    public static int expires_in_on_format = 2131820548;

    public static int items_count = 2131820549;

    public static int maximum_options = 2131820550;

    public static int minimum_options = 2131820551;

    /**
     * e.g. "Unlock a FREE Barista Drink! You have 1623 / 3000 Smiles. 1377
     * more Smiles needed to unlock!"
     */
    public static int next_tier_unlock_cta_format = 2131820553;

    public static int redeem_smiles_format = 2131820554;

    public static int redeem_success_headline_format = 2131820555;

    public static int redeem_success_revert_format = 2131820556;

    public static int revert_smiles_format = 2131820557;

    public static int rewards_format = 2131820558;

    public static int smiles = 2131820559;

    public static int smiles_count_format = 2131820560;

    /**
     * e.g. "Smiles Expire in 10 days" or "Smiles Expire in 1 day"
     */
    public static int smiles_expire_soon_format = 2131820561;

    public static int x_days_remaining_format = 2131820562;

    /**
     * e.g. "3/5 visits" or "1/1 visits"
     */
    public static int x_of_y_visits_format = 2131820563;

    private plurals() {}
  }

  public static final class raw {
    public static int confetti_animation = 2131886080;

    public static int loading_animation_bestie = 2131886083;

    public static int loading_animation_buddy = 2131886084;

    public static int loading_animation_ride_or_die = 2131886085;

    private raw() {}
  }

  public static final class string {
    public static int about_scan_pay_description = 2131951647;

    public static int accept = 2131951648;

    public static int account = 2131951649;

    public static int add_a_promo_code = 2131951651;

    public static int add_a_tip = 2131951652;

    public static int add_funds = 2131951653;

    public static int add_funds_description = 2131951654;

    public static int add_gift_card = 2131951655;

    public static int add_it_here = 2131951656;

    public static int add_location_to_favorites = 2131951657;

    public static int add_method_to_auto_reload = 2131951658;

    public static int add_new_card = 2131951659;

    public static int add_payment_card = 2131951660;

    public static int add_payment_method = 2131951661;

    public static int add_promo_code_description = 2131951662;

    public static int add_to_account = 2131951663;

    public static int add_to_order = 2131951664;

    public static int add_to_your_balance = 2131951665;

    public static int added_to_account = 2131951666;

    public static int agreement_format = 2131951667;

    public static int all_credits = 2131951672;

    public static int already_have_account_sign_in = 2131951673;

    public static int amenities = 2131951674;

    public static int amount = 2131951675;

    public static int app_name = 2131951681;

    public static int app_tutorial = 2131951682;

    public static int app_version = 2131951683;

    public static int application_id = 2131951685;

    public static int applied = 2131951686;

    public static int applied_exclamation = 2131951687;

    public static int applied_string_format = 2131951688;

    public static int applying_theme = 2131951689;

    public static int attributions = 2131951690;

    public static int attributions_with_separator = 2131951691;

    public static int authentication_description = 2131951692;

    public static int auto_applies_qualifying_orders = 2131951693;

    public static int auto_reload = 2131951694;

    public static int auto_reload_card_warning = 2131951695;

    public static int auto_reload_confirmation_description = 2131951696;

    public static int auto_reload_confirmation_title = 2131951697;

    public static int auto_reload_description = 2131951698;

    public static int auto_reload_off = 2131951699;

    public static int auto_reload_on = 2131951700;

    public static int available_balance = 2131951701;

    public static int available_balance_format = 2131951702;

    public static int back = 2131951703;

    public static int back_to_rewards = 2131951704;

    public static int badges = 2131951719;

    public static int balance_falls_below = 2131951720;

    public static int barista_quote_prefix = 2131951721;

    public static int barista_quote_styled_text = 2131951722;

    public static int barista_quote_suffix = 2131951723;

    public static int be_part_of_our_community = 2131951724;

    public static int benefits = 2131951725;

    public static int birthday_optional = 2131951726;

    public static int blank_space = 2131951727;

    public static int build_type = 2131951739;

    public static int call_store = 2131951747;

    public static int calorie_warning = 2131951748;

    public static int cancel = 2131951749;

    public static int cancel_order = 2131951750;

    public static int card_expiration_label = 2131951753;

    public static int card_info = 2131951754;

    public static int cards_and_payment = 2131951756;

    public static int cart = 2131951757;

    public static int cc_default_payment_method = 2131951759;

    public static int cc_exp_with_date_content_description_format = 2131951760;

    public static int cc_exp_with_date_format = 2131951761;

    public static int cc_name_digits_format = 2131951762;

    public static int cc_type_and_last_four_format = 2131951763;

    public static int challenge = 2131951764;

    public static int challenge_completed = 2131951765;

    public static int challenges = 2131951766;

    public static int challenges_description = 2131951767;

    public static int challenges_empty_state = 2131951768;

    public static int change_location_description = 2131951769;

    public static int change_remove = 2131951771;

    public static int change_your_location = 2131951772;

    public static int check_back_message = 2131951778;

    public static int check_your_inbox = 2131951779;

    public static int checkout = 2131951780;

    public static int choose_a_size = 2131951998;

    public static int choose_email_app = 2131951999;

    public static int clear_text_content_description = 2131952000;

    public static int close = 2131952002;

    public static int close_this_page = 2131952005;

    public static int close_this_page_description = 2131952006;

    public static int closed = 2131952007;

    public static int collapse = 2131952008;

    public static int collapse_funds_credit = 2131952009;

    public static int collapse_order_details = 2131952010;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131952011;

    public static int com_google_firebase_crashlytics_version_control_info = 2131952012;

    public static int confirm = 2131952041;

    public static int confirm_amount = 2131952042;

    public static int confirm_deletion_request_description = 2131952043;

    public static int confirm_deletion_request_title = 2131952044;

    public static int confirm_email = 2131952045;

    public static int confirm_order = 2131952046;

    public static int confirm_tip = 2131952048;

    public static int contact_customer_service = 2131952049;

    public static int contact_support = 2131952050;

    public static int continue_as_guest = 2131952051;

    public static int continue_text = 2131952053;

    public static int create_account = 2131952055;

    public static int create_an_account = 2131952056;

    public static int credit_card = 2131952057;

    public static int current_quantity_format = 2131952058;

    public static int custom = 2131952059;

    public static int custom_gift = 2131952060;

    public static int custom_tip = 2131952061;

    public static int custom_tip_of_format = 2131952062;

    public static int dash = 2131952063;

    public static int date_of_purchase = 2131952064;

    public static int deals = 2131952065;

    public static int deals_format = 2131952066;

    public static int debug_info = 2131952067;

    public static int decrement = 2131952068;

    public static int decrement_quantity = 2131952069;

    public static int default_content_card_1_description = 2131952070;

    public static int default_content_card_1_title = 2131952071;

    public static int default_content_card_2_description = 2131952072;

    public static int default_content_card_2_title = 2131952073;

    public static int default_payment_method_content_description = 2131952075;

    public static int default_tag = 2131952077;

    public static int default_web_client_id = 2131952078;

    public static int delete_account = 2131952080;

    public static int details = 2131952083;

    public static int device_info = 2131952084;

    public static int did_not_receive_email = 2131952085;

    public static int disable_credit = 2131952087;

    public static int disable_reward = 2131952088;

    public static int disabled = 2131952089;

    public static int do_not_save_payment_to_my_account = 2131952090;

    public static int dollar_format = 2131952091;

    public static int dollar_format_string = 2131952092;

    public static int done = 2131952093;

    public static int double_check_service_or_wifi = 2131952094;

    public static int earn_save_and_smile = 2131952096;

    public static int earn_smiles_and_pay = 2131952097;

    public static int earn_smiles_now = 2131952098;

    public static int earn_smiles_reminder = 2131952099;

    public static int earned = 2131952100;

    public static int earned_format = 2131952101;

    public static int earned_on_format = 2131952102;

    public static int earns_3_smiles_per_1 = 2131952103;

    public static int earns_5_smiles_per_1 = 2131952104;

    public static int edit = 2131952105;

    public static int edit_item = 2131952106;

    public static int edit_selected_location = 2131952107;

    public static int edit_selected_store = 2131952108;

    public static int email = 2131952109;

    public static int email_me_offers = 2131952110;

    public static int email_on_way = 2131952111;

    public static int email_one_time_link = 2131952112;

    public static int email_receipt_sent = 2131952113;

    public static int email_sent = 2131952114;

    public static int email_sent_dialog_header = 2131952115;

    public static int empty_cart = 2131952116;

    public static int empty_cart_description = 2131952117;

    public static int empty_deals_description = 2131952118;

    public static int empty_deals_title = 2131952119;

    public static int enable_credit = 2131952120;

    public static int enable_reward = 2131952121;

    public static int enabled = 2131952122;

    public static int ends_today = 2131952123;

    public static int enter_code = 2131952124;

    public static int error_adding_payment = 2131952126;

    public static int error_editing_payment = 2131952129;

    public static int error_suffix_email_address = 2131952131;

    public static int error_suffix_order_id = 2131952132;

    public static int error_suffix_password = 2131952133;

    public static int error_suffix_phone_number = 2131952134;

    public static int expand = 2131952135;

    public static int expand_funds_credit = 2131952136;

    public static int expand_order_details = 2131952137;

    public static int expiration_content_description_format = 2131952138;

    public static int expiration_date = 2131952139;

    public static int expiration_format = 2131952140;

    public static int expired_in_format = 2131952141;

    public static int expires_format = 2131952142;

    public static int expires_on_format = 2131952143;

    public static int expires_today = 2131952144;

    public static int expiring_soon = 2131952145;

    public static int faqs = 2131952152;

    public static int favorite = 2131952153;

    public static int favorite_location_empty_state_description = 2131952154;

    public static int favorites = 2131952155;

    public static int fewer_options = 2131952158;

    public static int fifteen_percent = 2131952159;

    public static int fifty_dollars = 2131952160;

    public static int find_a_location = 2131952161;

    public static int first_let_us_know_a_little_about_you = 2131952162;

    public static int first_name = 2131952163;

    public static int forgot_password_description = 2131952164;

    public static int forgot_to_scan = 2131952165;

    public static int free = 2131952166;

    public static int free_drinks_treats_and_more = 2131952167;

    public static int frequently_asked_questions = 2131952168;

    public static int funds_and_credit = 2131952169;

    public static int funds_credit_value_format = 2131952170;

    public static int gcm_defaultSenderId = 2131952171;

    public static int gender_optional = 2131952172;

    public static int generic_error_description = 2131952173;

    public static int get_directions = 2131952174;

    public static int get_this_reward = 2131952175;

    public static int gift = 2131952176;

    public static int gift_card = 2131952177;

    public static int gift_card_amount = 2131952178;

    public static int gift_card_number = 2131952179;

    public static int gift_card_sent_to = 2131952180;

    public static int gift_cards = 2131952181;

    public static int gift_guest_description = 2131952182;

    public static int give_us_feedback = 2131952183;

    public static int go_to_cards_and_payment = 2131952184;

    public static int go_to_sign_in = 2131952185;

    public static int good_afternoon_format = 2131952186;

    public static int good_evening_format = 2131952187;

    public static int good_morning_format = 2131952188;

    public static int google_api_key = 2131952189;

    public static int google_app_id = 2131952190;

    public static int google_crash_reporting_api_key = 2131952191;

    public static int google_storage_bucket = 2131952192;

    public static int hang_tight = 2131952195;

    public static int have_a_promo_code = 2131952196;

    public static int have_questions = 2131952197;

    public static int having_trouble = 2131952198;

    public static int hello_again = 2131952199;

    public static int help = 2131952200;

    public static int help_policies = 2131952201;

    public static int history = 2131952203;

    public static int home = 2131952204;

    public static int hours = 2131952205;

    public static int hours_unavailable = 2131952206;

    public static int how_it_works = 2131952207;

    public static int if_you_have_additional_questions_please = 2131952209;

    public static int in_app_credit_applied = 2131952211;

    public static int increment = 2131952213;

    public static int increment_quantity = 2131952214;

    public static int invalid_code = 2131952216;

    public static int invalid_confirm_email = 2131952217;

    public static int invalid_format = 2131952218;

    public static int invalid_sign_in_link_message = 2131952219;

    public static int item_unavailable = 2131952220;

    public static int items_unavailable = 2131952222;

    public static int items_unavailable_description = 2131952223;

    public static int just_tap_the = 2131952224;

    public static int keep_editing = 2131952225;

    public static int last_name = 2131952227;

    public static int learn_more = 2131952228;

    public static int learn_more_about_scan_and_pay = 2131952229;

    public static int left = 2131952230;

    public static int lifetime_smiles_format = 2131952231;

    public static int link_in_email = 2131952232;

    public static int link_payment = 2131952233;

    public static int link_payment_description = 2131952234;

    public static int linked_to_content_description_format = 2131952235;

    public static int linked_to_format = 2131952236;

    public static int loading = 2131952237;

    public static int loading_content = 2131952238;

    public static int loading_payment_ellipsis = 2131952239;

    public static int location_details_bottom_sheet_description = 2131952240;

    public static int location_format = 2131952241;

    public static int location_not_shared = 2131952242;

    public static int location_not_shared_description = 2131952243;

    public static int location_search_hint = 2131952244;

    public static int location_unavailable = 2131952245;

    public static int locations_list_bottom_sheet_description = 2131952246;

    public static int locked = 2131952247;

    public static int made_fresh_when_you_arrive = 2131952333;

    public static int manage_auto_reload_in_settings = 2131952334;

    public static int member_since_format = 2131952365;

    public static int menu = 2131952366;

    public static int menu_to_locations_message = 2131952367;

    public static int message_optional = 2131952368;

    public static int miles_format = 2131952369;

    public static int miles_full_format = 2131952370;

    public static int minimum_value_of_10 = 2131952371;

    public static int minimum_value_of_format = 2131952372;

    public static int missing_smiles = 2131952373;

    public static int missing_smiles_description = 2131952374;

    public static int missing_smiles_faq_answer_1 = 2131952375;

    public static int missing_smiles_faq_answer_2 = 2131952376;

    public static int missing_smiles_faq_answer_3 = 2131952377;

    public static int missing_smiles_faq_answer_4 = 2131952378;

    public static int missing_smiles_faq_answer_5 = 2131952379;

    public static int missing_smiles_faq_answer_6 = 2131952380;

    public static int missing_smiles_faq_question_1 = 2131952381;

    public static int missing_smiles_faq_question_2 = 2131952382;

    public static int missing_smiles_faq_question_3 = 2131952383;

    public static int missing_smiles_faq_question_4 = 2131952384;

    public static int missing_smiles_faq_question_5 = 2131952385;

    public static int missing_smiles_faq_question_6 = 2131952386;

    public static int missing_smiles_faqs = 2131952387;

    public static int missing_smiles_header = 2131952388;

    public static int missing_smiles_not_eligible = 2131952389;

    public static int mobile_order = 2131952390;

    public static int mobile_order_text = 2131952391;

    public static int modification = 2131952392;

    public static int modify = 2131952393;

    public static int monday = 2131952394;

    public static int more_options = 2131952395;

    public static int my_badges = 2131952468;

    public static int my_location_button_content_description = 2131952469;

    public static int my_status = 2131952470;

    public static int nearby = 2131952476;

    public static int negative_content_description_format = 2131952477;

    public static int network_error_message = 2131952478;

    public static int new_to_scooters_create_account = 2131952479;

    public static int next = 2131952480;

    public static int nitro = 2131952481;

    public static int no_email_app_found = 2131952482;

    public static int no_favorite_location = 2131952483;

    public static int no_funds_credit = 2131952484;

    public static int no_locations_found = 2131952485;

    public static int no_locations_found_description = 2131952486;

    public static int no_method_on_file = 2131952487;

    public static int no_order_history_yet = 2131952488;

    public static int no_payment_card_linked = 2131952489;

    public static int no_rewards = 2131952490;

    public static int no_search_result = 2131952491;

    public static int no_tip = 2131952492;

    public static int none = 2131952493;

    public static int none_applied = 2131952494;

    public static int not_available = 2131952495;

    public static int not_selected_description = 2131952497;

    public static int nutrition_info = 2131952498;

    public static int offer = 2131952499;

    public static int offers = 2131952500;

    public static int offers_description = 2131952501;

    public static int offers_empty_state = 2131952502;

    public static int offers_for_you = 2131952503;

    public static int ok = 2131952504;

    public static int okay = 2131952505;

    public static int one_dollar_equals_3_smiles = 2131952506;

    public static int one_dollar_equals_5_smiles = 2131952507;

    public static int one_time = 2131952508;

    public static int one_time_link_sign_in = 2131952509;

    public static int one_time_link_sign_in_description = 2131952510;

    public static int one_time_purchase = 2131952511;

    public static int open_email_app = 2131952512;

    public static int option_cost_format = 2131952513;

    public static int or = 2131952514;

    public static int order = 2131952515;

    public static int order_confirmation_arrive = 2131952516;

    public static int order_confirmation_how_to_pick_up = 2131952517;

    public static int order_confirmation_number_format = 2131952518;

    public static int order_confirmation_order_confirmed = 2131952519;

    public static int order_confirmation_pickup_location = 2131952520;

    public static int order_details = 2131952521;

    public static int order_id = 2131952522;

    public static int order_is_covered = 2131952523;

    /**
     * Content description for order summary item in normal state e.g. "1
     * Americano, $3.50"
     */
    public static int order_item_content_description_default_format = 2131952524;

    /**
     * Content description for order summary item with discount applied
     * e.g. "1 Americano, previous price $3.50, now $3.50"
     */
    public static int order_item_content_description_discounted_format = 2131952525;

    /**
     * Content description for order summary item that is free
     * e.g. "1 Americano, free"
     */
    public static int order_item_content_description_free_format = 2131952526;

    public static int order_now = 2131952527;

    public static int order_number_format = 2131952528;

    public static int order_receipt_on_the_way = 2131952529;

    public static int order_total = 2131952530;

    public static int page_of_format = 2131952532;

    public static int paid_in_store = 2131952533;

    public static int password = 2131952534;

    public static int password_requirements_not_met = 2131952535;

    public static int password_reset = 2131952536;

    public static int passwords_do_not_match = 2131952538;

    public static int pay_and_earn_single_scan = 2131952543;

    public static int pay_button = 2131952544;

    public static int payment = 2131952546;

    public static int payment_card_item_action_click_label = 2131952550;

    public static int payment_due = 2131952551;

    public static int payment_methods = 2131952553;

    public static int payment_options = 2131952555;

    public static int per_order = 2131952556;

    public static int permission_denied_explanation = 2131952557;

    public static int personal_info = 2131952560;

    public static int phone_number = 2131952561;

    public static int pick_your_treat = 2131952562;

    public static int pickup = 2131952563;

    public static int pickup_address = 2131952564;

    public static int pickup_location = 2131952565;

    /**
     * Content description for pickup location cell
     */
    public static int pickup_location_description_format = 2131952566;

    public static int pickup_store = 2131952567;

    public static int pin = 2131952568;

    public static int place_order = 2131952569;

    public static int please_add_method = 2131952570;

    public static int please_update_the_app = 2131952571;

    /**
     * e.g. "70 Smiles needed to unlock"
     */
    public static int points_needed_to_unlock_format = 2131952572;

    public static int pre_search_details = 2131952575;

    public static int pre_search_header = 2131952576;

    public static int previous = 2131952577;

    public static int privacy_and_terms_between_links = 2131952578;

    public static int privacy_and_terms_prefix = 2131952579;

    public static int privacy_and_terms_suffix = 2131952580;

    public static int privacy_policy = 2131952581;

    public static int processing_order_ellipsis = 2131952582;

    public static int product_flavor = 2131952583;

    public static int profile = 2131952584;

    public static int progress_format = 2131952587;

    public static int project_id = 2131952588;

    public static int promotional_card_loading = 2131952589;

    public static int quantity = 2131952591;

    public static int receipt = 2131952594;

    public static int receipt_info = 2131952595;

    public static int receipt_refund_format = 2131952596;

    public static int recipient_info = 2131952597;

    public static int recipient_name_optional = 2131952598;

    public static int redeem = 2131952601;

    public static int redeem_gift_card_description = 2131952602;

    public static int redeem_smiles = 2131952603;

    public static int redeem_smiles_now = 2131952604;

    public static int redeem_smiles_or_check_back_soon = 2131952605;

    /**
     * Content description when tier is locked: "Bestie Tier, LOCKED, Unlock at
     * 0 smiles"
     */
    public static int redeemable_rewards_section_header_locked_content_description_format = 2131952606;

    /**
     * Content description when tier is unlocked: "Bestie Tier, UNLOCKED"
     */
    public static int redeemable_rewards_section_header_unlocked_content_description_format = 2131952607;

    public static int redeemed = 2131952608;

    public static int redeemed_on_format = 2131952609;

    public static int refunded = 2131952610;

    public static int refunded_on_format = 2131952611;

    public static int reload = 2131952612;

    public static int reload_amount = 2131952613;

    public static int reloads_from_content_description_format = 2131952614;

    public static int reloads_from_format = 2131952615;

    public static int remember_card_dialog_description = 2131952616;

    public static int remember_card_dialog_primary_button_text = 2131952617;

    public static int remember_card_dialog_secondary_button_text = 2131952618;

    public static int remember_card_dialog_title = 2131952619;

    public static int remove_card = 2131952620;

    public static int remove_item_description = 2131952621;

    public static int remove_item_keep_button = 2131952622;

    public static int remove_item_remove_button = 2131952623;

    public static int remove_item_title = 2131952624;

    public static int remove_location_from_favorites = 2131952625;

    public static int remove_payment_dialog_description = 2131952626;

    public static int remove_payment_dialog_title = 2131952627;

    public static int request_email_receipt = 2131952631;

    public static int request_error_description = 2131952632;

    public static int required_field_description = 2131952633;

    public static int required_field_error = 2131952634;

    public static int required_field_title = 2131952635;

    public static int reset_password = 2131952636;

    public static int reset_password_sent = 2131952637;

    public static int reset_to_original_recipe = 2131952638;

    public static int retry = 2131952639;

    public static int revert_smiles_dialog_description = 2131952640;

    public static int revert_smiles_dialog_header = 2131952641;

    public static int revert_to_smiles = 2131952642;

    public static int reverted = 2131952643;

    public static int reward = 2131952644;

    public static int reward_applied = 2131952645;

    public static int reward_cancelled = 2131952646;

    public static int reward_exclamation = 2131952647;

    public static int rewards = 2131952648;

    public static int rewards_credits = 2131952649;

    public static int rewards_format = 2131952650;

    public static int rewards_qualifying_purchases_only = 2131952651;

    public static int rewards_unavailable_text = 2131952652;

    public static int rounding = 2131952653;

    public static int save_changes = 2131952654;

    public static int save_payment_to_my_account = 2131952655;

    public static int save_user_info_error = 2131952656;

    public static int saved = 2131952657;

    public static int scan = 2131952658;

    public static int scan_and_pay = 2131952659;

    public static int scan_and_pay_qr_code = 2131952660;

    public static int scan_and_pay_tab = 2131952661;

    public static int scan_in_store = 2131952662;

    public static int scan_only = 2131952663;

    public static int scan_only_description = 2131952664;

    public static int scan_only_guest = 2131952665;

    public static int scan_only_qr_code = 2131952666;

    public static int scan_only_qr_code_subtext = 2131952667;

    public static int scan_pay_qr_code_subtext = 2131952668;

    public static int scan_prior_to_payment = 2131952669;

    public static int scan_then_pay_to_earn_smiles = 2131952670;

    public static int scooters_api_base_url = 2131952671;

    public static int scooters_rewards_details = 2131952672;

    public static int search_locations = 2131952675;

    public static int search_this_area = 2131952677;

    public static int select = 2131952681;

    public static int select_a_location = 2131952682;

    public static int select_location = 2131952683;

    public static int select_the_amount = 2131952684;

    public static int selected_capitalized = 2131952686;

    public static int selected_description = 2131952687;

    public static int selected_location = 2131952688;

    public static int selected_store_location = 2131952689;

    public static int send_a_gift_card = 2131952690;

    public static int send_gift_card = 2131952691;

    public static int send_gift_description = 2131952692;

    public static int send_instructions = 2131952693;

    public static int send_request = 2131952694;

    public static int sending_gift_card = 2131952695;

    public static int serious_smiles = 2131952696;

    public static int session_ended_sign_in_again = 2131952697;

    public static int set_as_default_payment_card = 2131952698;

    public static int settings = 2131952699;

    public static int share_the_love = 2131952700;

    public static int show_location_details = 2131952701;

    public static int sign_in = 2131952704;

    public static int sign_in_attempts_not_reached = 2131952705;

    public static int sign_in_attempts_reached = 2131952706;

    public static int sign_in_failed = 2131952707;

    public static int sign_in_failed_try_again_description = 2131952708;

    public static int sign_in_or_create_an_account = 2131952709;

    public static int sign_in_password = 2131952710;

    public static int sign_in_to_continue = 2131952711;

    public static int sign_in_to_earn_smiles = 2131952712;

    public static int sign_in_to_view_details = 2131952713;

    public static int sign_in_view_favorites = 2131952714;

    public static int sign_out = 2131952715;

    public static int sign_up_earn_smiles_every_order = 2131952716;

    public static int signed_in_cart_description = 2131952717;

    public static int skip = 2131952718;

    public static int smile_rewards_format = 2131952719;

    public static int smiles = 2131952720;

    public static int smiles_earned = 2131952721;

    public static int smiles_earned_capitalized = 2131952722;

    public static int smiles_expire_after_6_months = 2131952723;

    public static int smiles_may_take_few_minutes = 2131952724;

    public static int smiles_redeemed = 2131952725;

    public static int smiles_submitted = 2131952726;

    public static int smiles_submitted_description = 2131952727;

    public static int something_went_wrong = 2131952729;

    public static int sorry_having_trouble = 2131952730;

    public static int start_an_order = 2131952731;

    public static int start_challenge = 2131952732;

    public static int start_earning_smiles_today = 2131952733;

    public static int start_mobile_order = 2131952734;

    public static int start_order = 2131952735;

    public static int status_badge_details_earned_content_description_format = 2131952739;

    /**
     * e.g. "Bestie Status, Locked"
     */
    public static int status_badge_details_unearned_content_description_format = 2131952740;

    /**
     * e.g. "Bestie Status, 0 out of 1 visits, Locked state"
     */
    public static int status_badge_details_unearned_in_progress_content_description_format = 2131952741;

    /**
     * e.g. "Bestie Status, Earned on December 15, 2019"
     */
    public static int status_badge_details_unlocked_earned_on_date_content_description_format = 2131952742;

    public static int status_badge_earned_content_description_format = 2131952743;

    /**
     * e.g. "Buddy Status, LOCKED"
     */
    public static int status_badge_unearned_content_description_format = 2131952744;

    /**
     * e.g. "Bestie Status, 0 out of 1 visits, Locked"
     */
    public static int status_badge_unearned_in_progress_content_description_format = 2131952745;

    public static int status_badge_unlocked_earned_on_date_content_description_format = 2131952746;

    public static int submit = 2131952750;

    public static int submit_feedback = 2131952751;

    public static int submit_missed_transaction_receipt = 2131952752;

    public static int submitted_order_within_five_minutes = 2131952753;

    public static int subtotal = 2131952754;

    public static int success = 2131952755;

    public static int taxes = 2131952758;

    public static int temp_city_name = 2131952759;

    public static int temp_street_name = 2131952760;

    public static int temporary_credit_card = 2131952762;

    public static int ten_dollars = 2131952763;

    public static int terms_of_use = 2131952764;

    public static int text_me_offers = 2131952765;

    public static int text_me_offers_description = 2131952766;

    public static int thirty_recent_transactions = 2131952769;

    public static int this_field_is_required = 2131952770;

    public static int tip = 2131952772;

    public static int tip_content_description_format = 2131952773;

    public static int to = 2131952774;

    public static int to_email_format = 2131952775;

    public static int today = 2131952776;

    public static int too_many_reset_password_attempts = 2131952777;

    public static int too_many_sign_in_attempts = 2131952778;

    public static int total = 2131952781;

    public static int total_before_tax = 2131952782;

    public static int towards = 2131952783;

    public static int transaction_covered = 2131952784;

    public static int transaction_history = 2131952785;

    public static int troubleshoot_details_format = 2131952786;

    public static int troubleshooting = 2131952787;

    public static int try_again_later = 2131952788;

    public static int try_another_email_address = 2131952789;

    public static int turn_off_auto_reload = 2131952790;

    public static int turn_on_auto_reload = 2131952791;

    public static int turn_on_my_location = 2131952792;

    public static int twenty_five_dollars = 2131952793;

    public static int twenty_percent = 2131952794;

    public static int uh_oh = 2131952796;

    public static int update = 2131952798;

    public static int update_preference = 2131952799;

    public static int use_the_email_link_sign_in_1 = 2131952802;

    public static int use_the_email_link_sign_in_2 = 2131952803;

    public static int use_the_email_link_sign_in_3 = 2131952804;

    public static int user_full_name = 2131952805;

    public static int view_all = 2131952806;

    public static int view_all_format = 2131952807;

    public static int view_funds_and_credits = 2131952808;

    public static int view_history = 2131952809;

    public static int view_less = 2131952810;

    public static int view_menu = 2131952811;

    public static int view_menu_and_start_earning_smiles = 2131952812;

    public static int view_more = 2131952813;

    public static int view_more_locations = 2131952814;

    public static int view_more_options = 2131952815;

    public static int view_selected_location = 2131952816;

    public static int visibility_toggle = 2131952817;

    public static int we_sent_an_email_to = 2131952819;

    public static int welcome_to_scooters = 2131952820;

    public static int whats_new = 2131952821;

    public static int when_balance_is_below = 2131952822;

    public static int you_earned_it = 2131952825;

    public static int you_have = 2131952826;

    public static int you_havent_earned_any_smiles_yet = 2131952827;

    public static int you_havent_redeemed_any_smiles_yet = 2131952828;

    public static int you_now_have = 2131952829;

    public static int your_benefits = 2131952830;

    public static int your_cart_is_empty = 2131952831;

    public static int your_rewards = 2131952832;

    public static int your_rewards_format = 2131952833;

    public static int zero_dollars = 2131952834;

    private string() {}
  }

  public static final class style {
    public static int Adyen = 2132017152;

    public static int AdyenCheckout_TextInputEditText = 2132017350;

    public static int AdyenCheckout_TextInputLayout = 2132017351;

    public static int AdyenCheckout_Translucent = 2132017357;

    public static int BottomNavigationViewTextAppearanceActive = 2132017725;

    /**
     * Chip style application
     */
    public static int Chip_Tip = 2132017891;

    /**
     * Application Style Use this style in settings sections
     */
    public static int Settings = 2132017984;

    /**
     * Style for separator line between setting sections
     */
    public static int Settings_Separator = 2132017985;

    /**
     * Style for separator line with larger top margin (e.g., for App Info
     * section)
     */
    public static int Settings_Separator_Large = 2132017986;

    /**
     * Style for individual setting text Use this in row containers (LinearLayout
     * with primaryContainer background)
     */
    public static int Settings_Text = 2132017987;

    /**
     * Style for section title text Use this with titleMediumRegular for section
     * headers
     */
    public static int Settings_TitleText = 2132017988;

    public static int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132018079;

    public static int StartUpDialogAnimation = 2132018126;

    public static int ThemeOverlay_App_TabLayout = 2132018511;

    /**
     * General styles
     */
    public static int Theme_App_Button = 2132018295;

    public static int Theme_App_Button_Outlined = 2132018296;

    public static int Theme_App_Button_Outlined_Error = 2132018297;

    public static int Theme_App_Button_Outlined_SmallText = 2132018298;

    public static int Theme_App_Button_Outlined_Teal = 2132018299;

    public static int Theme_App_Button_Secondary = 2132018300;

    public static int Theme_App_Button_SignIn_Reverse = 2132018301;

    public static int Theme_App_Button_Text = 2132018302;

    public static int Theme_App_Button_TextAppearance = 2132018303;

    public static int Theme_App_Button_TextAppearance_titleSmall = 2132018304;

    public static int Theme_App_CompoundButton_CheckBox = 2132018305;

    public static int Theme_App_CompoundButton_CheckBox_CreateAccount = 2132018306;

    public static int Theme_App_CompoundButton_CheckBox_Modification = 2132018307;

    public static int Theme_App_CompoundButton_RadioButton = 2132018308;

    public static int Theme_App_CompoundButton_RadioButton_Modification = 2132018309;

    public static int Theme_App_Starting = 2132018310;

    /**
     * Application theme.
     */
    public static int Theme_MelviLor = 2132018505;

    public static int Theme_MelviLor_Attributions = 2132018506;

    public static int Theme_MelviLor_BottomNavigation = 2132018507;

    public static int Widget_App_TabLayout = 2132018682;

    /**
     * Custom TabLayout styles
     */
    public static int Widget_App_TabLayout_TextAppearance = 2132018683;

    public static int Widget_Design_TextInputLayout = 2132018775;

    public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132019177;

    public static int bottomSheetDialog = 2132019215;

    public static int card = 2132019216;

    public static int circleImageView = 2132019217;

    public static int datePicker = 2132019218;

    public static int hintTextAppearance = 2132019219;

    public static int modificationAdditionalPriceText = 2132019220;

    public static int roundedImageView = 2132019221;

    public static int roundedImageView_12 = 2132019222;

    private style() {}
  }

  public static final class styleable {
    public static int ValueStepper_initialValue = 0;

    public static int ValueStepper_maxValue = 1;

    public static int ValueStepper_minValue = 2;

    public static int[] ValueStepper = { 2130969323, 2130969617, 2130969643 };

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int file_paths = 2132148226;

    public static int network_security_config = 2132148233;

    private xml() {}
  }
}
