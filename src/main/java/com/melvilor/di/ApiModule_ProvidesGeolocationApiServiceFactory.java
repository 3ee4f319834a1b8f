/*
 * Produces a GeolocationApiService on each get() by resolving a Retrofit from retrofitProvider and
 * handing it to ApiModule.INSTANCE.providesGeolocationApiService. Nothing is cached, so repeated
 * calls repeat both steps.
 */
package com.melvilor.di;

import com.melvilor.network.GeolocationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesGeolocationApiServiceFactory implements Factory<GeolocationApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesGeolocationApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeolocationApiService get() {
    return providesGeolocationApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesGeolocationApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesGeolocationApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers holding a Retrofit can skip the factory. A null result from the module
   * becomes a NullPointerException.
   */
  public static GeolocationApiService providesGeolocationApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesGeolocationApiService(retrofit));
  }
}
