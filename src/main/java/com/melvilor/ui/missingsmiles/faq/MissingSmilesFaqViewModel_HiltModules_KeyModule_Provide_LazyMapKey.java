package com.melvilor.ui.missingsmiles.faq;

public final class MissingSmilesFaqViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key name.
  static MissingSmilesFaqViewModel keepFieldType;

  /**
   * Keep equal to the BindsModule key name so both map entries share one key.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.missingsmiles.faq.MissingSmilesFaqViewModel";
}
