package com.melvilor.ui.rewards.statustab;

// Keeps the view model type and its class name for the lazy class map key.
public final class StatusTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, so renaming the class means updating this.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.statustab.StatusTabViewModel";

  static StatusTabViewModel keepFieldType;
}
