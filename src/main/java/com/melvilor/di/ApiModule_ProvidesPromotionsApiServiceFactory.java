/*
 * Supplies PromotionsApiService to the dependency graph by delegating to the module's single
 * INSTANCE. get() asks the held provider for a Retrofit and passes it to the static
 * providesPromotionsApiService, which calls the module method and rejects a null result. Nothing
 * is cached, so each get() makes a new call to the module.
 */
package com.melvilor.di;

import com.melvilor.network.PromotionsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesPromotionsApiServiceFactory implements Factory<PromotionsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesPromotionsApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsApiService get() {
    return providesPromotionsApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesPromotionsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesPromotionsApiServiceFactory(retrofitProvider);
  }

  public static PromotionsApiService providesPromotionsApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesPromotionsApiService(retrofit));
  }
}
