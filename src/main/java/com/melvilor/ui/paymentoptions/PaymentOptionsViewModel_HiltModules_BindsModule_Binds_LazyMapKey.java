/*
 * Holds the class-name string used as the lazy map key for the ViewModel binding.
 */
package com.melvilor.ui.paymentoptions;

public final class PaymentOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentOptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.melvilor.ui.paymentoptions.PaymentOptionsViewModel";
}
