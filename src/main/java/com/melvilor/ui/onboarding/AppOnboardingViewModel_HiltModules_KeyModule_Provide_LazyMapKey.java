package com.melvilor.ui.onboarding;

public final class AppOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; it only keeps a reference to the key type.
   */
  static AppOnboardingViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.onboarding.AppOnboardingViewModel";
}
