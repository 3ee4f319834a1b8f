package com.melvilor.ui.onboarding;

/**
 * A class to create the map key that is used to reference this hilt view model during injection
 */
public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static OnboardingViewModel keepFieldType;

  /**
   * Must equal OnboardingViewModel's fully qualified name, which serves as the lazy map key.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.onboarding.OnboardingViewModel";
}
