package com.melvilor.ui.gift;

/**
 * Holds the class key name used by the lazy map binding of {@link GiftViewModel_HiltModules.BindsModule}.
 */
public final class GiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.gift.GiftViewModel";

  static GiftViewModel keepFieldType;
}
