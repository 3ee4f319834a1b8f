/*
 * Records AddFundsViewModel's fully qualified class name, the string form of its lazy map key.
 */
package com.melvilor.ui.settings.addfunds;

public final class AddFundsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.settings.addfunds.AddFundsViewModel";

  static AddFundsViewModel keepFieldType;
}
