package com.melvilor.ui.checkout;

// Holds the class name used as the lazy map key.
public final class CheckoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CheckoutViewModel keepFieldType;

  /**
   * Must equal CheckoutViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.checkout.CheckoutViewModel";
}
