/*
 * Fills a PaymentFragment's paymentManager and dialogTimes fields from two providers.
 * injectMembers fetches one value from each provider, payment manager first and then dialog times,
 * and passes each to its static setter, which assigns the package-visible field directly. The
 * static setters also let a caller set one field without building an injector.
 */
package com.melvilor.ui.payment;

import com.melvilor.payment.PaymentManager;
import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<DialogTimes> dialogTimesProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentManager> paymentManagerProvider,
      Provider<DialogTimes> dialogTimesProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.dialogTimesProvider = dialogTimesProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentManager> paymentManagerProvider, Provider<DialogTimes> dialogTimesProvider) {
    return new PaymentFragment_MembersInjector(paymentManagerProvider, dialogTimesProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // Each call draws values from the providers again; whether they are new objects depends on how
    // the providers were bound.
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectDialogTimes(instance, dialogTimesProvider.get());
  }

  public static void injectPaymentManager(PaymentFragment instance,
      PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectDialogTimes(PaymentFragment instance, DialogTimes dialogTimes) {
    instance.dialogTimes = dialogTimes;
  }
}
