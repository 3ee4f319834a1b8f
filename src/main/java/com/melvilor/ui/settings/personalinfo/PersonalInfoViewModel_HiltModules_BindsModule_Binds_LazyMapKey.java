package com.melvilor.ui.settings.personalinfo;

public final class PersonalInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static com.melvilor.ui.settings.personalinfo.PersonalInfoViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, or lookup by key misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.settings.personalinfo.PersonalInfoViewModel";
}
