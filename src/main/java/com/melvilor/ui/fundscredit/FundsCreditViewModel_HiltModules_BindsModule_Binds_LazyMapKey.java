package com.melvilor.ui.fundscredit;

/**
 * Holds the class key name used by the lazy map binding of {@link FundsCreditViewModel_HiltModules.BindsModule}.
 */
public final class FundsCreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's full class name, or lookups miss.
   */
  public static String lazyClassKeyName =
      "com.melvilor.ui.fundscredit.FundsCreditViewModel";

  static FundsCreditViewModel keepFieldType;
}
