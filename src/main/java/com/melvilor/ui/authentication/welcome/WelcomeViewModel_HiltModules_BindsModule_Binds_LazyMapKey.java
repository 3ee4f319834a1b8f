package com.melvilor.ui.authentication.welcome;

// Holds the class name used as the lazy map key.
public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeViewModel keepFieldType;

  /**
   * Must equal WelcomeViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.authentication.welcome.WelcomeViewModel";
}
