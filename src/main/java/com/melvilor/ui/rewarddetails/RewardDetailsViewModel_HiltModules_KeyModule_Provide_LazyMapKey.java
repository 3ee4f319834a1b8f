/*
 * Holds the class-name key string for the RewardDetailsViewModel boolean key binding.
 */
package com.melvilor.ui.rewarddetails;

public final class RewardDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RewardDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.rewarddetails.RewardDetailsViewModel";
}
