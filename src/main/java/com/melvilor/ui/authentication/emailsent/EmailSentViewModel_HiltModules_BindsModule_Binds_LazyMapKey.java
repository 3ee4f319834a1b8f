/*
 * Holds the class-name string that the BindsModule map entry for EmailSentViewModel uses as its
 * lazy key.
 */
package com.melvilor.ui.authentication.emailsent;

public final class EmailSentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EmailSentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.emailsent.EmailSentViewModel";
}
