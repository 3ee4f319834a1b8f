package com.melvilor.ui.rewards.availablerewards;

public final class AvailableRewardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static AvailableRewardsViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's name character for character.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.availablerewards.AvailableRewardsViewModel";
}
