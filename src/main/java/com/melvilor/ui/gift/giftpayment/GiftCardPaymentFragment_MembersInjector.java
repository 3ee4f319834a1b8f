/*
 * Fills a GiftCardPaymentFragment's paymentManager and dialogTimes fields from Dagger providers.
 * injectMembers takes one value from each provider, the payment manager first and the dialog times
 * second, and passes them to the static setters. Other code can also call those setters to assign
 * a single field on its own.
 */
package com.melvilor.ui.gift.giftpayment;

import com.melvilor.payment.PaymentManager;
import com.melvilor.ui.orderprocessing.DialogTimes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardPaymentFragment_MembersInjector implements MembersInjector<GiftCardPaymentFragment> {
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<DialogTimes> dialogTimesProvider;

  public GiftCardPaymentFragment_MembersInjector(Provider<PaymentManager> paymentManagerProvider,
      Provider<DialogTimes> dialogTimesProvider) {
    this.paymentManagerProvider = paymentManagerProvider;
    this.dialogTimesProvider = dialogTimesProvider;
  }

  public static MembersInjector<GiftCardPaymentFragment> create(
      Provider<PaymentManager> paymentManagerProvider,
      Provider<DialogTimes> dialogTimesProvider) {
    return new GiftCardPaymentFragment_MembersInjector(paymentManagerProvider, dialogTimesProvider);
  }

  @Override
  public void injectMembers(GiftCardPaymentFragment instance) {
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectDialogTimes(instance, dialogTimesProvider.get());
  }

  /**
   * The setter writes the field directly from this class, so the fragment's field cannot be
   * private and must stay reachable from this package.
   */
  public static void injectPaymentManager(GiftCardPaymentFragment instance,
      PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectDialogTimes(GiftCardPaymentFragment instance, DialogTimes dialogTimes) {
    instance.dialogTimes = dialogTimes;
  }
}
