/*
 * Produces a RestaurantApiService by passing the Retrofit that retrofitProvider yields to
 * ApiModule.INSTANCE.providesRestaurantApiService. create() is the only entry point for making a
 * factory.
 */
package com.melvilor.di;

import com.melvilor.network.RestaurantApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRestaurantApiServiceFactory implements Factory<RestaurantApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesRestaurantApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestaurantApiService get() {
    // Each call asks the provider for a Retrofit and calls the module again, so this class caches
    // neither object.
    return providesRestaurantApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesRestaurantApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRestaurantApiServiceFactory(retrofitProvider);
  }

  /**
   * A null result from the module is reported as a NullPointerException.
   */
  public static RestaurantApiService providesRestaurantApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesRestaurantApiService(retrofit));
  }
}
