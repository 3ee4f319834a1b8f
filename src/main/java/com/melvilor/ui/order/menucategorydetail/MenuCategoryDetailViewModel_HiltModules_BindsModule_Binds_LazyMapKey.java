package com.melvilor.ui.order.menucategorydetail;

public final class MenuCategoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned; it only keeps a reference to the key type.
   */
  static MenuCategoryDetailViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.melvilor.ui.order.menucategorydetail.MenuCategoryDetailViewModel";
}
