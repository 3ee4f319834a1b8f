/*
 * Yields a LoyaltyApiService by resolving a Retrofit from retrofitProvider and passing it to
 * ApiModule.INSTANCE. The static method can also be called directly with an existing Retrofit.
 */
package com.melvilor.di;

import com.melvilor.network.LoyaltyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesLoyaltyApiServiceFactory implements Factory<LoyaltyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesLoyaltyApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApiService get() {
    return providesLoyaltyApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesLoyaltyApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesLoyaltyApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method produces no
   * service.
   */
  public static LoyaltyApiService providesLoyaltyApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesLoyaltyApiService(retrofit));
  }
}
