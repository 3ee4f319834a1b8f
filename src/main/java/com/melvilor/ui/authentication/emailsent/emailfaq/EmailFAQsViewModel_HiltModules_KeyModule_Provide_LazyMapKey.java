/*
 * Holds the class-name string that the KeyModule map entry for EmailFAQsViewModel uses as its lazy
 * key.
 */
package com.melvilor.ui.authentication.emailsent.emailfaq;

public final class EmailFAQsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EmailFAQsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.emailsent.emailfaq.EmailFAQsViewModel";
}
