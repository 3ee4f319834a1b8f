/*
 * Records AddPromoCodeViewModel's fully qualified name as the lazy class key of the KeyModule map
 * entry.
 */
package com.melvilor.ui.addpromocode;

public final class AddPromoCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.addpromocode.AddPromoCodeViewModel";

  static AddPromoCodeViewModel keepFieldType;
}
