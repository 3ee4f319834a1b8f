/*
 * Declares the single method through which a PaymentFragment receives its field injection.
 */
package com.melvilor.ui.payment;

public interface PaymentFragment_GeneratedInjector {
  void injectPaymentFragment(PaymentFragment paymentFragment);
}
