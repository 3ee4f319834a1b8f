/*
 * Holds the class name string that BindsModule uses as its lazy map key for HomeViewModel.
 */
package com.melvilor.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
