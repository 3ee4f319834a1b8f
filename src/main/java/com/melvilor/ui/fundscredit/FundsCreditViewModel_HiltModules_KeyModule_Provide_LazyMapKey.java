package com.melvilor.ui.fundscredit;

/**
 * Holds the class key name used by the lazy map binding of {@link FundsCreditViewModel_HiltModules.KeyModule}.
 */
public final class FundsCreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.fundscredit.FundsCreditViewModel";

  static FundsCreditViewModel keepFieldType;
}
