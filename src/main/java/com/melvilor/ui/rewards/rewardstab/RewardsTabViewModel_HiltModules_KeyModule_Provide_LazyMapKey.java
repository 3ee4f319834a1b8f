/*
 * Holds the view model's fully qualified name for the lazy class key of the KeyModule entry.
 */
package com.melvilor.ui.rewards.rewardstab;

public final class RewardsTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel";

  static RewardsTabViewModel keepFieldType;
}
