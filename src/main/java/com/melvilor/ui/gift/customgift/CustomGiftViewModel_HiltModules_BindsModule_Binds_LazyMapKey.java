/*
 * Holds the class-name string that serves as the binds module's lazy map key.
 */
package com.melvilor.ui.gift.customgift;

public final class CustomGiftViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomGiftViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.gift.customgift.CustomGiftViewModel";
}
