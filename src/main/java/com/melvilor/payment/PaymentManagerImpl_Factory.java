/*
 * Supplies PaymentManagerImpl instances built from four dependencies: a payment repository, a main
 * repository, an application CoroutineScope and a counting idling resource. create() stores one
 * provider for each, and every get() draws a fresh value from all four and passes them to
 * newInstance, which runs the constructor. Nothing is cached, so the lifetime of each result
 * depends on how the component scopes this factory.
 */
package com.melvilor.payment;

import com.melvilor.ScootersCountingIdlingResource;
import com.melvilor.data.MainRepository;
import com.melvilor.data.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PaymentManagerImpl_Factory implements Factory<PaymentManagerImpl> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ScootersCountingIdlingResource> idlingResourceProvider;

  private PaymentManagerImpl_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.idlingResourceProvider = idlingResourceProvider;
  }

  @Override
  public PaymentManagerImpl get() {
    // The providers are queried in constructor parameter order. Because the types differ, the
    // compiler catches a swap, but if two parameters ever share a type, the order here must match
    // the constructor exactly.
    return newInstance(paymentRepositoryProvider.get(), mainRepositoryProvider.get(), applicationScopeProvider.get(), idlingResourceProvider.get());
  }

  public static PaymentManagerImpl_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ScootersCountingIdlingResource> idlingResourceProvider) {
    return new PaymentManagerImpl_Factory(paymentRepositoryProvider, mainRepositoryProvider, applicationScopeProvider, idlingResourceProvider);
  }

  public static PaymentManagerImpl newInstance(PaymentRepository paymentRepository,
      MainRepository mainRepository, CoroutineScope applicationScope,
      ScootersCountingIdlingResource idlingResource) {
    // A static entry point that lets callers build an instance directly with their own
    // dependencies, for example a test-supplied CoroutineScope.
    return new PaymentManagerImpl(paymentRepository, mainRepository, applicationScope, idlingResource);
  }
}
