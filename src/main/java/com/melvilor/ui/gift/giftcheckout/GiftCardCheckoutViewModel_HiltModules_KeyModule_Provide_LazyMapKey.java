/*
 * Holds the class-name string that serves as the key module's lazy map key for
 * GiftCardCheckoutViewModel.
 */
package com.melvilor.ui.gift.giftcheckout;

public final class GiftCardCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GiftCardCheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.gift.giftcheckout.GiftCardCheckoutViewModel";
}
