/*
 * Fills the paymentRepository field of an AdyenDropInService once the service exists.
 * injectMembers takes a PaymentRepository from the provider given to create() and hands it to the
 * static injectPaymentRepository. That static method can also be called directly with a repository
 * already at hand.
 */
package com.melvilor.payment;

import com.melvilor.data.PaymentRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AdyenDropInService_MembersInjector implements MembersInjector<AdyenDropInService> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private AdyenDropInService_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public void injectMembers(AdyenDropInService instance) {
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
  }

  public static MembersInjector<AdyenDropInService> create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new AdyenDropInService_MembersInjector(paymentRepositoryProvider);
  }

  public static void injectPaymentRepository(AdyenDropInService instance,
      PaymentRepository paymentRepository) {
    // This is a direct field write, so the field must stay visible to this package and non-final;
    // it is assigned only after construction.
    instance.paymentRepository = paymentRepository;
  }
}
