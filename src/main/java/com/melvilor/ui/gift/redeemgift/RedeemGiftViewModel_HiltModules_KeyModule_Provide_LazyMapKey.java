/*
 * Holds the class name string that KeyModule uses as its lazy map key, plus a field typed as the
 * view model.
 */
package com.melvilor.ui.gift.redeemgift;

public final class RedeemGiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.gift.redeemgift.RedeemGiftViewModel";

  static RedeemGiftViewModel keepFieldType;
}
