/*
 * Provides a PromoCodeApiService by taking a Retrofit from retrofitProvider and delegating to
 * ApiModule.INSTANCE.providesPromoCodeApiService. The static variant serves callers that already
 * hold a Retrofit.
 */
package com.melvilor.di;

import com.melvilor.network.PromoCodeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPromoCodeApiServiceFactory implements Factory<PromoCodeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesPromoCodeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromoCodeApiService get() {
    return providesPromoCodeApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesPromoCodeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPromoCodeApiServiceFactory(retrofitProvider);
  }

  /**
   * If the module method returns null, this throws a NullPointerException instead of passing the
   * null on.
   */
  public static PromoCodeApiService providesPromoCodeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesPromoCodeApiService(retrofit));
  }
}
