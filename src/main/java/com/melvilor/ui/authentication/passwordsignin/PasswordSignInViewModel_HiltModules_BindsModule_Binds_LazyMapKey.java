/*
 * Holds PasswordSignInViewModel's fully qualified name as the string map key for the BindsModule
 * binding.
 */
package com.melvilor.ui.authentication.passwordsignin;

public final class PasswordSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PasswordSignInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.passwordsignin.PasswordSignInViewModel";
}
