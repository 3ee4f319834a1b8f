/*
 * Supplies CurrentLocationRepositoryImpl objects to Dagger from a Context provider and a
 * ScootersCountingIdlingResource provider. create keeps both providers, and get resolves them and
 * passes the values to newInstance, which runs the constructor.
 */
package com.melvilor.location;

import android.content.Context;

import com.melvilor.ScootersCountingIdlingResource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrentLocationRepositoryImpl_Factory implements Factory<CurrentLocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ScootersCountingIdlingResource> scootersCountingIdlingResourceProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private CurrentLocationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ScootersCountingIdlingResource> scootersCountingIdlingResourceProvider) {
    this.contextProvider = contextProvider;
    this.scootersCountingIdlingResourceProvider = scootersCountingIdlingResourceProvider;
  }

  @Override
  public CurrentLocationRepositoryImpl get() {
    // Providers are read left to right, context first, on every call. A new repository is built
    // each time because this factory keeps no instance of its own.
    return newInstance(contextProvider.get(), scootersCountingIdlingResourceProvider.get());
  }

  public static CurrentLocationRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ScootersCountingIdlingResource> scootersCountingIdlingResourceProvider) {
    return new CurrentLocationRepositoryImpl_Factory(contextProvider, scootersCountingIdlingResourceProvider);
  }


  /**
   * @return a new instance of CurrentLocationRepositoryImpl with the given arguments.
   */

  public static CurrentLocationRepositoryImpl newInstance(Context context,
      ScootersCountingIdlingResource idlingResource) {
    return new CurrentLocationRepositoryImpl(context, idlingResource);
  }
}
