/*
 * Supplies GeolocationRepositoryImpl objects to Dagger from one GeolocationApiService provider.
 * create stores the provider, and get resolves it and hands the service to newInstance, which runs
 * the constructor.
 */
package com.melvilor.location;

import com.melvilor.network.GeolocationApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeolocationRepositoryImpl_Factory implements Factory<GeolocationRepositoryImpl> {
  private final Provider<GeolocationApiService> geolocationApiServiceProvider;

  private GeolocationRepositoryImpl_Factory(
      Provider<GeolocationApiService> geolocationApiServiceProvider) {
    this.geolocationApiServiceProvider = geolocationApiServiceProvider;
  }

  @Override
  public GeolocationRepositoryImpl get() {
    // The provider is read on every call and a new repository is returned each time. Whether the
    // service is shared depends only on what the provider itself returns.
    return newInstance(geolocationApiServiceProvider.get());
  }

  public static GeolocationRepositoryImpl_Factory create(
      Provider<GeolocationApiService> geolocationApiServiceProvider) {
    return new GeolocationRepositoryImpl_Factory(geolocationApiServiceProvider);
  }


  /**
   * @return a new instance of GeolocationRepositoryImpl with the given arguments.
   */

  public static GeolocationRepositoryImpl newInstance(GeolocationApiService geolocationApiService) {
    return new GeolocationRepositoryImpl(geolocationApiService);
  }
}
