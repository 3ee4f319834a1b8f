/*
 * Holds ResetPasswordSuccessViewModel's fully qualified name as the string map key for the
 * KeyModule binding.
 */
package com.melvilor.ui.authentication.resetpasswordsuccess;

public final class ResetPasswordSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResetPasswordSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.authentication.resetpasswordsuccess.ResetPasswordSuccessViewModel";
}
