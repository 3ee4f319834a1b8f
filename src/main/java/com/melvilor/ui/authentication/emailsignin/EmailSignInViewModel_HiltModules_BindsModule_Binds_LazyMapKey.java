/*
 * Holds the class-name string that the BindsModule map entry for EmailSignInViewModel uses as its
 * lazy key.
 */
package com.melvilor.ui.authentication.emailsignin;

public final class EmailSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EmailSignInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.emailsignin.EmailSignInViewModel";
}
