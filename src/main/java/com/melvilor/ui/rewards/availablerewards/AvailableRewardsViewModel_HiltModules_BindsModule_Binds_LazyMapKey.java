package com.melvilor.ui.rewards.availablerewards;

public final class AvailableRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static AvailableRewardsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, or lookups miss.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.availablerewards.AvailableRewardsViewModel";
}
