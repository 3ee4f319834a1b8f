package com.melvilor.ui.customtip;

/**
 * Holds the class key name used by the lazy map binding of {@link CustomTipViewModel_HiltModules.KeyModule}.
 */
public final class CustomTipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.customtip.CustomTipViewModel";

  static CustomTipViewModel keepFieldType;
}
