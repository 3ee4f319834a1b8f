/*
 * Supplies GooglePayAvailabilityProviderImpl objects to Dagger from an Application provider that
 * create stores and get resolves. The application is passed on to newInstance and so to the
 * constructor.
 */
package com.melvilor.payment;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GooglePayAvailabilityProviderImpl_Factory implements Factory<GooglePayAvailabilityProviderImpl> {
  /**
   * Typed as Application rather than Context, so only an application object can be supplied here.
   */
  private final Provider<Application> applicationProvider;

  private GooglePayAvailabilityProviderImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GooglePayAvailabilityProviderImpl get() {
    // Resolves the application and builds a new provider object on every call.
    return newInstance(applicationProvider.get());
  }

  public static GooglePayAvailabilityProviderImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new GooglePayAvailabilityProviderImpl_Factory(applicationProvider);
  }


  /**
   * @return a new instance of GooglePayAvailabilityProviderImpl with the given arguments.
   */

  public static GooglePayAvailabilityProviderImpl newInstance(Application application) {
    return new GooglePayAvailabilityProviderImpl(application);
  }
}
