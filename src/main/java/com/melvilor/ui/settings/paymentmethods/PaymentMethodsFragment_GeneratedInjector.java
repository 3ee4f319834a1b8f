/*
 * Declares one method that takes a PaymentMethodsFragment and injects its dependencies.
 */
package com.melvilor.ui.settings.paymentmethods;

public interface PaymentMethodsFragment_GeneratedInjector {
  void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment);
}
