/*
 * Keeps the DebugInfoViewModel class name as the string for its lazy map key.
 */
package com.melvilor.ui.settings.debugpanel;

public final class DebugInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DebugInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.debugpanel.DebugInfoViewModel";
}
