/*
 * Builds AddCreditCardUseCase objects for Dagger from two providers, a payment repository and a
 * Clock. create wraps the providers in a factory, and get resolves both and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.melvilor.domain;

import com.melvilor.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

public final class AddCreditCardUseCase_Factory implements Factory<AddCreditCardUseCase> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<Clock> clockProvider;

  private AddCreditCardUseCase_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<Clock> clockProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AddCreditCardUseCase get() {
    // The repository is resolved first and the clock second, matching the constructor order, and
    // each call builds a new use case.
    return newInstance(paymentRepositoryProvider.get(), clockProvider.get());
  }

  public static AddCreditCardUseCase_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider, Provider<Clock> clockProvider) {
    return new AddCreditCardUseCase_Factory(paymentRepositoryProvider, clockProvider);
  }

  public static AddCreditCardUseCase newInstance(PaymentRepository paymentRepository,
      Clock clock) {
    return new AddCreditCardUseCase(paymentRepository, clock);
  }
}
