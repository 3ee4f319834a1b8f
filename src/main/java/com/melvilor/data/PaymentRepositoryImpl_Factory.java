/*
 * Builds PaymentRepositoryImpl objects from an AppConfigApiService provider and a
 * GooglePayAvailabilityProvider provider. The providers are stored by create() and resolved only
 * inside get(), which makes a new repository on every call.
 */
package com.melvilor.data;

import com.melvilor.network.AppConfigApiService;
import com.melvilor.payment.GooglePayAvailabilityProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<AppConfigApiService> appConfigApiServiceProvider;

  /**
   * Holds a Provider of GooglePayAvailabilityProvider; get() resolves it to the availability
   * object itself.
   */
  private final Provider<GooglePayAvailabilityProvider> googlePayAvailabilityProvider;

  private PaymentRepositoryImpl_Factory(Provider<AppConfigApiService> appConfigApiServiceProvider,
      Provider<GooglePayAvailabilityProvider> googlePayAvailabilityProvider) {
    this.appConfigApiServiceProvider = appConfigApiServiceProvider;
    this.googlePayAvailabilityProvider = googlePayAvailabilityProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // The api service comes first, matching the constructor; each call asks both providers again.
    return newInstance(appConfigApiServiceProvider.get(), googlePayAvailabilityProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<AppConfigApiService> appConfigApiServiceProvider,
      Provider<GooglePayAvailabilityProvider> googlePayAvailabilityProvider) {
    return new PaymentRepositoryImpl_Factory(appConfigApiServiceProvider, googlePayAvailabilityProvider);
  }

  public static PaymentRepositoryImpl newInstance(AppConfigApiService appConfigApiService,
      GooglePayAvailabilityProvider googlePayAvailabilityProvider) {
    return new PaymentRepositoryImpl(appConfigApiService, googlePayAvailabilityProvider);
  }
}
