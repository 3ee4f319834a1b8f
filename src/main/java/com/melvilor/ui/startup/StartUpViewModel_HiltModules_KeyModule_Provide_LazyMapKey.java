package com.melvilor.ui.startup;

public final class StartUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps a strong reference to the field type.
   */
  static StartUpViewModel keepFieldType;

  /**
   * Same key string as the binds entry. The two must stay equal.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.startup.StartUpViewModel";
}
