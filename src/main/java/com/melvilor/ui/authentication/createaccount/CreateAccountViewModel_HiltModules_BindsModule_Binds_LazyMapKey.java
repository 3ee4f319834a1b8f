/*
 * Records CreateAccountViewModel's fully qualified name, which serves as the lazy class key for
 * the BindsModule map entry.
 */
package com.melvilor.ui.authentication.createaccount;

public final class CreateAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.authentication.createaccount.CreateAccountViewModel";

  static CreateAccountViewModel keepFieldType;
}
