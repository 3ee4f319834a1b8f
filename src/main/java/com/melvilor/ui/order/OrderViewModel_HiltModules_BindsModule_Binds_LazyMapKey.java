package com.melvilor.ui.order;

public final class OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it only keeps a reference to the key type.
   */
  static OrderViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.order.OrderViewModel";
}
