package com.melvilor.ui.settings.personalinfo;

public final class PersonalInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the keyed view model type.
  static com.melvilor.ui.settings.personalinfo.PersonalInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.personalinfo.PersonalInfoViewModel";
}
