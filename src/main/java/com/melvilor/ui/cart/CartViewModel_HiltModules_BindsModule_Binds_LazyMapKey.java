package com.melvilor.ui.cart;

// Holds the class name used as the lazy map key.
public final class CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CartViewModel keepFieldType;

  /**
   * Must equal CartViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.cart.CartViewModel";
}
