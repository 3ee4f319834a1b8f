package com.melvilor.ui.gift.confirmation;

/**
 * Holds the class key name used by the lazy map binding of {@link GiftCardConfirmationViewModel_HiltModules.KeyModule}.
 */
public final class GiftCardConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups by key miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.gift.confirmation.GiftCardConfirmationViewModel";

  static GiftCardConfirmationViewModel keepFieldType;
}
