/*
 * Builds RestaurantRepositoryImpl objects from a RestaurantApiService provider. create() wraps the
 * provider, and get() resolves it per call and returns a new repository each time.
 */
package com.melvilor.data;

import com.melvilor.network.RestaurantApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestaurantRepositoryImpl_Factory implements Factory<RestaurantRepositoryImpl> {
  private final Provider<RestaurantApiService> restaurantApiServiceProvider;

  private RestaurantRepositoryImpl_Factory(
      Provider<RestaurantApiService> restaurantApiServiceProvider) {
    this.restaurantApiServiceProvider = restaurantApiServiceProvider;
  }

  @Override
  public RestaurantRepositoryImpl get() {
    // Asks the provider on every call; whether the same service object comes back is up to the
    // provider.
    return newInstance(restaurantApiServiceProvider.get());
  }

  public static RestaurantRepositoryImpl_Factory create(
      Provider<RestaurantApiService> restaurantApiServiceProvider) {
    return new RestaurantRepositoryImpl_Factory(restaurantApiServiceProvider);
  }

  public static RestaurantRepositoryImpl newInstance(
      RestaurantApiService restaurantApiService) {
    return new RestaurantRepositoryImpl(restaurantApiService);
  }
}
