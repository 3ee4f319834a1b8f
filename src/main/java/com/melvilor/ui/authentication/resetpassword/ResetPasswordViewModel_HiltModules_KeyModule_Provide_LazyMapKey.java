/*
 * Holds ResetPasswordViewModel's fully qualified name as the string map key for the KeyModule
 * binding.
 */
package com.melvilor.ui.authentication.resetpassword;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.resetpassword.ResetPasswordViewModel";
}
