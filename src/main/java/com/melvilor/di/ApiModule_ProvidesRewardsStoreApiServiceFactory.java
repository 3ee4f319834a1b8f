/*
 * Creates a RewardsStoreApiService by resolving a Retrofit from retrofitProvider and passing it to
 * ApiModule.INSTANCE.providesRewardsStoreApiService. No instance is kept between get() calls.
 */
package com.melvilor.di;

import com.melvilor.network.RewardsStoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRewardsStoreApiServiceFactory implements Factory<RewardsStoreApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesRewardsStoreApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RewardsStoreApiService get() {
    return providesRewardsStoreApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesRewardsStoreApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRewardsStoreApiServiceFactory(retrofitProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null. The method is static so that it can
   * be used without the factory when a Retrofit is already at hand.
   */
  public static RewardsStoreApiService providesRewardsStoreApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesRewardsStoreApiService(retrofit));
  }
}
