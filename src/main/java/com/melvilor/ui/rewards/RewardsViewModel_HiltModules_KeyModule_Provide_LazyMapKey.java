package com.melvilor.ui.rewards;

public final class RewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static RewardsViewModel keepFieldType;

  /**
   * Must match the name in the BindsModule key holder exactly.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.RewardsViewModel";
}
