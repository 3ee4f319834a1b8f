package com.melvilor.ui.missingsmiles.smilessubmitted;

public final class SmilesSubmittedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key name.
  static SmilesSubmittedViewModel keepFieldType;

  /**
   * Keep equal to the BindsModule key name so both map entries resolve to one key.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.missingsmiles.smilessubmitted.SmilesSubmittedViewModel";
}
