/*
 * Keeps the AutoReloadViewModel class name as the string for its lazy map key.
 */
package com.melvilor.ui.settings.autoreload;

public final class AutoReloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AutoReloadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.autoreload.AutoReloadViewModel";
}
