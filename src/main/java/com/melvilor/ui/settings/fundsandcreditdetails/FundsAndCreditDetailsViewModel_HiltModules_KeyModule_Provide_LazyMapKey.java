/*
 * Pairs the ViewModel's fully qualified class name, stored as a string, with a static field of
 * that class's type.
 */
package com.melvilor.ui.settings.fundsandcreditdetails;

public final class FundsAndCreditDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.melvilor.ui.settings.fundsandcreditdetails.FundsAndCreditDetailsViewModel";

  static FundsAndCreditDetailsViewModel keepFieldType;
}
