/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding.
 */
package com.melvilor.ui.rewards.levelsbenefits;

public final class LevelsBenefitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field that keeps the view model class referenced next to its key name.
   */
  static LevelsBenefitsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.rewards.levelsbenefits.LevelsBenefitsViewModel";
}
