/*
 * Records AttributionsViewModel's fully qualified class name, which is the string form of its lazy
 * map key.
 */
package com.melvilor.ui.settings.attributions;

public final class AttributionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.settings.attributions.AttributionsViewModel";

  static AttributionsViewModel keepFieldType;
}
