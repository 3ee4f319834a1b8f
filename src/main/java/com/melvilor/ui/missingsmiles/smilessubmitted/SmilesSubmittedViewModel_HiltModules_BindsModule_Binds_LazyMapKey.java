package com.melvilor.ui.missingsmiles.smilessubmitted;

public final class SmilesSubmittedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key name.
  static SmilesSubmittedViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because the lazy map is keyed by this
   * string.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.missingsmiles.smilessubmitted.SmilesSubmittedViewModel";
}
