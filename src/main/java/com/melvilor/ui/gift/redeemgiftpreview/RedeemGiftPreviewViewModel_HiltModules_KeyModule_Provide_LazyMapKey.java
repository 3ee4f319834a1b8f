/*
 * Holds the class name string that KeyModule uses as its lazy map key for the preview view model,
 * plus a field of that type.
 */
package com.melvilor.ui.gift.redeemgiftpreview;

public final class RedeemGiftPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.gift.redeemgiftpreview.RedeemGiftPreviewViewModel";

  static RedeemGiftPreviewViewModel keepFieldType;
}
