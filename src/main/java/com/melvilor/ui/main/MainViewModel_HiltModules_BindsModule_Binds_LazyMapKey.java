/*
 * Holds the class-name string keying BindsModule's lazy MainViewModel map entry.
 */
package com.melvilor.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.main.MainViewModel";
}
