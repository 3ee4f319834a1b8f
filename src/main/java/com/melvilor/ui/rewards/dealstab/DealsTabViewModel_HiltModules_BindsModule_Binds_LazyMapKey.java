package com.melvilor.ui.rewards.dealstab;

public final class DealsTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static DealsTabViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, or lookups miss.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.dealstab.DealsTabViewModel";
}
