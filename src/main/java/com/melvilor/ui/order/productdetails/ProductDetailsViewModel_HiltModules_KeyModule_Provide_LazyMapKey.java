/*
 * Records the fully qualified class name that keys KeyModule's map entry, beside a field typed to
 * the view model.
 */
package com.melvilor.ui.order.productdetails;

public final class ProductDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.order.productdetails.ProductDetailsViewModel";
}
