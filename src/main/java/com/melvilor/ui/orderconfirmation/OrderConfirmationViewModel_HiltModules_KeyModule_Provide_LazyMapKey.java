/*
 * Records the fully qualified class name that keys KeyModule's map entry, beside a field typed to
 * the view model.
 */
package com.melvilor.ui.orderconfirmation;

public final class OrderConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OrderConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.orderconfirmation.OrderConfirmationViewModel";
}
