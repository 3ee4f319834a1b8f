/*
 * Pairs the ViewModel's fully qualified name, as a string, with a static field of that class type.
 */
package com.melvilor.ui.settings.paymentmethods;

public final class PaymentMethodsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.settings.paymentmethods.PaymentMethodsViewModel";

  static PaymentMethodsViewModel keepFieldType;
}
