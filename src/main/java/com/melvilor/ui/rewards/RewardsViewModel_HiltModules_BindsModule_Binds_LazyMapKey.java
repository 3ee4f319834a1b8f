package com.melvilor.ui.rewards;

public final class RewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static RewardsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, or the map key misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.RewardsViewModel";
}
