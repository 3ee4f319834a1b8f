/*
 * Supplies a RewardApiService built from the Retrofit that retrofitProvider returns, via
 * ApiModule.INSTANCE. The factory holds only the provider and resolves it on each get().
 */
package com.melvilor.di;

import com.melvilor.network.RewardApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRewardApiServiceFactory implements Factory<RewardApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesRewardApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RewardApiService get() {
    return providesRewardApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesRewardApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesRewardApiServiceFactory(retrofitProvider);
  }

  /**
   * Static, so callers with a Retrofit can skip the factory. The module's result is checked and a
   * NullPointerException is thrown if it is null.
   */
  public static RewardApiService providesRewardApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesRewardApiService(retrofit));
  }
}
