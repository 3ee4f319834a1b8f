/*
 * Sets the paymentManager field of a PaymentMethodsFragment after the fragment exists.
 * injectMembers takes a PaymentManager from the provider stored by create() and routes it through
 * the static injectPaymentManager, which can also be called directly with a ready manager.
 */
package com.melvilor.ui.settings.paymentmethods;

import com.melvilor.payment.PaymentManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private PaymentMethodsFragment_MembersInjector(
      Provider<PaymentManager> paymentManagerProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    injectPaymentManager(instance, paymentManagerProvider.get());
  }

  public static MembersInjector<PaymentMethodsFragment> create(
      Provider<PaymentManager> paymentManagerProvider) {
    return new PaymentMethodsFragment_MembersInjector(paymentManagerProvider);
  }

  public static void injectPaymentManager(PaymentMethodsFragment instance,
      PaymentManager paymentManager) {
    // A direct field write that needs a non-private, non-final field. Repeated injection replaces
    // the previous manager.
    instance.paymentManager = paymentManager;
  }
}
