/*
 * Produces an AppConfigApiService by taking a Retrofit from retrofitProvider on every get() and
 * passing it to ApiModule.INSTANCE.providesAppConfigUpApiService through the static method. The
 * static method throws a NullPointerException if the module returns null.
 */
package com.melvilor.di;

import com.melvilor.network.AppConfigApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAppConfigUpApiServiceFactory implements Factory<AppConfigApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesAppConfigUpApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigApiService get() {
    return providesAppConfigUpApiService(retrofitProvider.get());
  }

  public static ApiModule_ProvidesAppConfigUpApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAppConfigUpApiServiceFactory(retrofitProvider);
  }

  /**
   * The method is static, so code that already holds a Retrofit can obtain the service without a
   * factory instance.
   */
  public static AppConfigApiService providesAppConfigUpApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAppConfigUpApiService(retrofit));
  }
}
