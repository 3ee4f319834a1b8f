/*
 * Keeps the FAQListViewModel class name as the string for its lazy map key.
 */
package com.melvilor.ui.settings.faqlist;

public final class FAQListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FAQListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.settings.faqlist.FAQListViewModel";
}
