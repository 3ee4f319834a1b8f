/*
 * Sets the paymentManager field of a PaymentOptionsFragment after the fragment is constructed.
 * injectMembers draws a PaymentManager from the provider given to create() and passes it to the
 * static injectPaymentManager, which also serves callers that already hold a manager.
 */
package com.melvilor.ui.paymentoptions;

import com.melvilor.payment.PaymentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentOptionsFragment_MembersInjector implements MembersInjector<PaymentOptionsFragment> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private PaymentOptionsFragment_MembersInjector(
      Provider<PaymentManager> paymentManagerProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public void injectMembers(PaymentOptionsFragment instance) {
    injectPaymentManager(instance, paymentManagerProvider.get());
  }

  public static MembersInjector<PaymentOptionsFragment> create(
      Provider<PaymentManager> paymentManagerProvider) {
    return new PaymentOptionsFragment_MembersInjector(paymentManagerProvider);
  }

  public static void injectPaymentManager(PaymentOptionsFragment instance,
      PaymentManager paymentManager) {
    // A plain field assignment, so the field must be non-private and non-final. Each injectMembers
    // call overwrites any earlier value.
    instance.paymentManager = paymentManager;
  }
}
