package com.melvilor.ui.checkout;

// Holds the class name used as the lazy map key.
public final class CheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A field of the keyed type keeps the class referenced for the lazy key.
   */
  static CheckoutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.checkout.CheckoutViewModel";
}
