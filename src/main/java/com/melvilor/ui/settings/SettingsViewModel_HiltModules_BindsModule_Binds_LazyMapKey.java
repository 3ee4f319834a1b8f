/*
 * Records SettingsViewModel's fully qualified class name, the string form of its lazy map key.
 */
package com.melvilor.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
