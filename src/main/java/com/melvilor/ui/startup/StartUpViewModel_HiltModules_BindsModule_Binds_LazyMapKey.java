package com.melvilor.ui.startup;

public final class StartUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a strong reference to the field type.
   */
  static StartUpViewModel keepFieldType;

  /**
   * Key string for the map entry. It must equal StartUpViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.startup.StartUpViewModel";
}
