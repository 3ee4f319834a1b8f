package com.melvilor.ui.rewards.statusbadges;

// Keeps the view model type and its class name for the lazy class map key.
public final class StatusBadgesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, so renaming the class means updating this.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.statusbadges.StatusBadgesViewModel";

  static StatusBadgesViewModel keepFieldType;
}
