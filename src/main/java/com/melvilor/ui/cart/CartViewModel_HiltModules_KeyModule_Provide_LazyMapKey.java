package com.melvilor.ui.cart;

// Holds the class name used as the lazy map key.
public final class CartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A field of the keyed type keeps the class referenced for the lazy key.
   */
  static CartViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.cart.CartViewModel";
}
