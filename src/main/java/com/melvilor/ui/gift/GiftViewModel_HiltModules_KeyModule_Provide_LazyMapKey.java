package com.melvilor.ui.gift;

/**
 * Holds the class key name used by the lazy map binding of {@link GiftViewModel_HiltModules.KeyModule}.
 */
public final class GiftViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.gift.GiftViewModel";

  static GiftViewModel keepFieldType;
}
