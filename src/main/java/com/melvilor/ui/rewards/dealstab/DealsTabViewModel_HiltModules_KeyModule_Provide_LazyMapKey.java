package com.melvilor.ui.rewards.dealstab;

public final class DealsTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type next to its lazy map key name.
  static DealsTabViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's name exactly.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.rewards.dealstab.DealsTabViewModel";
}
