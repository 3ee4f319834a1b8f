/*
 * Declares the hook through which Hilt injects fields into PaymentOptionsFragment.
 */
package com.melvilor.ui.paymentoptions;

public interface PaymentOptionsFragment_GeneratedInjector {
  void injectPaymentOptionsFragment(PaymentOptionsFragment paymentOptionsFragment);
}
