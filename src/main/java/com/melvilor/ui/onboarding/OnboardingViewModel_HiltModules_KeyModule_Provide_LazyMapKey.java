package com.melvilor.ui.onboarding;

/**
 * A class to create the map key that is used to reference this hilt view model during injection
 */
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static OnboardingViewModel keepFieldType;

  /**
   * Must match OnboardingViewModel's fully qualified name, the string form of its lazy key.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.onboarding.OnboardingViewModel";
}
