package com.melvilor.ui.authentication.welcome;

// Holds the class name used as the lazy map key.
public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A field of the keyed type keeps the class referenced for the lazy key.
   */
  static WelcomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.welcome.WelcomeViewModel";
}
